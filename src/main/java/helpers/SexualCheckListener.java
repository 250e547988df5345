package helpers;

import android.widget.CompoundButton;

import com.lornetra.my.photo.love.lyrical.status.videomaker.Videopreview;

public class SexualCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Videopreview videopreview;

    public SexualCheckListener(Videopreview videopreview) {
        this.videopreview = videopreview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two boxes' own listeners then receive false and do nothing, so no loop follows.
        if (isChecked) {
            videopreview.copyrightCheckBox.setChecked(false);
            videopreview.othersCheckBox.setChecked(false);
        }
    }
}
