/*
 * Collects one picture for each slot of a video template, crops each one, then renders the video
 * with FFmpeg. onCreate starts PreviewLoadTask, which reads the template JSON and sizes the static
 * slot lists. A gallery pick goes through openCropper, and the crop branch of onActivityResult
 * stores the result in the current slot and moves selectedIndex to the next empty one. The create
 * button checks that every slot is filled, asks for a quality, then builds the argument list from
 * the template arrays, the slot paths and any joined audio, and runs it through RxFFmpegInvoke
 * while the loading dialog shows a native ad. The static lists outlive the activity until back
 * navigation clears them.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.AdBodyViewFinder;
import helpers.AdCallToActionViewFinder;
import helpers.AdExtrasBinder;
import helpers.AdIconBinder;
import helpers.AdMediaBinder;
import helpers.AdPriceViewFinder;
import helpers.AdStarRatingBinder;
import helpers.AdStoreViewFinder;
import helpers.AdsInitListener;
import helpers.AdvertiserBinder;
import helpers.AdvertiserResolver;
import helpers.AdvertiserTextResolver;
import helpers.AdvertiserViewFinder;
import helpers.FfmpegRunObserver;
import helpers.NativeAdVideoBinder;
import helpers.VideoLifecycleHandler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.beldalio.video.maker.GetDatas;
import com.beldalio.video.maker.cropping.Cropphotos;
import com.beldalio.video.maker.vieweradpts.EmptyRecyclerView;
import com.beldalio.video.maker.vieweradpts.ExpandIconView;
import com.beldalio.video.maker.vieweradpts.VerticalSlidingPanel;

import app.photopicker.AlbumListAdapter;
import app.photopicker.PhotoPickAdapter;
import app.photopicker.PictureGalleryAdapter;
import app.photopicker.SelectionListener;
import app.photopicker.ThumbnailAdapter;

import app.storage.LyricalStorage;

import app.util.FileUtil;

import model.MediaItem;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import media.MediaInfo;

import com.bumptech.glide.Glide;

/**
 * Registers itself as the sliding panel's listener, so it can switch the chosen-pictures grid
 * between its compact and full display.
 */
public class Picviwer extends Activity implements VerticalSlidingPanel.PanelSlideListener {
    /**
     * Starts as the default track copied in onCreate. After a successful audio result it is the
     * joined audio.mp3, which the render adds as an input only while appData.audioSelected is
     * true.
     */
    public File audioFile;
    /**
     * Concat list in the temp directory, written one line per copy of the chosen track each time
     * an audio result arrives.
     */
    public File audioListFile;
    /**
     * The builder and the dialog are created again on each create click; the OK handler cancels
     * qualityDialog whether the render started or failed.
     */
    public AlertDialog.Builder qualityDialogBuilder;
    public AlertDialog qualityDialog;
    public FrameLayout adContainer;
    public AdManagerAdView bannerAd;
    public NativeAd nativeAd;
    /**
     * Set on every render to a new timestamped file in the DCIM directory, and always passed as
     * the last FFmpeg argument.
     */
    public String outputPath;
    /**
     * Template parsed by PreviewLoadTask; it is null until that task has read it. Its users catch
     * the JSON and null errors.
     */
    public JSONObject commandJson;
    public ImageView backButton;
    public VerticalSlidingPanel slidingPanel;
    public View selectImageLayout;
    public RecyclerView folderLeftRecycler;
    public RecyclerView folderRightRecycler;
    public EmptyRecyclerView chooseRecycler;
    public PictureGalleryAdapter chooseAdapter;
    public GetDatas appData;
    public Button clearButton;
    public ExpandIconView iconView;
    public AlbumListAdapter folderAdapter;
    public PhotoPickAdapter galleryAdapter;
    public TextView totalText;
    public Dialog loadingDialog;
    /**
     * Set in onPause so that onResume redraws the counts only when coming back from another
     * screen.
     */
    public boolean wasPaused = false;
    public TextView progressText;
    public ImageView loaderImage;
    /**
     * Slot that the next crop result fills. It is static, so it carries over to a new instance of
     * the screen until back navigation sets it to 0.
     */
    public static int selectedIndex;
    /**
     * True when the screen was opened with the preview extra; this changes how back and gallery
     * clicks behave.
     */
    public static boolean fromPreview;
    public static ThumbnailAdapter photoAdapter;
    /**
     * Three parallel static lists with one entry per template image, holding "" while a slot is
     * unfilled. imagePaths feeds the FFmpeg inputs, selectedImages is checked by the create button
     * and shown by the strip after the first crop, and photoSlots is the strip's first list.
     */
    public static ArrayList<String> photoSlots = new ArrayList<>();
    public static ArrayList<String> selectedImages = new ArrayList<>();
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Clip length in seconds. The template's d array overwrites it, and the audio join uses it to
     * decide how many times the track repeats.
     */
    public int clipDuration = 17;
    /**
     * 0, 1 or 2 for HIGH, MEDIUM and LOW, following the order of the dialog items.
     */
    public int qualityLevel = 0;
    public static String defaultPrefix = "lp";
    public RecyclerView photosRecycler;
    public TextView requirementText;
    /**
     * Lowest empty slot found by a scan. Scans set it only while it is null, so openCropper resets
     * it before the next scan can take effect.
     */
    public Integer firstEmptyIndex;

