package helpers;

import android.widget.CompoundButton;

import com.lornetra.my.photo.love.lyrical.status.videomaker.Videopreview;

public class CopyrightCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Videopreview videopreview;

    public CopyrightCheckListener(Videopreview videopreview) {
        this.videopreview = videopreview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two boxes' own listeners then get false and do nothing, so the change stops there.
        if (isChecked) {
            videopreview.sexualCheckBox.setChecked(false);
            videopreview.othersCheckBox.setChecked(false);
        }
    }
}
