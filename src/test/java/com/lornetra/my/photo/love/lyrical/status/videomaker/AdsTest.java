/*
 * Tests the app's ads under Robolectric, using ad objects that expose fields such as nativeAd,
 * paused, destroyed, shownIn and callback. It walks the home, exit, theme-catalogue, album and
 * settings screens, checking that each binds a native ad into its placeholder and that the
 * catalogue's banner pauses, resumes and is destroyed with its activity. With prepare(false),
 * every ad container collapses and no banner is created. The last two tests follow AppOpenManager
 * as it loads an ad, shows it when the process returns to the foreground and then loads another.
 * They also check that it skips showing while another ad is up or once the loaded ad is four hours
 * old.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import helpers.AppOpenFullScreenCallback;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    /**
     * Asserts that the placeholder holds exactly one NativeAdView bound to the given ad, with its
     * headline and media views wired to the layout's own ad_headline and ad_media views.
     */
    static void assertBound(Activity screen, NativeAd ad) {
        ViewGroup holder = screen.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, holder.getChildCount());
        NativeAdView view = (NativeAdView) holder.getChildAt(0);
        assertSame(ad, view.nativeAd);
        assertSame(view.findViewById(R.id.ad_headline), view.getHeadlineView());
        assertSame(view.findViewById(R.id.ad_media), view.getMediaView());
        // The stand-in's ad is blank: the views for what it lacks are hidden.
        assertEquals(View.INVISIBLE, view.getCallToActionView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
    }

    @Test
    public void screensPlaceTheirBannerAndNativeAdsAndTheBannerFollowsItsScreen() throws Exception {
        TestDevice.prepare(true);
        Actmainactivty home = TestDevice.next(TestDevice.launch());
        home.onBackPressed();
        // Back on home opens the exit screen; the idle lets its native ad be bound before it is
        // checked.
        BackActity exit = TestDevice.next(home);
        TestDevice.idle(100);
        assertBound(exit, exit.nativeAd);
        // With an ad bound, the exit screen hides its logo; the second test shows the logo stays
        // visible without one.
        assertEquals(View.GONE, exit.logo.getVisibility());
        // Declining to exit returns to the home screen.
        exit.noV.performClick();
        home = TestDevice.next(exit);

        home.findViewById(R.id.btnStart).performClick();
        // The catalogue is built through a controller so that its lifecycle can be driven step by
        // step below.
        ActivityController<MainThemes> controller = Robolectric.buildActivity(MainThemes.class,
                shadowOf(home).getNextStartedActivity()).setup();
        MainThemes themes = controller.get();
        // The banner view sits directly inside ad_view_container.
        assertSame(themes.findViewById(R.id.ad_view_container), themes.adView.getParent());
        controller.pause();
        // Pausing and resuming the activity is passed on to the banner.
        assertTrue(themes.adView.paused);
        controller.resume();
        assertFalse(themes.adView.paused);

        themes.findViewById(R.id.theme1_folder).performClick();
        Album album = TestDevice.next(themes);
        themes.findViewById(R.id.theme1_setting).performClick();
        Moreappstetting settings = TestDevice.next(themes);
        // Both screens are started from the catalogue and then idled once so that their native ads
        // are bound.
        TestDevice.idle(100);
        assertBound(album, album.nativeAd);
        assertBound(settings, settings.nativeAd);

        controller.pause().stop().destroy();
        // Destroying the activity also destroys its banner.
        assertTrue(themes.adView.destroyed);
    }

    @Test
    public void offlineTheAdContainersCollapseAndNoAdIsAskedFor() throws Exception {
        TestDevice.prepare(false);
        MainThemes themes = Robolectric.buildActivity(MainThemes.class).setup().get();
        // After prepare(false), the banner container's height is 0 and no banner view is created.
        assertEquals(0, themes.findViewById(R.id.ad_view_container).getLayoutParams().height);
        assertNull(themes.adView);
        Activity[] screens = {Robolectric.buildActivity(Album.class).setup().get(),
                Robolectric.buildActivity(Moreappstetting.class).setup().get(),
                Robolectric.buildActivity(BackActity.class).setup().get()};
        TestDevice.idle(100);
        for (Activity screen : screens) {
            // Each screen's relAds container is collapsed to height 0 and its placeholder is left
            // empty.
            assertEquals(0, screen.findViewById(R.id.relAds).getLayoutParams().height);
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.fl_adplaceholder)).getChildCount());
        }
        assertEquals(View.VISIBLE, ((BackActity) screens[2]).logo.getVisibility());
    }

    @Test
    public void appOpenManagerOfTheAppLoadsAnAdAndShowsItWhenTheAppComesBackThenLoadsAnother() throws Exception {
        Application app = TestDevice.prepare(true);
        Actmainactivty home = TestDevice.next(TestDevice.launch());
        AppOpenManager manager = null;
        // The app's AppOpenManager is found among the activity-lifecycle callbacks registered on
        // the Application, read through reflection; if there are several, the last match is kept.
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManager) {
                manager = (AppOpenManager) callbacks;
            }
        }
        // As a lifecycle callback, the manager tracks the resumed activity, here the home screen.
        assertSame(home, manager.currentActivity);

        // The app goes to the background and back, as ProcessLifecycleOwner reports it.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // After the first stop and start plus an idle, an ad is loaded but not yet shown.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ShadowLooper.idleMainLooper();
        AppOpenAd ad = manager.appOpenAd;
        assertNotNull(ad);
        assertNull(ad.shownIn);

        // On the second return, the loaded ad is shown at once in the current activity, with a
        // callback that refers back to this manager.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertSame(home, ad.shownIn);
        assertSame(manager, ((AppOpenFullScreenCallback) ad.callback).manager);
        // By the time onStart returns, isShowingAd is false and appOpenAd has been cleared; idling
        // then loads a new, different ad.
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
    }

    @Test
    public void appOpenAdIsNotShownWhileAnotherIsShowingNorFourHoursAfterLoading() throws Exception {
        TestDevice.prepare(true);
        Activity screen = Robolectric.buildActivity(Actmainactivty.class).setup().get();
        // A fresh manager is told the current activity through onActivityResumed and is then
        // loaded by hand.
        AppOpenManager manager = new AppOpenManager();
        manager.onActivityResumed(screen);
        manager.loadAd();
        ShadowLooper.idleMainLooper();
        AppOpenAd ad = manager.appOpenAd;

        // While the static isShowingAd is true, onStart shows nothing and keeps the ad; the flag
        // is reset before the asserts so the other tests are not affected.
        AppOpenManager.isShowingAd = true;
        manager.onStart();
        AppOpenManager.isShowingAd = false;
        assertNull(ad.shownIn);
        assertSame(ad, manager.appOpenAd);

        // Moving loadTime back four hours makes the ad too old: it is not shown, and idling
        // replaces it.
        manager.loadTime -= 4 * 3600 * 1000L;
        manager.onStart();
        assertNull(ad.shownIn);
        ShadowLooper.idleMainLooper();
        assertNotSame(ad, manager.appOpenAd);

        ad = manager.appOpenAd;
        // This ad is aged by four hours less one minute, just inside the limit, so it is shown in
        // the resumed screen.
        manager.loadTime -= 4 * 3600 * 1000L - 60 * 1000L;
        manager.onStart();
        assertSame(screen, ad.shownIn);
    }
}
