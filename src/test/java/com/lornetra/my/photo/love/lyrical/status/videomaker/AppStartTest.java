/*
 * Checks the launch path under Robolectric. With the device prepared online, launching yields the
 * Appslahs splash, and the next activity started is Actmainactivty. Clicking btnStart there then
 * starts the MainThemes catalogue.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void server() throws Exception {
        // Runs once before the tests in this class, because every screen here is reached through
        // TestDevice.
        TestDevice.startServer();
    }

    @Test
    public void launcherReachesHomeAfterTheSplashAndHomeOpensTheCatalogue() throws Exception {
        TestDevice.prepare(true);
        Activity splash = TestDevice.launch();
        assertTrue(splash instanceof Appslahs);
        Actmainactivty home = TestDevice.next(splash);
        home.findViewById(R.id.btnStart).performClick();
        assertTrue(TestDevice.next(home) instanceof MainThemes);
    }
}
