/*
 * Tests how the app handles the Play install-referrer broadcast. The first test launches the
 * splash screen Appslahs and swaps in a LocalBroadcastRegistry subclass that records each live
 * receiver a queued broadcast is handed to. It then checks that a referrer is stored in the
 * default shared preferences with a timestamp, and that it is forwarded to the splash's
 * updateReceiver only while the splash is resumed. The second test calls
 * PackageStatusReceiver.onReceive directly to show which intents write the preferences and that
 * later referrers leave the first one in place.
 */
package com.beldalio.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import broadcast.LocalBroadcastRegistry;
import com.lornetra.my.photo.love.lyrical.status.videomaker.Appslahs;
import com.lornetra.my.photo.love.lyrical.status.videomaker.TestDevice;

@RunWith(RobolectricTestRunner.class)
public class PackageStatusReceiverTest {
    /**
     * The action the referrer intent carries; the second test shows that an intent with any other
     * action changes nothing.
     */
    static final String REFERRER = "com.android.vending.INSTALL_REFERRER";

    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    @Test
    public void installReferrerIsKeptAndReachesTheSplashWhileItIsResumed() throws Exception {
        Application app = TestDevice.prepare(true);
        // The app's registry, noting the receivers each queued broadcast is handed to.
        ArrayList<BroadcastReceiver> handed = new ArrayList<>();
        // The static instance is replaced before the splash is built, and the assertSame below
        // shows the splash registers its receiver with this subclass.
        LocalBroadcastRegistry.instance = new LocalBroadcastRegistry(app) {
            @Override
            public void executePendingBroadcasts() {
                for (PendingBroadcast broadcast : pendingBroadcasts) {
                    for (FilterRecord record : broadcast.receivers) {
                        // Records marked dead are skipped, so only receivers still live are noted.
                        if (!record.dead) handed.add(record.receiver);
                    }
                }
                // The queue is read before the base call delivers it.
                super.executePendingBroadcasts();
            }
        };
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<Appslahs> splash = Robolectric.buildActivity(Appslahs.class, launch).setup();

        // before bounds the stored REFERRER_DATE from below, and the time at the check bounds it
        // from above.
        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent(REFERRER).putExtra("referrer", "utm_source=test"));
        // Idling the main looper lets the system broadcast reach the receiver and its forwarded
        // local broadcast be delivered.
        ShadowLooper.idleMainLooper();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("utm_source=test", prefs.getString("REFERRER_DATA", null));
        assertTrue(prefs.getLong("REFERRER_DATE", 0) >= before && prefs.getLong("REFERRER_DATE", 0) <= System.currentTimeMillis());
        // Exactly one live receiver, the splash's updateReceiver, was handed the forwarded
        // broadcast.
        assertEquals(1, handed.size());
        assertSame(splash.get().updateReceiver, handed.get(0));

        // Once paused, the splash is no longer handed broadcasts, so a second referrer leaves
        // handed at one entry.
        splash.pause();
        app.sendBroadcast(new Intent(REFERRER).putExtra("referrer", "utm_source=later"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, handed.size());
    }

    @Test
    public void onlyTheFirstReferrerIsKeptAndOtherActionsOrNoExtrasChangeNothing() throws Exception {
        Application app = TestDevice.prepare(true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        PackageStatusReceiver receiver = new PackageStatusReceiver();
        // A PACKAGE_ADDED intent, even one with a referrer extra, and a referrer intent with no
        // extras at all both leave the preferences empty.
        receiver.onReceive(app, new Intent("android.intent.action.PACKAGE_ADDED").putExtra("referrer", "other"));
        receiver.onReceive(app, new Intent(REFERRER));
        assertFalse(prefs.contains("REFERRER_DATE") || prefs.contains("REFERRER_DATA"));

        // An empty extras bundle is enough to stamp REFERRER_DATE, but with no referrer value
        // REFERRER_DATA stays absent.
        receiver.onReceive(app, new Intent(REFERRER).putExtras(new Bundle()));
        long date = prefs.getLong("REFERRER_DATE", 0);
        assertTrue(date > 0);
        assertFalse(prefs.contains("REFERRER_DATA"));
        // The pause ensures that a rewritten timestamp would differ from date, so the equality
        // below shows no new date was written.
        Thread.sleep(5);
        receiver.onReceive(app, new Intent(REFERRER).putExtra("referrer", "first"));
        receiver.onReceive(app, new Intent(REFERRER).putExtra("referrer", "second"));
        // The date from the empty bundle stays, yet first is still stored because no data was
        // held; second then changes nothing.
        assertEquals("first", prefs.getString("REFERRER_DATA", null));
        assertEquals(date, prefs.getLong("REFERRER_DATE", 0));
    }
}
