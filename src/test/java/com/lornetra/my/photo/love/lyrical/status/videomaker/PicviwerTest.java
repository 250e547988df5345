/*
 * Drives the photo picker Picviwer. The tests cover reaching it through the catalogue and preview,
 * showing albums and slots, filling slots through Cropphotos, and rendering the video with ffmpeg
 * from a theme's system_log.json at the chosen quality. Picviwer keeps its slots in static lists
 * that outlive each activity, so freshSlots clears them before every test and again wherever a
 * test starts a second Picviwer. reach() takes the real path to the screen, while start() builds
 * Picviwer directly on a theme folder made by theme(). Render checks use facts(), which needs
 * ffprobe on the PATH and reads the crf that x264 writes into the file.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldalio.video.maker.GetDatas;
import com.beldalio.video.maker.cropping.Cropphotos;
import com.beldalio.video.maker.vieweradpts.VerticalSlidingPanel.SlideState;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.MediaItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicviwerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    @Before
    public void freshSlots() {
        // The slot lists are static, so each test starts with them empty and slot 0 chosen.
        Picviwer.photoSlots.clear();
        Picviwer.selectedImages.clear();
        Picviwer.imagePaths.clear();
        Picviwer.selectedIndex = 0;
    }

    /** Start → catalogue → the first theme (duo.zip: 2 photos) → its preview → Create → Picviwer. */
    public static Picviwer reach() throws Exception {
        TestDevice.prepare(true);
        MainThemes themes = TestDevice.openCatalogue();
        // Waits until the grid has a child before tapping the first cell's image.
        TestDevice.until(() -> themes.recyclerView != null && themes.recyclerView.getChildCount() > 0);
        themes.recyclerView.getChildAt(0).findViewById(R.id.img_view).performClick();
        Videopreview preview = TestDevice.next(themes);
        preview.findViewById(R.id.btnCreateVideo).performClick();
        // Create starts Picviwer only after its own asynchronous work, so the test waits for the
        // start intent first.
        TestDevice.until(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Picviwer picviwer = TestDevice.next(preview);
        TestDevice.until(() -> picviwer.photosRecycler != null);
        // 300 ms lets the album, photo and slot lists lay out.
        TestDevice.idle(300);
        return picviwer;
    }

    /** Taps the photo at this grid position once Glide has shown it, and builds the Cropphotos it opens. */
    public static Cropphotos tapPhoto(Picviwer p, int position) throws Exception {
        // position is a child index, so it is valid only for rows that are laid out.
        ImageView thumbnail = p.folderRightRecycler.getChildAt(position).findViewById(R.id.imgselect);
        TestDevice.until(() -> thumbnail.getDrawable() != null);
        p.folderRightRecycler.getChildAt(position).findViewById(R.id.mView1).performClick();
        return TestDevice.next(p);
    }

    /** Hands what Cropphotos finished with back to Picviwer, as the framework does. */
    public static void giveBack(Picviwer p, Cropphotos crop) throws Exception {
        // An intent naming Cropphotos matches the one Picviwer started, which is how the shadow
        // finds the request code; the code and data are those Cropphotos set before finishing.
        shadowOf(p).receiveResult(new Intent(p, Cropphotos.class), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        TestDevice.idle(200);
    }

    /** Fills the chosen slot as a user does: a photo tap, Done in Cropphotos. */
    static void fill(Picviwer p, int position) throws Exception {
        Cropphotos crop = tapPhoto(p, position);
        crop.findViewById(R.id.btnDone).performClick();
        // Done finishes Cropphotos asynchronously, so the test waits for it before reading its
        // result.
        TestDevice.until(crop::isFinishing);
        giveBack(p, crop);
    }

    /** Create → the quality dialog → this quality (-1: as shown) → OK; waits for the render's end. */
    static AlertDialog create(Picviwer p, int quality, List<String> progress) throws Exception {
        p.findViewById(R.id.btnCreateVideo).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Items are 0 HIGH, 1 MEDIUM and 2 LOW; with -1 the item already chosen in the dialog is
        // kept.
        if (quality >= 0) {
            shadowOf(dialog).clickOnItem(quality);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.idle(100);
        // Each time the wait is checked, the current progress text is recorded if it is new,
        // keeping first-seen order, until the loading dialog closes.
        TestDevice.until(() -> {
            String text = p.progressText.getText().toString();
            if (!progress.contains(text)) progress.add(text);
            return !p.loadingDialog.isShowing();
        });
        return dialog;
    }

    /** ffprobe's streams, size and length of the rendered video, its x264 crf, then deletes it. */
    static String facts(Picviwer p) throws Exception {
        File video = new File(p.outputPath);
        // With csv=p=0, each stream and then the duration print on lines that are joined here, for
        // example "video,64,64 audio,44100 1.000000".
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type,width,height,sample_rate:format=duration", "-of", "csv=p=0", video.getPath()).start();
        String facts = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().replace('\n', ' ');
        // x264 writes its options as text into the stream, so reading the bytes as Latin-1 finds a
        // string such as "crf=12.0".
        Matcher crf = Pattern.compile("crf=[0-9.]+").matcher(new String(Files.readAllBytes(video.toPath()), StandardCharsets.ISO_8859_1));
        facts += crf.find() ? " " + crf.group() : "";
        assertTrue(video.delete());
        return facts;
    }

    /** A theme folder of one's own: system_log.json with these images, initial inputs, b and c; and music.m4a. */
    File theme(String images, String inputs, String b, String c) throws Exception {
        File folder = tmp.newFolder();
        // One second of 44.1 kHz sine, written under the file name that MUSIC refers to.
        TestDevice.ffmpeg("-f", "lavfi", "-i", "sine=r=44100", "-t", "1", new File(folder, "music.m4a").getPath());
        // Each image entry takes w and h from a "WxH" size and input options that loop the still
        // for one second.
        String image = "{'w':'%s','h':'%s','prefix':['-loop','1','-t','1','-i'],'postfix':[]}";
        StringBuilder list = new StringBuilder();
        for (String size : images.split(" ")) {
            list.append(list.length() > 0 ? "," : "").append(String.format(image, size.split("x")[0], size.split("x")[1]));
        }
        // b holds the given filter string and c the given arguments; d sets a one-second yuv420p
        // libx264 output cut at the shortest input.
        String json = "{'images':[" + list + "],'initial_inputs':[" + inputs + "],'a':['{system}'],'b':['" + b
                + "'],'c':[" + c + "],'d':['-t','1','-pix_fmt','yuv420p','-c:v','libx264','-shortest']}";
        // Single quotes become double quotes to make valid JSON, so no value passed in may itself
        // contain a single quote.
        Files.write(new File(folder, "system_log.json").toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        return folder;
    }

    /**
     * Initial input naming the theme's music.m4a, opened with -i.
     */
    static final String MUSIC = "{'name':'music.m4a','prefix':['-i'],'postfix':[]}";
    /**
     * Scales input 0's video to 64x64 into [out]; the brace placeholders here and in MAP_AUDIO are
     * left for Picviwer to fill.
     */
    static final String SCALE = "[0:v]scale=64:64,{sarlog}=1[out]";
    static final String MAP_AUDIO = "'{dashcode}','[out]','{dashcode}','1:a','2:a'";

    /** For rule tests: Picviwer on a theme folder, as Videopreview leaves GetDatas; each slot filled with a photo. */
    Picviwer start(File theme, int count, boolean fill) throws Exception {
        TestDevice.prepare(true);
        // Leaves GetDatas as Videopreview would: images loaded, the template path set and the
        // image count set.
        GetDatas.instance.loadImages();
        GetDatas.instance.templatePath = theme.getPath();
        GetDatas.instance.imageCount = count;
        Picviwer p = Robolectric.buildActivity(Picviwer.class, new Intent(GetDatas.instance, Picviwer.class)).setup().get();
        TestDevice.until(() -> p.photosRecycler != null);
        TestDevice.idle(300);
        for (int i = 0; fill && i < count; i++) {
            File photo = new File(tmp.getRoot(), "photo" + i + ".jpg");
            TestDevice.ffmpeg("-f", "lavfi", "-i", "testsrc=s=64x64", "-frames:v", "1", photo.getPath());
            // Each slot gets its own 64x64 test pattern, filled as a finished Cropphotos would
            // fill it.
            crop(p, photo.getPath());
        }
        return p;
    }

    static void crop(Picviwer p, String path) {
        // Calls onActivityResult directly with request code 100 and the path under "cropUrl"; the
        // path need not exist, as the slot tests' "a" and "b" show.
        p.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("cropUrl", path));
    }

    static String checkedAlbum(RecyclerView albums) {
        // Only laid-out rows are searched, and null means no row is checked.
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            if (((CheckBox) row.findViewById(R.id.imgChk)).isChecked()) {
                return ((TextView) row.findViewById(R.id.txtALbum)).getText().toString();
            }
        }
        return null;
    }

    static int frame(Picviwer p, int slot) {
        // fl_image_selected is visible only on the chosen slot.
        return p.photosRecycler.getChildAt(slot).findViewById(R.id.fl_image_selected).getVisibility();
    }

    @Test
    public void showsTheSlotsTheAlbumsTheirPhotosAndTheSlidingPanel() throws Exception {
        File holiday = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Holiday");
        holiday.mkdirs();
        // A Holiday album holding one 300x500 picture sits alongside the device's Camera album,
        // which the counts below give three photos.
        TestDevice.ffmpeg("-f", "lavfi", "-i", "testsrc=s=300x500", "-frames:v", "1", new File(holiday, "h.jpg").getPath());
        Picviwer p = reach();
        assertEquals("This requires 2 images", p.requirementText.getText().toString());

        // Each album name is followed by its photo count; which album is checked first is not
        // fixed, so the expected count is looked up by name.
        List<String> counts = Arrays.asList("Camera", "3", "Holiday", "1");
        assertEquals(2, p.folderLeftRecycler.getChildCount());
        String shown = checkedAlbum(p.folderLeftRecycler);
        assertEquals(counts.get(counts.indexOf(shown) + 1), String.valueOf(p.folderRightRecycler.getChildCount()));
        String other = shown.equals("Camera") ? "Holiday" : "Camera";
        for (int i = 0; i < 2; i++) {
            View row = p.folderLeftRecycler.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtALbum)).getText().toString().equals(other)) {
                row.findViewById(R.id.mView1).performClick();
            }
        }
        TestDevice.idle(300);
        assertEquals(other, checkedAlbum(p.folderLeftRecycler));
        assertEquals(counts.get(counts.indexOf(other) + 1), String.valueOf(p.folderRightRecycler.getChildCount()));

        View panel = p.slidingPanel.getChildAt(1);
        // Two clicks expand and then collapse the panel; the third expands it again, and its
        // animation needs 200 ms.
        p.findViewById(R.id.relHeader2).performClick();
        p.findViewById(R.id.relHeader2).performClick();
        assertEquals(SlideState.COLLAPSED, p.slidingPanel.slideState);
        p.findViewById(R.id.relHeader2).performClick();
        TestDevice.idle(200);
        assertEquals(SlideState.EXPANDED, p.slidingPanel.slideState);
        assertEquals(0, panel.getTop());
        assertEquals(View.GONE, p.selectImageLayout.getVisibility());
        // Back with the panel expanded collapses it instead of closing the screen.
        p.onBackPressed();
        TestDevice.idle(200);
        assertFalse(p.isFinishing());
        assertEquals(SlideState.COLLAPSED, p.slidingPanel.slideState);
        // Collapsed, the panel's top sits one header height above its bottom.
        assertEquals(p.slidingPanel.getHeight() - p.findViewById(R.id.relHeader2).getHeight(), panel.getTop());
        assertEquals(View.VISIBLE, p.selectImageLayout.getVisibility());

        assertEquals(2, p.photosRecycler.getChildCount());
        // Slot 0 starts as the chosen slot, and tapping slot 1 moves both selectedIndex and the
        // frame.
        assertEquals(View.VISIBLE, frame(p, 0));
        assertEquals(View.GONE, frame(p, 1));
        p.photosRecycler.getChildAt(1).performClick();
        TestDevice.idle(200);
        assertEquals(1, Picviwer.selectedIndex);
        assertEquals(View.GONE, frame(p, 0));
        assertEquals(View.VISIBLE, frame(p, 1));
    }

    @Test
    public void clearEmptiesTheSelectionAndCreateWantsEverySlot() throws Exception {
        Picviwer p = reach();
        // A photo tap clears the selection itself before cropping, so the selection is set here.
        MediaItem item = GetDatas.instance.getAlbumImages(GetDatas.instance.bucketId).get(0);
        GetDatas.instance.selectedItems.add(item);
        // selectedCount is raised along with the list, so the cell's count reads "1".
        item.selectedCount++;
        p.galleryAdapter.notifyDataSetChanged();
        TestDevice.idle(200);
        TextView count = p.folderRightRecycler.getChildAt(0).findViewById(R.id.txtALbum);
        assertEquals("1", count.getText().toString());
        p.findViewById(R.id.btnClear).performClick();
        TestDevice.idle(200);
        assertTrue(GetDatas.instance.selectedItems.isEmpty());
        assertEquals("", count.getText().toString());
        assertEquals("0", p.totalText.getText().toString());

        // With only one of the two slots filled, Create refuses with a toast and never builds the
        // quality dialog.
        fill(p, 0);
        p.findViewById(R.id.btnCreateVideo).performClick();
        assertEquals("Please select all image first!", ShadowToast.getTextOfLatestToast());
        assertNull(p.qualityDialog);
    }

    @Test
    public void createRendersTheVideoWithFfmpegAndOpensIt() throws Exception {
        Picviwer p = reach();
        fill(p, 0);
        fill(p, 1);
        List<String> progress = new ArrayList<>();
        AlertDialog dialog = create(p, 0, progress);
        assertEquals("Save Video Quality", shadowOf(dialog).getTitle().toString());
        assertEquals(Arrays.asList("HIGH", "MEDIUM", "LOW"), Arrays.asList(shadowOf(dialog).getItems()));
        // Progress ends at 100% after at least one earlier value.
        assertEquals("100%", progress.get(progress.size() - 1));
        assertTrue(progress.size() > 1);

        Intent share = shadowOf(p).getNextStartedActivity();
        assertEquals(Shareactivty.class.getName(), share.getComponent().getClassName());
        assertEquals(p.outputPath, share.getStringExtra(Intent.EXTRA_TEXT));
        // The render is saved under DCIM/LyricalVideoStatus, and its path is passed to
        // Shareactivty as EXTRA_TEXT.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "LyricalVideoStatus"),
                new File(p.outputPath).getParentFile());
        // Two photos on this theme give 270x480 video, 44.1 kHz audio and four seconds at HIGH's
        // crf of 12.
        assertEquals("video,270,480 audio,44100 4.000000 crf=12.0", facts(p));
    }

    @Test
    public void backClearsTheSharedSelectionState() throws Exception {
        Picviwer p = reach();
        fill(p, 0);
        // Filling slot 0 moves the choice on to slot 1.
        assertEquals(1, Picviwer.selectedIndex);
        p.onBackPressed();
        assertTrue(p.isFinishing());
        assertTrue(Picviwer.selectedImages.isEmpty() && Picviwer.imagePaths.isEmpty() && Picviwer.photoSlots.isEmpty());
        assertEquals(0, Picviwer.selectedIndex);
        assertTrue(GetDatas.instance.selectedItems.isEmpty());
        // Clearing the selection still leaves the album listing its three photos.
        assertEquals(3, GetDatas.instance.getAlbumImages(GetDatas.instance.bucketId).size());
    }

    @Test
    public void slotsFillInPlaceAndTheNextEmptySlotIsChosen() throws Exception {
        // Three slots sized 100x200, 300x400 and 500x600, with no initial inputs and no slot
        // filled.
        Picviwer p = start(theme("100x200 300x400 500x600", "", SCALE, ""), 3, false);
        assertEquals("This requires 3 images", p.requirementText.getText().toString());
        crop(p, "a");
        // The first crop fills slot 0 and moves the choice to the next empty slot, 1.
        assertEquals(Arrays.asList("a", "", ""), Picviwer.selectedImages);
        assertEquals(1, Picviwer.selectedIndex);
        p.photosRecycler.getChildAt(2).performClick();
        // With slot 2 chosen, openCropper takes the crop size from the third image, 500x600.
        p.openCropper(Uri.parse("x"));
        assertEquals(500, GetDatas.instance.cropWidth);
        assertEquals(600, GetDatas.instance.cropHeight);
        crop(p, "c");
        assertEquals(Arrays.asList("a", "", "c"), Picviwer.selectedImages);
        // Filling slot 2 moves the choice back to slot 1, the only slot still empty.
        assertEquals(1, Picviwer.selectedIndex);
        crop(p, "b");
        // Once every slot is full, the choice stays where it was.
        assertEquals(1, Picviwer.selectedIndex);
        TestDevice.idle(200);
        p.photosRecycler.getChildAt(0).performClick();
        crop(p, "d");
        // Slot 0 is refilled in place, replacing "a", and imagePaths follows selectedImages.
        assertEquals(Arrays.asList("d", "b", "c"), Picviwer.selectedImages);
        assertEquals(Arrays.asList("d", "b", "c"), Picviwer.imagePaths);
        assertEquals(0, Picviwer.selectedIndex);

        // Created again, as on rotation: the slots are kept, not added twice.
        Picviwer again = Robolectric.buildActivity(Picviwer.class, p.getIntent()).setup().get();
        TestDevice.until(() -> again.photosRecycler != null);
        // The requirement text is rebuilt from GetDatas, while the static slot lists keep their
        // three entries.
        assertEquals("This requires 3 images", again.requirementText.getText().toString());
        assertEquals(Arrays.asList("d", "b", "c"), Picviwer.selectedImages);
        assertEquals(Arrays.asList("d", "b", "c"), Picviwer.imagePaths);
    }

    @Test
    public void theCommandComesFromSystemLogWithAndWithoutInitialInputs() throws Exception {
        Picviwer with = start(theme("64x64", MUSIC, SCALE, MAP_AUDIO), 1, true);
        create(with, 1, new ArrayList<>());
        // With MUSIC as an initial input and MAP_AUDIO mapping its audio, the MEDIUM render is
        // 64x64 with 44.1 kHz audio at crf 18.
        assertEquals("video,64,64 audio,44100 1.000000 crf=18.0", facts(with));
        // The slot lists are static, so they are cleared before a second Picviwer is built.
        freshSlots();
        Picviwer without = start(theme("64x64 64x64", "", "[0:v][1:v]hstack[out]", "'{dashcode}','[out]'"), 2, true);
        create(without, 1, new ArrayList<>());
        // Two 64x64 photos stacked side by side give 128x64 video, and with no initial inputs
        // there is no audio stream.
        assertEquals("video,128,64 1.000000 crf=18.0", facts(without));
    }

    @Test
    public void qualitySetsTheCrf() throws Exception {
        Picviwer p = start(theme("64x64", "", SCALE, "'{dashcode}','[out]'"), 1, true);
        for (String crf : new String[]{"12.0", "18.0", "23.0"}) {
            // A crf's index in the list is its dialog item: 12 is HIGH, 18 MEDIUM and 23 LOW.
            create(p, Arrays.asList("12.0", "18.0", "23.0").indexOf(crf), new ArrayList<>());
            assertTrue(facts(p).endsWith("crf=" + crf));
        }
        // Opened again after LOW, the dialog shows HIGH, and OK makes HIGH.
        create(p, -1, new ArrayList<>());
        assertTrue(facts(p).endsWith("crf=12.0"));
    }

    @Test
    public void chosenAudioTakesTheMapOfCFourInsteadOfCThree() throws Exception {
        File audio = new File(tmp.getRoot(), "chosen.m4a");
        TestDevice.ffmpeg("-f", "lavfi", "-i", "sine=r=22050", "-t", "1", audio.getPath());
        Picviwer p = start(theme("64x64", MUSIC, SCALE, MAP_AUDIO), 1, true);
        create(p, 2, new ArrayList<>());
        // Without a chosen audio the theme's 44.1 kHz music is used; once audioSelected and
        // audioFile are set, the 22.05 kHz file is used instead, so the sample rate shows which
        // input was mapped.
        assertEquals("video,64,64 audio,44100 1.000000 crf=23.0", facts(p));
        GetDatas.instance.audioSelected = true;
        p.audioFile = audio;
        create(p, 2, new ArrayList<>());
        assertEquals("video,64,64 audio,22050 1.000000 crf=23.0", facts(p));
    }

    @Test
    public void aFailingCommandIsToldAndClosesTheDialog() throws Exception {
        Picviwer p = start(theme("64x64", "", "[0:v]nosuchfilter[out]", "'{dashcode}','[out]'"), 1, true);
        create(p, 0, new ArrayList<>());
        // An unknown filter makes ffmpeg fail: a toast is shown, the dialog closes, the progress
        // flag clears, nothing starts and no output file is left behind.
        assertEquals("Video creation failed, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(p.loadingDialog.isShowing());
        assertFalse(GetDatas.progressShown);
        assertNull(shadowOf(p).getNextStartedActivity());
        assertFalse(new File(p.outputPath).exists());

        // A template naming more images than the theme has slots: no command can be built.
        freshSlots();
        // Reset so the toast checked below can only come from this screen.
        ShadowToast.reset();
        Picviwer more = start(theme("64x64 64x64", "", SCALE, "'{dashcode}','[out]'"), 1, true);
        more.findViewById(R.id.btnCreateVideo).performClick();
        // Confirms the dialog with the quality that is already chosen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.idle(100);
        assertEquals("Video creation failed, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(more.loadingDialog.isShowing());
    }
}
