/*
 * Closes the preview's info dialog and resumes the player; ReportDoneClickListener also calls it
 * once a report is accepted.
 */
package helpers;

import android.view.View;

import com.lornetra.my.photo.love.lyrical.status.videomaker.Videopreview;

public class InfoBackClickListener implements View.OnClickListener {
    public final Videopreview videopreview;

    public InfoBackClickListener(Videopreview videopreview) {
        this.videopreview = videopreview;
    }

    @Override
    public void onClick(View v) {
        videopreview.infoDialog.dismiss();
        videopreview.player.setPlayWhenReady(true);
    }
}
