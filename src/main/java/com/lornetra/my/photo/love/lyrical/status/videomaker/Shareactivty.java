/*
 * Loads the video path from the start intent into a VideoView that starts playing at once. The
 * share button hands the file to other apps through a FileProvider content URI, and the back icon
 * and back key both close the screen.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The result screen: plays the video whose path comes in EXTRA_TEXT and shares it.
 */
public class Shareactivty extends Activity {
    public static String tag = "Shareactivty";
    public String videoPath;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivty);
        // FfmpegRunObserver puts the output path here; shareVideo needs it non-null to build the
        // File.
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(videoPath);
        videoView.start();
        findViewById(R.id.imgShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo();
            }
        });
        findViewById(R.id.imgExitBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void shareVideo() {
        // The authority must match a FileProvider declared in the manifest whose paths cover this
        // file, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), new File(videoPath));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share video"));
    }

    @Override
    public void onBackPressed() {
        // Finishing returns to whatever screen is below in the task.
        finish();
    }
}
