/*
 * Exercises the splash screen Appslahs and the exit screen BackActity. The tests cover the
 * five-second hand-off to home, the storage permission request and its refusal dialog, offline
 * behaviour, and each way out of BackActity. splash() builds the activity from the launcher
 * intent. started() consumes the next started intent and returns its class name. refuse() feeds
 * back the platform's permission result with every permission denied, so the splash handles a
 * refusal exactly as it would from the system.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import splash.SplashHelper;

@RunWith(RobolectricTestRunner.class)
public class AppslahsTest {
    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    /**
     * setup() drives the activity through create, start and resume, so its timer and any
     * permission request are already under way when this returns.
     */
    static Appslahs splash(Application app) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Appslahs.class, launch).setup().get();
    }

    static String started(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next start; it fails with a NullPointerException if nothing was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The system's answer to a permission request: the user refused all. */
    static void refuse(Appslahs splash, ShadowActivity.PermissionsRequest request) {
        // One PERMISSION_DENIED per requested name, so the results array matches the names array
        // in length.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The action and extra names are those of the platform's permission result; dispatched
        // under the "@android:requestPermissions:" key, they reach onRequestPermissionsResult with
        // the original request code.
        Intent answer = new Intent("android.content.pm.action.REQUEST_PERMISSIONS")
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied);
        shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    @Test
    public void splashShowsItsImageAndOpensHomeAfterFiveSecondsOnline() throws Exception {
        Appslahs splash = splash(TestDevice.prepare(true));
        // The splash image loads asynchronously, so the test waits for a drawable before asserting
        // on it.
        TestDevice.until(() -> splash.splashGif.getDrawable() != null);
        assertNotNull(splash.splashGif.getDrawable());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // Idling 4000 ms and then 1000 ms more brackets the hand-off: nothing has started at 4 s,
        // and Actmainactivty has started by 5 s.
        TestDevice.idle(4000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestDevice.idle(1000);
        assertEquals(Actmainactivty.class.getName(), started(splash));
        // The splash finishes itself as it starts home.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutStoragePermissionItAsksAndARefusalShowsTheDialogWhoseOkAsksAgainAndCancelCloses() throws Exception {
        Application app = TestDevice.prepare(true);
        // Denying both PERMISSIONS before the splash is built makes its onCreate ask for them.
        shadowOf(app).denyPermissions(SplashHelper.PERMISSIONS);
        Appslahs splash = splash(app);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Write is requested before read, and both are requested in one request.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);

        // An interrupted request answers with empty arrays: taken as a refusal.
        splash.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so that only the next refusal's dialog is left showing.
        ShadowDialog.getLatestDialog().dismiss();

        refuse(splash, request);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // permission6 is the dialog's OK: it closes the dialog and issues a fresh request, seen as
        // a different request object.
        dialog.findViewById(R.id.permission6).performClick();
        assertFalse(dialog.isShowing());
        assertNotSame(request, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());

        // The second refusal goes through the new request, and this time the dialog's permission7
        // cancels and finishes the splash.
        refuse(splash, shadowOf(splash).getLastRequestedPermission());
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.permission7).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineTheSplashSaysSoAndOpensNothingAndYesOnBackCloses() throws Exception {
        Appslahs splash = splash(TestDevice.prepare(false));
        // 5500 ms runs past the five-second timer; offline, the splash shows a toast instead of
        // starting home.
        TestDevice.idle(5500);
        assertEquals("Please check your data(internet) connection !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit ?", shadowOf(dialog).getMessage().toString());
        // The exit dialog's Yes sits on the negative button.
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // An AlertDialog button click is delivered through a handler message, so the main looper
        // is idled before checking that the splash finishes.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnHomeOpensTheExitScreenWhereYesClosesAndNoOrBackReturnHome() throws Exception {
        TestDevice.prepare(true);
        // Launching and taking the next activity passes through the splash to home.
        Actmainactivty home = TestDevice.next(TestDevice.launch());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Peeking leaves the intent queued, so started() can still consume it, and the same intent
        // builds each of the three BackActity instances below.
        Intent exit = shadowOf(home).peekNextStartedActivity();
        assertEquals(BackActity.class.getName(), started(home));

        // One fresh BackActity per way out: Yes, No, then back.
        BackActity yes = Robolectric.buildActivity(BackActity.class, exit).setup().get();
        yes.yesV.performClick();
        assertTrue(yes.isFinishing());
        // Yes only finishes and starts nothing, while No and back both finish and start
        // Actmainactivty again.
        assertNull(shadowOf(yes).getNextStartedActivity());

        BackActity no = Robolectric.buildActivity(BackActity.class, exit).setup().get();
        no.noV.performClick();
        assertTrue(no.isFinishing());
        assertEquals(Actmainactivty.class.getName(), started(no));

        BackActity back = Robolectric.buildActivity(BackActity.class, exit).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Actmainactivty.class.getName(), started(back));
    }
}
