/*
 * Lets the user frame one image for a fixed output size and save it. onCreate reads a file path
 * from the "mUrl" extra, sizes mainFrame to the crop ratio and starts in crop mode. The two mode
 * buttons switch between an ImageCropView with a locked aspect ratio and a full-image view that
 * stacks a blurred copy and the plain image inside mainFrame. Done runs SaveCropTask, which takes
 * either the cropped region or a snapshot of mainFrame, scales it to data.cropWidth by
 * data.cropHeight, writes it under the ".Crop" folder and returns its path as "cropUrl".
 * useCropView is the shared flag that decides which source the save uses.
 */
package com.beldalio.video.maker.cropping;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import crop.BlurEffect;
import crop.CropConfig;
import app.storage.LyricalStorage;

import com.lornetra.my.photo.love.lyrical.status.videomaker.Picviwer;
import com.lornetra.my.photo.love.lyrical.status.videomaker.R;
import com.beldalio.video.maker.GetDatas;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Cropphotos extends Activity {

    public CropConfig cropConfig;
    public ImageCropView cropView;
    public FrameLayout mainFrame;
    public RelativeLayout imageViewsLayout;
    public ImageView previewView1;
    public ImageView previewView2;

    public Bitmap sourceBitmap;
    public SeekBar blurSeekBar;
    public Bitmap croppedBitmap;
    public ProgressDialog progressDialog;
    public GetDatas data;
    public TextView cropButton, fullImageButton;
    public Uri imageUri;
    public String filePath;
    public ImageView exitButton, doneButton;

    /**
     * Set by the mode buttons and read in SaveCropTask.onPreExecute: true saves the crop view's
     * selection, false saves a snapshot of mainFrame.
     */
    public boolean useCropView = true;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropingimgview);
        cropButton = findViewById(R.id.txtCrops);
        fullImageButton = findViewById(R.id.txtFullImg);
        exitButton = findViewById(R.id.imgExitBack);
        cropView = findViewById(R.id.btncropview);
        doneButton = findViewById(R.id.btnDone);
        previewView2 = findViewById(R.id.imgCrop2);
        previewView1 = findViewById(R.id.imgCrop1);
        mainFrame = findViewById(R.id.frameMain1);
        imageViewsLayout = findViewById(R.id.relativeImgViews);
        blurSeekBar = findViewById(R.id.seekBlur1);

        data = GetDatas.instance;

        imageUri = getIntent().getParcelableExtra("mUrl");
        // The output file name carries Picviwer.selectedIndex, so each index gets its own file and
        // saving again for the same index replaces it.
        cropConfig = new CropConfig(data.cropWidth, "image" + Picviwer.selectedIndex + ".png",data.cropHeight);

        // The Uri's string form is decoded as a file path, so the extra has to hold a plain
        // filesystem path; sourceBitmap feeds only the blur previews.
        filePath = imageUri.toString();
        sourceBitmap = BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainFrame.getLayoutParams();
        // The frame is fitted to the screen's shorter side with the crop ratio kept; e.g. on a
        // 1080 by 1920 portrait screen with a config of width 720 and height 1280, the width is
        // 1080 and the height 1280 * 1080 / 720 = 1920. Integer division rounds down.
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        if (widthPixels < heightPixels) {
            layoutParams.width = widthPixels;
            layoutParams.height = (cropConfig.height * layoutParams.width) / cropConfig.width;
        } else {
            layoutParams.width = (heightPixels * cropConfig.width) / cropConfig.height;
            layoutParams.height = heightPixels;
        }

        mainFrame.setLayoutParams(layoutParams);
        setMode(useCropView);
        cropButton.setOnClickListener(new CropClickListener());
        fullImageButton.setOnClickListener(new FullImageClickListener());
        doneButton.setOnClickListener(new DoneClickListener());
        exitButton.setOnClickListener(new BackClickListener());
        // setMin exists only from API 26; on older devices the bar can reach 0, which
        // onStopTrackingTouch maps to 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            blurSeekBar.setMin(1);
        }
        blurSeekBar.setMax(25);
        blurSeekBar.setProgress(10);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener());
        // Built once here and shown by SaveCropTask; it cannot be cancelled, so the user waits for
        // the save to finish.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle2);
        progressDialog.setTitle("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar myseekBar,
                                      int progress,
                                      boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar myseekBar) {
        }

        /**
         * The blur is recomputed only when the finger lifts, not on every progress change, and it
         * starts from sourceBitmap each time.
         */
        @Override
        public void onStopTrackingTouch(SeekBar myseekBar) {
            int progress = myseekBar.getProgress();
            if (progress == 0) {
                progress = 1;
            }
            final BlurEffect blurEffect = new BlurEffect(Cropphotos.this.getApplicationContext());
            blurEffect.setBitmap(Cropphotos.this.sourceBitmap);
            // radius outside (0, 25) falls back to 25
            blurEffect.setRadius(progress < 25.0f &&
                            progress > 0.0f
                            ?
                            progress : 25.0f);
            blurEffect.setEnable(true);
            blurEffect.apply(Cropphotos.this.previewView1);

        }
    }

    public class DoneClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            new SaveCropTask().execute();
        }
    }

    public class FullImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            blurSeekBar.setVisibility(View.VISIBLE);
            useCropView = false;
            setMode(useCropView);
        }
    }

    public class CropClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            blurSeekBar.setVisibility(View.GONE);
            useCropView = true;
            setMode(useCropView);
        }
    }

    /**
     * Both buttons are first reset to the unselected background and then the active one is
     * highlighted, so exactly one appears selected.
     */
    public void setMode(boolean isCrop) {
        fullImageButton.setBackgroundResource(R.drawable.categrouone_selectore);
        cropButton.setBackgroundResource(R.drawable.categrouone_selectore);
        if (isCrop) {
            cropButton.setBackgroundResource(R.drawable.catesecond_selectore);
            cropView.setVisibility(View.VISIBLE);
            imageViewsLayout.setVisibility(View.GONE);
            // Each switch to crop mode reloads the image from filePath and locks the selection to
            // the crop ratio.
            cropView.setImageFilePath(filePath);
            // The width is passed before the height here, in the order setAspectRatio expects.
            cropView.setAspectRatio(
                            cropConfig.width,
                            cropConfig.height);
        } else {
            fullImageButton.setBackgroundResource(R.drawable.catesecond_selectore);
            cropView.setVisibility(View.GONE);
            imageViewsLayout.setVisibility(View.VISIBLE);
            // The bar is put back to 10 while the first blur here uses radius 5; later radii come
            // from the bar on release.
            blurSeekBar.setProgress(10);
            final BlurEffect blurEffect = new BlurEffect(Cropphotos.this.getApplicationContext());
            blurEffect.setBitmap(Cropphotos.this.sourceBitmap);
            blurEffect.setRadius(5.0f);
            blurEffect.setEnable(true);
            blurEffect.apply(Cropphotos.this.previewView1);
            // previewView1 holds the blurred copy and previewView2 the unblurred image from the
            // Uri; loadBitmapFromView later captures both as they are composed in mainFrame.
            previewView2.setImageURI(imageUri);
        }
    }

    /**
     * Captures the bitmap from the views on the main thread in onPreExecute, scales it in the
     * background and writes the file on the main thread in onPostExecute.
     */
    public class SaveCropTask extends AsyncTask<Void, Void, Void> {
        public Bitmap bitmap;

        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            // Hiding the done button blocks a second save while this one runs.
            doneButton.setVisibility(View.GONE);
            if (useCropView) {
                bitmap = cropView.getCroppedImage();
            } else {
                bitmap = loadBitmapFromView(mainFrame);
            }
        }

        /**
         * The source is stretched to the target size without keeping its own ratio: a 500 by 900
         * crop scaled to 720 by 1280 is resized by 1.44 across and about 1.42 down. In crop mode
         * the locked ratio keeps the two factors close.
         */
        public Void doInBackground(Void... params) {
            // The output is scaled to data.cropWidth by data.cropHeight, with the arguments in
            // that order.
            croppedBitmap = Bitmap.createScaledBitmap(bitmap, data.cropWidth, data.cropHeight, true);

            return null;
        }

        @SuppressLint({"ShowToast"})
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // If the folder still does not exist after mkdirs, opening the stream below throws
            // FileNotFoundException, an IOException, and the toast path runs.
            File cropFolder = new File(new File(LyricalStorage.getExternalDir(Cropphotos.this), ".Crop").getAbsolutePath());
            if (!cropFolder.exists()) {
                cropFolder.mkdirs();
            }

            File photo = new File(cropFolder,
                    cropConfig.fileName);
            FileOutputStream outputStream;
            String photoPath = null;
            try {
                // A file left by an earlier save for the same index is removed first, so the new
                // content replaces it.
                if (photo.exists()) {
                    photo.delete();
                }
                outputStream = new FileOutputStream(photo);
                // Written as JPEG at quality 100, whatever the file name's extension.
                croppedBitmap.compress(
                        Bitmap.CompressFormat.JPEG, 100,
                        outputStream);
                outputStream.close();
                // photoPath is set only after the write and close succeed, so a non-null value
                // marks success.
                photoPath = photo.getAbsolutePath();

            } catch (IOException e) {
                Toast.makeText(Cropphotos.this, "Could not save the image, please try again", Toast.LENGTH_LONG).show();
            }



            // If writing failed, photoPath is still null, so the caller gets RESULT_CANCELED with
            // no "cropUrl".
            finishWithResult(
                            photoPath,
                            photoPath == null);
            if (progressDialog.isShowing() | progressDialog != null) {
                progressDialog.cancel();
            }
        }
    }

    /**
     * Redraws a view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out; with zero width or height Bitmap.createBitmap throws IllegalArgumentException. The
     * canvas is shifted by the scroll offsets so the visible region lands at the bitmap origin.
     */
    private Bitmap loadBitmapFromView(View view) {
        // The view is re-measured exactly at its current measured size.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * cancel selects RESULT_CANCELED and leaves out the extra; otherwise RESULT_OK carries
     * resultUri under "cropUrl". The activity finishes in both cases.
     */
    public void finishWithResult(String resultUri, boolean cancel) {
        Intent intent = new Intent();
        int result = RESULT_OK;
        if (cancel) {
            result = RESULT_CANCELED;
        } else {
            intent.putExtra("cropUrl", resultUri);
        }
        setResult(result, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResult(null, true);

    }
}
