package app.instantapp;

import android.content.Context;

/**
 * Process-wide cache for isInstantApp, guarded by locking on this class.
 */
public class InstantAppCache {
   public static Boolean instantAppResult;
   public static Context appContext;
}
