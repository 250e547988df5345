package helpers;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.beldalio.video.maker.GetDatas;
import com.lornetra.my.photo.love.lyrical.status.videomaker.Picviwer;
import com.lornetra.my.photo.love.lyrical.status.videomaker.Shareactivty;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * Follows Picviwer's ffmpeg run: the percent goes into the progress dialog; at the end the dialog
 * closes, the new video is media-scanned and opened in Shareactivty; a failure is told in a toast.
 */
public class FfmpegRunObserver extends RxFFmpegSubscriber {
    public final Picviwer picviwer;

    public FfmpegRunObserver(Picviwer picviwer) {
        this.picviwer = picviwer;
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        // Shows progress as given; for example, 42 becomes "42%".
        picviwer.progressText.setText(progress + "%");
    }

    @Override
    public void onFinish() {
        // All three endings dismiss first, so the dialog stays open only while the run is going.
        dismiss();
        // Media-scans the new file; no MIME type or callback is given.
        MediaScannerConnection.scanFile(picviwer, new String[]{picviwer.outputPath}, null, null);
        Intent intent = new Intent(picviwer, Shareactivty.class);
        // Shareactivty reads the path from EXTRA_TEXT.
        intent.putExtra(Intent.EXTRA_TEXT, picviwer.outputPath);
        picviwer.startActivity(intent);
    }

    @Override
    public void onCancel() {
        dismiss();
        Toast.makeText(picviwer, "Video creation cancelled", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(String message) {
        dismiss();
        Toast.makeText(picviwer, "Video creation failed, please try again", Toast.LENGTH_LONG).show();
    }

    public void dismiss() {
        picviwer.loadingDialog.dismiss();
        // Cleared here so the flag matches the dismissed dialog.
        GetDatas.progressShown = false;
    }
}
