/*
 * Checks whether the app still lacks external storage read or write permission and lets the caller
 * request both together. isNeeded returns true as soon as either permission is not granted and
 * false only when both are. show raises the system request for the whole array with request code
 * 1.
 */
package splash;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class SplashHelper {
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public final Activity activity;

    public SplashHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isNeeded() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void show() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
    }
}
