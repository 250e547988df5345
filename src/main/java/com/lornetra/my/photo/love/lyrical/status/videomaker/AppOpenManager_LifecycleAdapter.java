package com.lornetra.my.photo.love.lyrical.status.videomaker;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.f_2;
import androidx.lifecycle.k_2;

import calls.MethodCallLog;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter implements f_2 {

  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.appOpenManager = receiver;
  }

  @Override
  public void a(k_2 owner, Lifecycle.Event event, boolean onAny, MethodCallLog logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Record the call and skip it if onStart was already dispatched through this logger.
        Integer previous = (Integer) ((Map) logger.calledMethods).get("onStart");
        int previousMask = previous != null ? previous : 0;
        boolean alreadyCalled = (previousMask & 1) != 0;
        ((Map) logger.calledMethods).put("onStart", previousMask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      appOpenManager.onStart();
    }
  }
}
