/*
 * Drives the settings screen opened from the theme catalogue's settings icon and checks its
 * actions through Robolectric shadows. The share icon starts a chooser around a plain-text send
 * whose store link is built from the package name. The more-apps image, clicked while no activity
 * handles market links, only toasts. The more-apps text, clicked once a market handler is
 * registered, starts a publisher search. The policy text opens a screen that loads a bundled HTML
 * asset and closes on its back button.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Must run before Robolectric creates the Application, since TestDevice.startServer has to set
     * the theme server address before that class loads.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    @Test
    public void settingsIconOffersMoreAppsShareAndThePolicyPage() throws Exception {
        Application app = TestDevice.prepare(true);
        MainThemes themes = TestDevice.openCatalogue();
        themes.findViewById(R.id.theme1_setting).performClick();
        Moreappstetting settings = TestDevice.next(themes);

        settings.share_img.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id="
                + app.getPackageName() + "\n\n", send.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, so the next click can only end in the toast, with no recorded
        // start.
        shadowOf(app).checkActivities(true);
        settings.more_img.performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        settings.more_txt.performClick();
        Intent search = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("market://search?q=pub:SampleStudio", search.getDataString());
        // Turns resolution checking off again so the policy screen start below is recorded without
        // it.
        shadowOf(app).checkActivities(false);

        settings.policy_txtview.performClick();
        Developerpolicy policy = TestDevice.next(settings);
        assertEquals("file:///android_asset/lornetra.html", shadowOf(policy.webView).getLastLoadedUrl());
        // The shadow web view only records the URL, so the asset itself is opened to prove it
        // exists and is not empty.
        assertTrue(policy.getAssets().open("lornetra.html").available() > 0);
        policy.backB.performClick();
        assertTrue(policy.isFinishing());
    }
}
