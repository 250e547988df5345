/*
 * Dismisses the permission dialog, then builds a SplashHelper for the same activity and calls its
 * show method; the activity itself is left running.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import splash.SplashHelper;

public class PermissionOkListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public PermissionOkListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new SplashHelper(activity).show();
    }
}