    /**
     * Removes each selected gallery item through appData.removeItem, sets the count label to 0 and
     * redraws both grids so no cell still shows as selected.
     */
    public final void clearSelection() {
        // Remove from end to avoid index shifting on each removal
        for (int i = appData.selectedItems.size() - 1; i >= 0; i--) {
            appData.removeItem(i);
        }
        totalText.setText("0");
        chooseAdapter.notifyDataSetChanged();
        galleryAdapter.notifyDataSetChanged();
    }
    public void openCropper(Uri imageUri) {
        // selectedIndex is saved here and put back after the lookup, so the crop result goes to
        // the slot that was current on entry.
        int snapshotIndex = selectedIndex;
        try {
            // The crop size comes from the template entry for the current slot, with the w and h
            // strings parsed as integers; for example "720" and "1280" give a 720 by 1280 crop. If
            // the entry or a key is missing, the previous crop size in appData stays.
            JSONObject img = commandJson.getJSONArray("images").getJSONObject(selectedIndex);
            appData.cropWidth = Integer.valueOf(img.getString("w"));
            appData.cropHeight = Integer.valueOf(img.getString("h"));
        } catch (JSONException e) {
        }
        selectedIndex = snapshotIndex;
        // Cleared so that the scan after this crop records the first empty slot again.
        firstEmptyIndex = null;
        // Makes sure the cache folder exists before the cropper runs.
        StringBuilder sb = new StringBuilder().append(getCacheDir().getAbsolutePath())
                .append(File.separator).append("LyricalVideoStatus");
        File f = new File(sb.toString());
        if (!f.exists()) f.mkdirs();
        f.getAbsolutePath();
        Intent cropIntent = new Intent(this, Cropphotos.class);
        cropIntent.putExtra("mUrl", imageUri);
        // Request code 100 sends the cropped image back to the crop branch of onActivityResult.
        startActivityForResult(cropIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result goes on.
        if (resultCode == RESULT_CANCELED) return;
        if (resultCode != RESULT_OK) return;

        if (requestCode == 101) {
            appData.audioSelected = true;
            MediaInfo mediaInfo = appData.selectedAudio;
            audioFile = new File((String) mediaInfo.path);
            // The old list and output are deleted first, because the list is opened for appending
            // below and would otherwise keep lines from an earlier pick.
            audioListFile = new File(LyricalStorage.getTempDir(this), "audio.txt");
            audioFile = new File(LyricalStorage.getExternalDir(this), "audio.mp3");
            audioFile.delete();
            audioListFile.delete();

            // Repeat the track in the concat list until it covers the clip duration
            for (int i = 0; ; i++) {
                // Each line uses FFmpeg's concat demuxer list format, naming the same track again.
                String content = String.format("file '%s'", appData.selectedAudio.path);
                if (!LyricalStorage.getTempDir(this).exists()) LyricalStorage.getTempDir(this).mkdirs();
                File file = new File(LyricalStorage.getTempDir(this), "audio.txt");
                if (!file.exists()) {
                    try { file.createNewFile(); } catch (IOException e) { }
                }
                try {
                    // Append mode adds exactly one line on each pass of the loop.
                    BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
                    writer.append(content);
                    writer.newLine();
                    writer.close();
                } catch (IOException e) { }
                // Stop once the listed copies cover the clip: clipDuration is in seconds and the
                // audio duration is compared as milliseconds. With i starting at 0 the line is
                // written before the first check, so the list gets at least two entries; a 17
                // second clip over a 5000 ms track stops at i = 4, giving five lines. A track with
                // no known duration is listed once.
                if (appData.selectedAudio.duration <= 0 || clipDuration * 1000.0F <= appData.selectedAudio.duration * i) break;
            }
            Process process = null;
            try {
                // Runs the FFmpeg binary from LyricalStorage. "-safe 0" lets the concat list use
                // absolute paths, and "-c copy" joins the listed copies into audio.mp3 without
                // re-encoding.
                process = Runtime.getRuntime().exec(new String[]{
                        LyricalStorage.getFfmpegPath(this),
                        "-f", "concat", "-safe", "0",
                        "-i", audioListFile.getAbsolutePath(),
                        "-c", "copy", "-preset", "ultrafast",
                        "-ac", "2", audioFile.getAbsolutePath()
                });
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                // The error stream is drained to the end so the call blocks until ffmpeg closes
                // it; the joined audio is read only after this returns. Without a joined file the
                // video is made without the chosen track.
                while (true) { if (reader.readLine() == null) break; }
                // A non-zero exit code, like an IO error or an interrupt, leaves audioSelected
                // false, so the render adds no audio input.
                if (process.waitFor() != 0) appData.audioSelected = false;
            } catch (IOException | InterruptedException e) {
                appData.audioSelected = false;
            } finally {
                // The process is destroyed in every case once it has been started.
                if (process != null) process.destroy();
            }

        } else if (requestCode == 102) {
            // The picker returns the image as the string extra "imgUrl", which goes straight to
            // the cropper.
            Uri selectedImage = Uri.parse(data.getStringExtra("imgUrl"));
            if (selectedImage != null) {
                openCropper(selectedImage);
            } else {
                Toast.makeText(Picviwer.this, "can not retrieve selected image", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 100) {
            // The cropper returns its output as the string extra "cropUrl"; only the file path of
            // that URI is stored.
            Uri selectedImage = Uri.parse(data.getStringExtra("cropUrl"));
            if (selectedImage != null) {
                String path = selectedImage.getPath();
                File f = new File(path);
                // A media scan broadcast lets the gallery pick up the new cropped file.
                Intent mediaIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                mediaIntent.setData(Uri.fromFile(f));
                sendBroadcast(mediaIntent);

                // Removing and then adding at the same index replaces the slot in place, so the
                // list size stays equal to the slot count. For example, a crop for slot 1 of [a,
                // "", "", d] gives [a, x, "", d].
                imagePaths.remove(selectedIndex);
                imagePaths.add(selectedIndex, path);
                for (int j = 0; j < imagePaths.size(); j++) { }

                selectedImages.remove(selectedIndex);
                selectedImages.add(selectedIndex, path);

                // Scans for slots that still hold the "" placeholder; the first one becomes
                // selectedIndex so the next crop fills it. [a, x, "", d] moves selectedIndex to 2.
                // With no empty slot left, selectedIndex keeps its value.
                Boolean imageSelected = true;
                for (int k = 0; k < selectedImages.size(); k++) {
                    if (selectedImages.get(k) == "") {
                        if (firstEmptyIndex == null) firstEmptyIndex = k;
                        if (imageSelected) { imageSelected = false; selectedIndex = k; }
                    }
                }
                // From now on the strip shows selectedImages, with the crops, instead of
                // photoSlots.
                photoAdapter.paths = selectedImages;
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (slidingPanel.slideState == VerticalSlidingPanel.SlideState.EXPANDED) {
            slidingPanel.collapsePanel();
        } else if (fromPreview) {
            setResult(RESULT_OK);
            finish();
        } else {
            // The static lists are emptied and replaced and selectedIndex goes back to 0, so the
            // next opening builds its slots from scratch in PreviewLoadTask. Exceptions are
            // ignored so that back navigation still goes through.
            appData.selectedPaths.clear();
            appData.reset();
            try {
                appData.selectedPaths.clear();
                appData.reset();
                photoSlots.clear();
                selectedImages.clear();
                imagePaths.clear();
                photoSlots = new ArrayList<>();
                selectedImages = new ArrayList<>();
                imagePaths = new ArrayList<>();
                selectedIndex = 0;
            } catch (Exception ignored) {}
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.galpicview);
        appData = GetDatas.instance;
        // Only the presence of the extra counts, not its value.
        fromPreview = getIntent().hasExtra("extra_from_preview");

        try { GetDatas.isNetworkAvailable(getApplicationContext()); } catch (Exception e) { }
        try {
            // Ads are set up only when the network check passes; otherwise the ad container is
            // collapsed to zero height.
            if (GetDatas.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
                RequestConfiguration.Builder b = new RequestConfiguration.Builder();
                MobileAds.setRequestConfiguration(b.build());

                adContainer = findViewById(R.id.ad_view_container);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                // Before the first layout pass the container width is 0 here, so the screen width
                // is used instead. It is converted to dp for the adaptive size: 1080 px at density
                // 2.625 gives 411 dp.
                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
                int adWidth = (int) (adWidthPixels / density);
                loadBannerAd(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
            } else {
                adContainer = findViewById(R.id.ad_view_container);
                adContainer.getLayoutParams().height = 0;
            }
        } catch (Exception e) { }

        requirementText = findViewById(R.id.txtTotals);
        // Starts false, so a render adds no audio input until an audio result has been joined
        // successfully.
        appData.audioSelected = false;

        findViewById(R.id.btnCreateVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every slot of selectedImages must hold a path before the quality dialog opens;
                // the first empty slot is recorded in firstEmptyIndex.
                Boolean allImagesSelected = true;
                for (int i = 0; i < selectedImages.size(); i++) {
                    if (selectedImages.get(i) == "") {
                        if (firstEmptyIndex == null) firstEmptyIndex = i;
                        allImagesSelected = false;
                    }
                }
                if (allImagesSelected) {
                    qualityDialogBuilder = new AlertDialog.Builder(Picviwer.this);
                    qualityDialogBuilder.setTitle("Save Video Quality");
                    // Each dialog starts on HIGH, the choice it shows preselected.
                    qualityLevel = 0;
                    String[] qualityNames = {"HIGH", "MEDIUM", "LOW"};
                    // The choice only updates qualityLevel; the OK handler reads it.
                    qualityDialogBuilder.setSingleChoiceItems(qualityNames, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0: qualityLevel = 0; break;
                                case 1: qualityLevel = 1; break;
                                case 2: qualityLevel = 2; break;
                            }
                        }
                    });
                    qualityDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Copies the choice at the moment OK is pressed, for use in the
                            // arguments below.
                            final int currentQuality = qualityLevel;
                            String appDir = LyricalStorage.dcimDirectory.getAbsolutePath();
                            File f = new File(appDir);
                            if (!f.exists()) f.mkdirs();
                            // The file name uses an English month abbreviation and second
                            // resolution, in the form video_yyyy_MMM_dd_HH_mm_ss.mp4, so each
                            // render gets its own file.
                            outputPath = new File(LyricalStorage.dcimDirectory.getAbsolutePath(),
                                    "video_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4").getAbsolutePath();

                            // The arguments go in this order: per-image prefix, slot path and
                            // postfix; then the template's fixed input files; then the joined
                            // audio; then the a, b, c and d arrays; then the quality flags and the
                            // output. So FFmpeg numbers its inputs as images first, template files
                            // next and audio last.
                            ArrayList<String> commandList = new ArrayList<>();
                            commandList.add("ffmpeg");
                            try {
                                JSONArray images = commandJson.getJSONArray("images");
                                for (int i = 0; i < images.length(); i++) {
                                    JSONObject imgObj = images.getJSONObject(i);
                                    JSONArray prefixArray = imgObj.getJSONArray("prefix");
                                    if (prefixArray.length() > 0) {
                                        for (int p = 0; p < prefixArray.length(); p++)
                                            commandList.add(prefixArray.getString(p));
                                    }
                                    // Template image i takes the path in slot i of imagePaths.
                                    commandList.add(imagePaths.get(i));
                                    JSONArray postfixArray = imgObj.getJSONArray("postfix");
                                    if (postfixArray.length() > 0) {
                                        for (int p = 0; p < postfixArray.length(); p++)
                                            commandList.add(postfixArray.getString(p));
                                    }
                                }
                                JSONArray initialInputs = commandJson.getJSONArray("initial_inputs");
                                for (int i = 0; i < initialInputs.length(); i++) {
                                    JSONObject inputObj = initialInputs.getJSONObject(i);
                                    JSONArray prefix = inputObj.getJSONArray("prefix");
                                    if (prefix.length() > 0) {
                                        for (int p = 0; p < prefix.length(); p++)
                                            commandList.add(prefix.getString(p));
                                    }
                                    // Fixed inputs are files named in the template and resolved
                                    // against appData.templatePath.
                                    commandList.add(appData.templatePath + "" + File.separator + inputObj.getString("name"));
                                    JSONArray postfix = inputObj.getJSONArray("postfix");
                                    if (postfix.length() > 0) {
                                        for (int p = 0; p < postfix.length(); p++)
                                            commandList.add(postfix.getString(p));
                                    }
                                }
                                // The audio input is added only after a successful join.
                                if (appData.audioSelected) {
                                    commandList.add("-i");
                                    commandList.add(audioFile.getAbsolutePath());
                                }
                                JSONArray a = commandJson.getJSONArray("a");
                                if (a.length() > 0) {
                                    for (int i = 0; i < a.length(); i++)
                                        commandList.add(translateCommand(a.getString(i)));
                                }
                                JSONArray b = commandJson.getJSONArray("b");
                                if (b.length() > 0) {
                                    for (int i = 0; i < b.length(); i++)
                                        commandList.add(translateCommand(b.getString(i)));
                                }
                                // Element 4 of c is never added on its own, because i skips past
                                // it after index 3. When audio is selected, every element has the
                                // text of element 3 replaced by element 4, so position 3 carries
                                // element 4's text. Without audio, element 3 is added unchanged.
                                JSONArray c = commandJson.getJSONArray("c");
                                if (c.length() > 0) {
                                    for (int i = 0; i < c.length(); i++) {
                                        if (appData.audioSelected) {
                                            commandList.add(translateCommand(c.getString(i).replace(c.getString(3), c.getString(4))));
                                            if (i == 3) i++;
                                        } else {
                                            commandList.add(translateCommand(c.getString(i)));
                                            if (i == 3) i++;
                                        }
                                    }
                                }
                                // Every element is translated and added; element 1 is also parsed
                                // as the clip length in seconds, for example "17" gives 17, which
                                // later audio joins use.
                                JSONArray d = commandJson.getJSONArray("d");
                                if (d.length() > 0) {
                                    for (int i = 0; i < d.length(); i++) {
                                        commandList.add(translateCommand(d.getString(i)));
                                        clipDuration = Integer.valueOf(translateCommand(d.getString(1)));
                                    }
                                }
                                // HIGH adds crf 12 and MEDIUM adds crf 18, where a lower crf means
                                // higher quality. LOW adds no crf and leaves the rate to the
                                // template's own arguments.
                                if (currentQuality == 0) {
                                    commandList.add("-crf"); commandList.add("12");
                                } else if (currentQuality == 1) {
                                    commandList.add("-crf"); commandList.add("18");
                                }
                                commandList.add("-flags"); commandList.add("+global_header");
                                commandList.add(outputPath);

                                // The list is joined with ", " and then cut at single spaces, so
                                // an element holding a space becomes several tokens: "-i", "a b"
                                // gives three tokens. "; " is shortened to ";" first, so "x; y"
                                // stays one token as "x;y".
                                String commandLine = TextUtils.join(", ", commandList.toArray(new String[0]))
                                        .replace(", ", " ").replace("; ", ";");
                                String[] commandAndParams = commandLine.split(" ");

                                // The command runs asynchronously, and FfmpegRunObserver receives
                                // this activity.
                                RxFFmpegInvoke.getInstance()
                                        .runCommandRxJava(commandAndParams)
                                        .subscribe(new FfmpegRunObserver(Picviwer.this));

                                // Shows the loading dialog, and an ad inside it, once the command
                                // has been handed over.
                                loadAds();
                            } catch (Throwable e) {
                                // Any failure while building the list, such as a missing JSON key
                                // or slot, only shows this toast.
                                Toast.makeText(getApplicationContext(), "Video creation failed, please try again", Toast.LENGTH_LONG).show();
                            }
                            qualityDialog.cancel();
                        }
                    });
                    qualityDialog = qualityDialogBuilder.create();
                    // Cancelling the dialog starts no render.
                    qualityDialog.setCanceledOnTouchOutside(true);
                    qualityDialog.setCancelable(true);
                    qualityDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), "Please select all image first!", Toast.LENGTH_LONG).show();
                }
            }
        });

        try {
            File tempDir = new File(LyricalStorage.getExternalDir(this), ".temp_audio");
            tempDir.mkdirs();

            // The raw default track is copied in 1 KB chunks to .temp_audio/temp.mp3 after any
            // earlier copy is deleted.
            audioFile = new File(new File(LyricalStorage.getExternalDir(this), ".temp_audio"), "temp.mp3");
            if (audioFile.exists()) LyricalStorage.deleteRecursively(audioFile);
            InputStream inputStream = this.getResources().openRawResource(R.raw.mytune);
            FileOutputStream fileOutputStream = new FileOutputStream(audioFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) fileOutputStream.write(buffer, 0, length);
            inputStream.close();
            fileOutputStream.close();
            MediaInfo audioInfo = new MediaInfo(2);
            audioInfo.path = audioFile.getAbsolutePath();
            audioInfo.name = "temp";
            // It becomes selectedAudio but audioSelected stays false, so the render uses it only
            // after the audio branch has joined it.
            appData.audioSelected = false;
            appData.selectedAudio = audioInfo;
        } catch (Exception e) { }

        // The loading dialog cannot be cancelled; it is built here and shown by loadAds.
        loadingDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        loadingDialog.setContentView(R.layout.makerdview);
        loadingDialog.setCancelable(false);
        progressText = loadingDialog.findViewById(R.id.txtProgress);
        progressText.setText("0%");
        loaderImage = loadingDialog.findViewById(R.id.imgloaders);

        // The slots are filled in the background and are ready only after onPostExecute.
        new PreviewLoadTask().execute(new Void[0]);

        totalText = findViewById(R.id.txtTotal);
        iconView = findViewById(R.id.iconView);
        folderLeftRecycler = findViewById(R.id.recycleFolderLeft);
        folderRightRecycler = findViewById(R.id.recycleFolderRight);
        chooseRecycler = findViewById(R.id.recycleChoose);

        slidingPanel = findViewById(R.id.includeOverViews);
        slidingPanel.setEnableDragViewTouchEvents(true);
        // Only the header view drags the panel.
        slidingPanel.setDragView(findViewById(R.id.relHeader2));

        slidingPanel.setPanelSlideListener(this);

        selectImageLayout = findViewById(R.id.linSelectImage);
        clearButton = findViewById(R.id.btnClear);
        backButton = findViewById(R.id.imgExitBack);

        folderAdapter = new AlbumListAdapter(this);
        galleryAdapter = new PhotoPickAdapter(this);
        chooseAdapter = new PictureGalleryAdapter(this);

        // Album list is vertical, the gallery is a 3-column grid, and the chosen grid has 4
        // columns with an empty view shown when it has no items.
        folderLeftRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        folderLeftRecycler.setItemAnimator(new DefaultItemAnimator());
        folderLeftRecycler.setAdapter(folderAdapter);

        folderRightRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        folderRightRecycler.setItemAnimator(new DefaultItemAnimator());
        folderRightRecycler.setAdapter(galleryAdapter);

        chooseRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        chooseRecycler.setItemAnimator(new DefaultItemAnimator());
        chooseRecycler.setAdapter(chooseAdapter);
        chooseRecycler.setEmptyView(findViewById(R.id.linearNoImages));

        // Shows how many items the shared selection already holds.
        totalText.setText(String.valueOf(appData.selectedItems.size()));

        clearButton.setOnClickListener(new ClearClickListener());
        folderAdapter.listener = new GalleryRefreshListener();
        galleryAdapter.listener = new GalleryItemClickListener();
        chooseAdapter.listener = new TotalRefreshListener();
        backButton.setOnClickListener(new BackClickListener());
    }

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(view, name, context, attrs);
    }

    @Override
    public void onDestroy() {
        try { if (bannerAd != null) bannerAd.destroy(); } catch (Exception e) { e.printStackTrace(); }
        try { if (nativeAd != null) nativeAd.destroy(); } catch (Exception e) { e.printStackTrace(); }
        super.onDestroy();
    }

    @Override
    public void onPanelAnchored(View view) {}

    @Override
    public void onPanelCollapsed(View view) {
        if (selectImageLayout != null) selectImageLayout.setVisibility(View.VISIBLE);
        chooseAdapter.showAllItems = false;
        chooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPanelExpanded(View view) {
        if (selectImageLayout != null) selectImageLayout.setVisibility(View.GONE);
        chooseAdapter.showAllItems = true;
        chooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPanelShown(View view) {}

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
        try { if (bannerAd != null) bannerAd.pause(); } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPaused) {
            wasPaused = false;
            totalText.setText(String.valueOf(appData.selectedItems.size()));
            galleryAdapter.notifyDataSetChanged();
            chooseAdapter.notifyDataSetChanged();
        }
        try { if (bannerAd != null) bannerAd.resume(); } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public View onCreateView(String s, Context context, AttributeSet attributeSet) {
        return super.onCreateView(s, context, attributeSet);
    }

    /**
     * Reads the template on a background thread, then builds the slot strip on the UI thread.
     */
    public class PreviewLoadTask extends AsyncTask<Void, Void, Void> {
        private PreviewLoadTask() {}

        @Override
        protected Void doInBackground(Void... voidArr) {
            try {
                // The template is read from system_log.json under templatePath. If that fails,
                // commandJson keeps its previous value and the lookup below throws and is ignored.
                commandJson = new JSONObject(FileUtil.readFileAsString(appData.templatePath + "/system_log.json"));
                commandJson.toString();
            } catch (Throwable th) {}
            try {
                // Element 1 of d gives the clip seconds; on any failure clipDuration keeps its
                // value, 17 at first.
                JSONArray arrayDescriptions = commandJson.getJSONArray("d");
                if (arrayDescriptions.length() > 0) {
                    clipDuration = Integer.valueOf(translateCommand(arrayDescriptions.getString(1)));
                }
            } catch (Exception e) { }
            // One empty slot is added per image the template needs. Slots the lists still hold, as
            // when the screen is created again, are kept and count towards that number.
            for (int i = imagePaths.size(); i < appData.imageCount; i++) {
                imagePaths.add("");
            }
            return null;
        }

        @Override
        protected void onPreExecute() { super.onPreExecute(); }

        @Override
        protected void onPostExecute(Void voidR) {
            // Pads photoSlots with "" to the slot count, so a list kept from an earlier instance
            // is only extended.
            for (int i = photoSlots.size(); i < imagePaths.size(); i++) { photoSlots.add(""); }
            photosRecycler = findViewById(R.id.recyclePhotos);
            LinearLayoutManager layoutManager = new LinearLayoutManager(Picviwer.this, LinearLayoutManager.HORIZONTAL, false);
            photosRecycler.setLayoutManager(layoutManager);
            // The adapter is stored statically, and the crop branch later points it at
            // selectedImages.
            photoAdapter = new ThumbnailAdapter(Picviwer.this, photoSlots);
            photosRecycler.setAdapter(photoAdapter);
            requirementText.setText("This requires " + photoSlots.size() + " images");
            // selectedImages is padded to the slot count last, so the create button sees empty
            // slots until crops fill them.
            for (int k = selectedImages.size(); k < imagePaths.size(); k++) { selectedImages.add(""); }
        }
    }

    /**
     * Builds a new banner view, puts it into the container in place of any earlier one, sets the
     * size and starts the load.
     */
    public final void loadBannerAd(AdSize adSize) {
        bannerAd = new AdManagerAdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.ads_banner));
        bannerAd.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        bannerAd.setAdSizes(adSize);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    // Expands the placeholder tokens of the template into FFmpeg keywords
    public String translateCommand(String s) {
        // Each replace is literal and affects every occurrence. "{system}" does not match inside
        // "{systembeta}" because of the closing brace, so the order does no harm. "{system}
        // [0:v]{pythonf}" gives "-filter_complex [0:v]fade".
        return s
                .replace("{pythoncomplex}", "filter_complex")
                .replace("{pythonmerge}", "alphamerge")
                .replace("{pythono}", "overlay")
                .replace("{pythonz}", "zoom")
                .replace("{pythonf}", "fade")
                .replace("{system}", "-filter_complex")
                .replace("{systembeta}", "alphamerge")
                .replace("{sarlog}", "setsar")
                .replace("{alphaversion}", "zoompan")
                .replace("{scancode}", "fade")
                .replace("{syscon}", "concat")
                .replace("{logdash}", "overlay")
                .replace("{dashcode}", "-map");
    }

    /**
     * An album click only redraws the photo grid.
     */
    public class GalleryRefreshListener implements SelectionListener<Object> {
        @Override
        public void onItemClick(View view, Object obj) { galleryAdapter.notifyDataSetChanged(); }
    }

    /**
     * After a gallery pick the first selected item goes straight to the cropper for the current
     * slot, and the selection is cleared first so the grid does not keep it marked. When opened
     * from preview nothing happens.
     */
    public class GalleryItemClickListener implements SelectionListener<Object> {
        @Override
        public void onItemClick(View view, Object obj) {
            if (appData.selectedItems.size() > 0 && !Picviwer.fromPreview) {
                ArrayList<MediaItem> selectedItems = appData.selectedItems;
                MediaItem firstImage = selectedItems.size() > 0 ? selectedItems.get(0) : new MediaItem();
                clearSelection();
                Uri selectedImage = Uri.parse(firstImage.path);
                if (selectedImage != null) {
                    openCropper(selectedImage);
                } else {
                    Toast.makeText(Picviwer.this, "can not retrieve selected image", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * A change in the chosen grid updates the count and redraws the gallery grid to match.
     */
    public class TotalRefreshListener implements SelectionListener<Object> {
        @Override
        public void onItemClick(View view, Object obj) {
            totalText.setText(String.valueOf(appData.selectedItems.size()));
            galleryAdapter.notifyDataSetChanged();
        }
    }

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) { onBackPressed(); }
    }

    public class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Empties the whole shared selection and refreshes both grids.
            clearSelection();
        }
    }

    /**
     * Loads one native ad into the loading dialog's placeholder; the optional parts are bound
     * through helper classes.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad that arrives after the screen has started to go away is destroyed and not
                // shown.
                if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
                    // Any earlier ad is destroyed before the new one replaces it.
                    if (Picviwer.this.nativeAd != null) Picviwer.this.nativeAd.destroy();
                    Picviwer.this.nativeAd = nativeAd;
                    FrameLayout frameLayout = loadingDialog.findViewById(R.id.fl_adplaceholder);
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    AdMediaBinder.bind(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                    AdExtrasBinder.bind(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

                    // The body stays visible only when the resolver chain returns a non-null
                    // value.
                    if (AdvertiserResolver.resolve(nativeAd, AdvertiserTextResolver.resolve(nativeAd, (TextView) AdvertiserViewFinder.find(adView, R.id.ad_advertiser), adView)) == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) AdBodyViewFinder.find(adView, 0)).setText(nativeAd.getBody());
                    }

                    // Each optional part is hidden when the ad lacks it. The icon uses GONE to
                    // free its space; the other parts use INVISIBLE and keep the layout in place.
                    if (nativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        ((Button) AdCallToActionViewFinder.find(adView, 0)).setText(nativeAd.getCallToAction());
                    }

                    if (nativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        AdIconBinder.bind(nativeAd, (ImageView) adView.getIconView(), adView, 0);
                    }

                    if (nativeAd.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) AdPriceViewFinder.find(adView, 0)).setText(nativeAd.getPrice());
                    }

                    if (nativeAd.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) AdStoreViewFinder.find(adView, 0)).setText(nativeAd.getStore());
                    }

                    if (nativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        AdStarRatingBinder.bind(nativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
                    }

                    if (nativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        AdvertiserBinder.bind(nativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
                    }

                    // Lifecycle callbacks are set only when the ad actually has video.
                    VideoController vc = NativeAdVideoBinder.bind(adView, nativeAd);
                    if (vc.hasVideoContent()) {
                        vc.setVideoLifecycleCallbacks(new VideoLifecycleHandler(Picviwer.this));
                    }

                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                } else {
                    nativeAd.destroy();
                }
            }
        });
        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        // A failed load is ignored, and the placeholder keeps whatever it already showed.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {}
        }).build().loadAd(new AdManagerAdRequest.Builder().build());
    }

    public void loadAds() {
        // Shows the animated loader image and the dialog before any ad work, so the dialog appears
        // even offline.
        Glide.with(getApplicationContext()).load(R.drawable.loadingsplash).into(loaderImage);
        loadingDialog.show();
        try {
            // progressShown is set before the ad setup.
            GetDatas.progressShown = true;
            GetDatas.isNetworkAvailable(getApplicationContext());
            RelativeLayout relAds = loadingDialog.findViewById(R.id.relAds);
            if (GetDatas.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, new AdsInitListener(this));
                loadNativeAd();
            } else {
                // Offline, the ad area inside the dialog collapses to zero height.
                relAds.getLayoutParams().height = 0;
            }
        } catch (Exception e) {}
    }
}
