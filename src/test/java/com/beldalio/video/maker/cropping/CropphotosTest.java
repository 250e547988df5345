/*
 * Drives the Cropphotos screen under Robolectric with native graphics on a 360 by 780 dp display,
 * using photos generated with ffmpeg. The first test reaches the screen from the Picviwer picker
 * by tapping a photo slot and checks that backing out leaves the slot empty. It then crops a
 * 300x500 photo to the slot's 270x480 shape, previews and strengthens the blurred full-image
 * backdrop, saves to .Crop/image0.png and checks that the result fills the slot. The second test
 * opens the screen directly, saves a red-and-blue photo in full-image mode at a 100x200 slot size,
 * and checks that an unwritable target leads to a toast and a cancelled result.
 */
package com.beldalio.video.maker.cropping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.beldalio.video.maker.GetDatas;
import com.lornetra.my.photo.love.lyrical.status.videomaker.Picviwer;
import com.lornetra.my.photo.love.lyrical.status.videomaker.PicviwerTest;
import com.lornetra.my.photo.love.lyrical.status.videomaker.R;
import com.lornetra.my.photo.love.lyrical.status.videomaker.TestDevice;

import java.io.File;
import java.nio.file.Files;

import app.storage.LyricalStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class CropphotosTest {
    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    /**
     * Returns the bitmap an ImageView is showing; the cast fails if the drawable is not a
     * BitmapDrawable.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Sum of the differences between neighbouring pixels' green: less when blurrier. */
    static long detail(Bitmap bitmap) {
        long sum = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // x starts at 1 so that each pixel is compared with its left neighbour; pixels are
            // never compared across rows.
            for (int x = 1; x < bitmap.getWidth(); x++) {
                sum += Math.abs(Color.green(bitmap.getPixel(x, y)) - Color.green(bitmap.getPixel(x - 1, y)));
            }
        }
        return sum;
    }

    /**
     * Sends one touch with the given action at that fraction of the view's width, centred
     * vertically and stamped with the current uptime.
     */
    static void touch(View view, int action, float fraction) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() * fraction, view.getHeight() / 2f, 0));
    }

    @Test
    public void aPhotoTapCropsItToTheSlotAndTheCropFillsTheSlot() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File photo = new File(camera, "pattern.jpg");
        camera.mkdirs();
        TestDevice.ffmpeg("-f", "lavfi", "-i", "testsrc=s=300x500", "-frames:v", "1", photo.getPath());
        // The modification time is moved a minute into the future; the path check after the second
        // tap confirms that tapping index 0 opens this photo.
        photo.setLastModified(System.currentTimeMillis() + 60000);
        // The picker keeps its selections in statics, so they are cleared to start at slot 0 with
        // nothing chosen.
        Picviwer.selectedImages.clear();
        Picviwer.imagePaths.clear();
        Picviwer.photoSlots.clear();
        Picviwer.selectedIndex = 0;
        Picviwer picviwer = PicviwerTest.reach();

        Cropphotos crop = PicviwerTest.tapPhoto(picviwer, 0);
        // Backing out sets RESULT_CANCELED on the crop screen.
        crop.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        PicviwerTest.giveBack(picviwer, crop);
        // Handing the cancelled result back stores an empty string in slot 0 rather than a path.
        assertEquals("", Picviwer.selectedImages.get(0));

        crop = PicviwerTest.tapPhoto(picviwer, 0);
        assertEquals(photo.getPath(), crop.filePath);
        // The crop is configured with the slot's 270x480 size, which shapes the crop frame on the
        // 300x500 photo.
        assertEquals(270, crop.cropConfig.width);
        assertEquals(480, crop.cropConfig.height);
        assertEquals(View.VISIBLE, crop.cropView.getVisibility());
        assertEquals(View.GONE, crop.imageViewsLayout.getVisibility());
        // The crop view shows the photo at its own width of 300.
        assertEquals(300, shown(crop.cropView).getWidth());
        // The frame's height follows its width in the slot's 480:270 ratio, using integer
        // division.
        assertEquals(crop.mainFrame.getLayoutParams().width * 480 / 270, crop.mainFrame.getLayoutParams().height);

        // Full-image mode swaps the crop view for the two preview layers; the idle lets the
        // previews be filled before they are read.
        crop.fullImageButton.performClick();
        TestDevice.idle(200);
        assertEquals(View.GONE, crop.cropView.getVisibility());
        assertEquals(View.VISIBLE, crop.imageViewsLayout.getVisibility());
        assertNotNull(crop.previewView2.getDrawable());
        Bitmap blurred = shown(crop.previewView1);
        // The blurred backdrop keeps less than half of the decoded photo's neighbouring-pixel
        // detail.
        assertTrue(detail(blurred) * 2 < detail(BitmapFactory.decodeFile(photo.getPath())));
        touch(crop.blurSeekBar, MotionEvent.ACTION_DOWN, 0.5f);
        touch(crop.blurSeekBar, MotionEvent.ACTION_MOVE, 0.9f);
        // While the thumb is still held, moving it leaves the same bitmap in place, so the blur is
        // redone only on release.
        assertSame(blurred, shown(crop.previewView1));
        touch(crop.blurSeekBar, MotionEvent.ACTION_UP, 0.9f);
        // Released at 90% of the width, the progress passes 20, and the new blur keeps less than
        // half of the earlier blur's detail.
        assertTrue(crop.blurSeekBar.getProgress() > 20);
        assertTrue(detail(shown(crop.previewView1)) * 2 < detail(blurred));

        crop.cropButton.performClick();
        // Returning to crop mode hides the blur slider.
        assertEquals(View.GONE, crop.blurSeekBar.getVisibility());
        // The crop frame has the slot's shape, 270 wide by 480 high, on the 300x500 photo.
        Bitmap frame = crop.cropView.getCroppedImage();
        // 281 is 500 * 270 / 480 = 281.25 truncated: the frame takes the photo's full height and
        // the width that the ratio allows.
        assertEquals(281, frame.getWidth());
        assertEquals(500, frame.getHeight());
        crop.doneButton.performClick();
        // The result is read only after the activity is finishing, so the test waits for
        // isFinishing.
        TestDevice.until(crop::isFinishing);
        String url = shadowOf(crop).getResultIntent().getStringExtra("cropUrl");
        // The file is named after the picker's selectedIndex, 0 here, inside the .Crop folder of
        // the app's external directory.
        assertEquals(new File(LyricalStorage.getExternalDir(crop), ".Crop/image0.png").getPath(), url);
        byte[] jpeg = Files.readAllBytes(new File(url).toPath());
        // Despite the .png name, the first two bytes are the JPEG start-of-image marker FF D8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap saved = BitmapFactory.decodeFile(url);
        // The saved image is scaled to the slot's exact 270x480 rather than kept at the 281x500
        // frame.
        assertEquals(270, saved.getWidth());
        assertEquals(480, saved.getHeight());

        PicviwerTest.giveBack(picviwer, crop);
        // Handing the result back stores its path in slot 0 and moves selectedIndex on to 1.
        assertEquals(url, Picviwer.selectedImages.get(0));
        assertEquals(1, Picviwer.selectedIndex);
        // The slot's thumbnail becomes visible and shows the 270-wide saved image.
        ImageView slot = picviwer.photosRecycler.getChildAt(0).findViewById(R.id.selectImg);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(270, shown(slot).getWidth());
    }

    @Test
    public void fullImageModeSavesTheWholePhotoOverItsBlurAtTheSlotSize() throws Exception {
        TestDevice.prepare(true);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/wide.jpg");
        // hstack places a 150x100 red image to the left of a 150x100 blue one, giving a 300x100
        // photo that is wider than the 100x200 slot.
        TestDevice.ffmpeg("-f", "lavfi", "-i", "color=red:s=150x100", "-f", "lavfi", "-i", "color=blue:s=150x100",
                "-filter_complex", "hstack", "-frames:v", "1", photo.getPath());
        // The slot size comes from the shared GetDatas instance, and selectedIndex 1 makes the
        // file image1.png.
        GetDatas.instance.cropWidth = 100;
        GetDatas.instance.cropHeight = 200;
        Picviwer.selectedIndex = 1;
        // The photo path is passed as a Uri under the mUrl extra.
        Intent intent = new Intent(GetDatas.instance, Cropphotos.class).putExtra("mUrl", Uri.parse(photo.getPath()));
        Cropphotos crop = Robolectric.buildActivity(Cropphotos.class, intent).setup().get();
        crop.fullImageButton.performClick();
        TestDevice.idle(200);
        crop.doneButton.performClick();
        TestDevice.until(crop::isFinishing);
        String url = shadowOf(crop).getResultIntent().getStringExtra("cropUrl");
        assertTrue(url.endsWith("/.Crop/image1.png"));
        Bitmap saved = BitmapFactory.decodeFile(url);
        assertEquals(100, saved.getWidth());
        assertEquals(200, saved.getHeight());
        // (25, 100) lies in the left half at mid-height, where the red side of the photo shows;
        // (50, 5) at the top centre is backdrop, whose blur mixes red and blue.
        int photoLeft = saved.getPixel(25, 100);
        int blurTop = saved.getPixel(50, 5);
        assertTrue(Color.red(photoLeft) > 200 && Color.blue(photoLeft) < 60);
        assertTrue(Color.red(blurTop) > 60 && Color.blue(blurTop) > 60);
        // The progress dialog is closed once the save completes.
        assertFalse(crop.progressDialog.isShowing());

        // Where the file can't be written, the user is told and the slot is not filled.
        new File(LyricalStorage.getExternalDir(crop), ".Crop/image2.png/taken").mkdirs();
        // A non-empty folder sits where .Crop/image2.png would go, and selectedIndex 2 makes the
        // save target that name.
        Picviwer.selectedIndex = 2;
        Cropphotos failing = Robolectric.buildActivity(Cropphotos.class, intent).setup().get();
        // Done is pressed without switching to full-image mode.
        failing.doneButton.performClick();
        TestDevice.until(failing::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failing).getResultCode());
        // A result intent is still set, but it carries no cropUrl.
        assertNull(shadowOf(failing).getResultIntent().getStringExtra("cropUrl"));
        assertEquals("Could not save the image, please try again", ShadowToast.getTextOfLatestToast());
    }
}
