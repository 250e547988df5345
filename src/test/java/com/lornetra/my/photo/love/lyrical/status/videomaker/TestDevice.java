package com.lornetra.my.photo.love.lyrical.status.videomaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.storage.LyricalStorage;
import mediastore.MediaStoreProvider;
import themeserver.ThemeServer;

/**
 * What a phone gives the app, set up under Robolectric: the theme server stand-in (its address in the
 * "themes.base.url" property, read where feed addresses are built), the MediaStore stand-in, granted storage
 * permissions, a validated network and photos on the device storage.
 */
public class TestDevice {
    /**
     * Relative to the working directory, so tests must run from the project root.
     */
    public static final String SITE = System.getProperty("user.dir") + "/stubs/themeserver/site";

    /** Starts the theme server once per JVM; call before the Application class is loaded. */
    public static void startServer() throws Exception {
        // Later test classes in the same JVM find the property set and reuse the first server.
        if (System.getProperty("themes.base.url") == null) {
            System.setProperty("themes.base.url", new ThemeServer(new File(SITE)).base);
        }
    }

    /**
     * Call at the start of each test. With online false the network lacks the validated
     * capability. Needs ffmpeg on the PATH.
     */
    public static Application prepare(boolean online) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered under "media", the authority of MediaStore content URIs.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Applies to the active network, which is the one the app asks about.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        // A new device storage each test: the output folder as a new process works it out.
        LyricalStorage.dcimDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "LyricalVideoStatus");
        // Photos go to DCIM/Camera, apart from the app's own LyricalVideoStatus folder.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        String[] colours = {"yellow", "cyan", "magenta"};
        for (int i = 0; i < colours.length; i++) {
            // One 300x500 frame of a solid colour, so the three photos differ. ffmpeg picks JPEG
            // from the file name.
            ffmpeg("-f", "lavfi", "-i", "color=c=" + colours[i] + ":s=300x500", "-frames:v", "1",
                    new File(camera, "photo" + i + ".jpg").getPath());
        }
        return app;
    }

    /**
     * Runs ffmpeg and throws if it exits with a non-zero code. "-v error" prints only errors, and
     * "-y" overwrites a file left by an earlier test.
     */
    public static void ffmpeg(String... args) throws Exception {
        String[] command = new String[args.length + 4];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        command[3] = "-y";
        System.arraycopy(args, 0, command, 4, args.length);
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("ffmpeg failed");
        }
    }

    /** Runs the main looper for the given time, and background work meanwhile. */
    public static void idle(long millis) throws InterruptedException {
        // Steps of 100 ms, rounding up: 250 ms runs three steps, 300 ms in all. The 10 ms real
        // sleep lets background threads make progress.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Waits (up to 60 s) until the condition holds, running the main looper. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 1200 rounds of 50 ms sleep is about 60 s. On timeout it returns without failing, and the
        // caller's next assertion decides.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The app's start: the launcher activity from the manifest, run past the splash's delay. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() creates, starts and resumes the launcher activity.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Six seconds of looper time, past the splash's delay.
        idle(6000);
        return splash;
    }

    /** From the start to the theme catalogue, as a user gets there: splash, home, its button. */
    public static MainThemes openCatalogue() throws Exception {
        Actmainactivty home = next(launch());
        home.findViewById(R.id.btnStart).performClick();
        return next(home);
    }

    /** Builds and resumes the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        // Takes the intent off the queue, so a second call sees the start after it. It is null
        // when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Built from the started intent, so its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints the view tree: class, id name and text, one view a line. */
    public static void print(View view, String indent, StringBuilder out) {
        // Views without an id (not positive) print as "-".
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.append(indent).append(view.getClass().getSimpleName()).append(" #").append(id).append(text).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
