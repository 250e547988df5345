package com.lornetra.my.photo.love.lyrical.status.videomaker;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    @Test
    public void launcherReachesHomeAfterTheSplashAndHomeOpensTheCatalogue() throws Exception {
        Application app = TestDevice.prepare(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertTrue(splash instanceof Appslahs);
        TestDevice.idle(6000);
        Actmainactivty home = TestDevice.next(splash);
        home.findViewById(R.id.btnStart).performClick();
        assertTrue(TestDevice.next(home) instanceof MainThemes);
    }
}
