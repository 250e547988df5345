/*
 * Loads and shows app-open ads when the app comes to the foreground. As an activity lifecycle
 * callback it remembers the activity last started or resumed, and the ON_START process event calls
 * onStart. A loaded ad is cached with its load time and counts as usable for four hours. onStart
 * shows a usable ad on the remembered activity unless GetDatas.initialized is set or the static
 * isShowingAd flag is set; otherwise it starts a new load.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import helpers.AppOpenFullScreenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.beldalio.video.maker.GetDatas;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
	public AppOpenAd appOpenAd = null;
	public AppOpenAd.AppOpenAdLoadCallback loadCallback;
	/**
	 * Static and checked in onStart so that a second ad is not shown while one is marked as
	 * showing; nothing in this class sets it.
	 */
	public static boolean isShowingAd = false;
	/**
	 * Milliseconds since the epoch at which appOpenAd was loaded; the basis for the expiry test.
	 */
	public  long loadTime;
	/**
	 * Set on start and resume, and cleared when any activity is destroyed, not only the one it
	 * holds.
	 */
	public Activity currentActivity;

	public void loadAd() {
		// No new request is made while a fresh ad is held; an expired one is reloaded.
		if (isAdAvailable()) {
			return;
		}

		loadCallback =
				new AppOpenAd.AppOpenAdLoadCallback() {
					@Override
					public void onAdLoaded(AppOpenAd ad) {
						appOpenAd = ad;
						loadTime = (new Date()).getTime();
					}
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {

					}
				};
		AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
		// The application-wide GetDatas instance is the context, and the AdManager request is
		// passed as its AdRequest supertype.
		AppOpenAd.load(
				GetDatas.instance, GetDatas.instance.getString(R.string.ads_appopen), (AdRequest) request,
				AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
	}

	// An ad is usable for four hours after it was loaded.
	public boolean isAdAvailable() {
		if (appOpenAd != null) {
			long dateDifference = (new Date()).getTime()-loadTime;
			// 1000 × 60 × 60 × 4 = 14,400,000 ms; an ad loaded at 10:00 still counts at 13:59 but
			// not at 14:00.
			long fourHoursMillis=1000L * 60 * 60 * 4;
			if (dateDifference < fourHoursMillis) {
				return true;
			}

		}
		return false;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		currentActivity = null;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityStarted(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		// While GetDatas.initialized is true this start neither shows nor loads an ad.
		if (GetDatas.initialized){
		}else if (!isShowingAd && isAdAvailable()) {
			Log.d("AppOpenManager", "Will show ad.");
			AppOpenFullScreenCallback fullScreenContentCallback = new AppOpenFullScreenCallback(this);
			appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
			appOpenAd.show(currentActivity);
		} else {
			Log.d("AppOpenManager", "Can not show ad.");
			// A failed or expired ad is reloaded here so that a later foreground start can show
			// it.
			loadAd();
		}

		Log.d("AppOpenManager","onStart");
	}

}
