package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (README): the launcher activity from the manifest, the splash's
 * delay, then the screen it leads to, printed as a view tree and written to target/start.png.
 * Run with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    @Test
    public void start() throws Exception {
        TestDevice.prepare(true);
        Activity screen = TestDevice.next(TestDevice.launch());
        // Gives the screen after the splash a second of main-looper time before it is printed and
        // drawn.
        TestDevice.idle(1000);
        View root = screen.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder(screen.getClass().getSimpleName() + "\n");
        TestDevice.print(root, "  ", tree);
        System.out.println(tree);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class runs in native graphics mode, so this draws real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, the project root under Maven.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
