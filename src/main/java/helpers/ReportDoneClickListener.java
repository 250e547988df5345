/*
 * Handles the report dialog's done button for a Videopreview. With no reason checked it only shows
 * a prompt toast and leaves the dialog open; otherwise it confirms with a toast and reuses
 * InfoBackClickListener to close the dialog and resume playback.
 */
package helpers;

import android.view.View;
import android.widget.Toast;

import com.lornetra.my.photo.love.lyrical.status.videomaker.Videopreview;

public class ReportDoneClickListener implements View.OnClickListener {
    public final Videopreview videopreview;

    public ReportDoneClickListener(Videopreview videopreview) {
        this.videopreview = videopreview;
    }

    @Override
    public void onClick(View v) {
        // All three boxes can be clear, because each check listener clears the others only when
        // its own box is checked.
        if (!videopreview.copyrightCheckBox.isChecked() && !videopreview.sexualCheckBox.isChecked()
                && !videopreview.othersCheckBox.isChecked()) {
            Toast.makeText(videopreview, "Please choose a reason", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(videopreview, "Report submitted", Toast.LENGTH_SHORT).show();
        new InfoBackClickListener(videopreview).onClick(v);
    }
}
