/*
 * Tests the Album screen, which lists the videos under LyricalStorage.dcimDirectory, and the
 * Shareactivty screen that a tap opens. Before each test the device is prepared and the
 * interstitial statics are reset. Videos are generated with ffmpeg at a set length and
 * modification time. The tests then check the list's order, date text and duration text, that a
 * tap starts the share screen and sets the ad flag, and that sharing goes through a content Uri.
 * They also check how VideoListAdapter formats durations and that a video stored elsewhere leaves
 * the empty view showing.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.beldalio.video.maker.GetDatas;

import app.photopicker.VideoListAdapter;
import app.storage.LyricalStorage;
import model.VideoItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AlbumTest {
    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    @Before
    public void freshProcess() throws Exception {
        TestDevice.prepare(true);
        // Statics as a new process has them.
        Album.interstitialAd = null;
        GetDatas.adShown = false;
    }

    /**
     * Writes a solid red 32x32 clip at one frame per second for the given number of seconds,
     * creating the folder first, then sets the file's modification time.
     */
    static File video(File dir, String name, int seconds, long modified) throws Exception {
        File file = new File(dir, name + ".mp4");
        dir.mkdirs();
        TestDevice.ffmpeg("-f", "lavfi", "-i", "color=c=red:s=32x32:r=1", "-t", String.valueOf(seconds), file.getPath());
        file.setLastModified(modified);
        return file;
    }

    /**
     * Reaches the album through the catalogue's folder icon and idles 300 ms so that the list is
     * filled before it is returned.
     */
    static Album openAlbum() throws Exception {
        MainThemes themes = TestDevice.openCatalogue();
        themes.findViewById(R.id.theme1_folder).performClick();
        Album album = TestDevice.next(themes);
        TestDevice.idle(300);
        return album;
    }

    /**
     * Reads a list row's name, date and duration texts, in that order.
     */
    static String[] row(View item) {
        return new String[]{((TextView) item.findViewById(R.id.txtName)).getText().toString(),
                ((TextView) item.findViewById(R.id.txtDate)).getText().toString(),
                ((TextView) item.findViewById(R.id.txtDuration)).getText().toString()};
    }

    @Test
    public void folderIconListsTheOutputVideosNewestFirstAndATapOpensTheShareScreenAndTheInterstitial() throws Exception {
        // 3725 s is 1 h 2 min 5 s and 125 s is 2 min 5 s, so the rows show 01:02:05 and 02:05;
        // older is modified a day before newer.
        File older = video(LyricalStorage.dcimDirectory, "older", 3725, new GregorianCalendar(2024, Calendar.MARCH, 5, 9, 7, 9).getTimeInMillis());
        video(LyricalStorage.dcimDirectory, "newer", 125, new GregorianCalendar(2024, Calendar.MARCH, 6, 10, 0, 0).getTimeInMillis());
        Album album = openAlbum();
        RecyclerView list = album.recyclerView;
        assertEquals(2, list.getChildCount());
        // newer comes first, and dates show as year-month-day with 24-hour time to the second.
        assertArrayEquals(new String[]{"newer", "2024-03-06 10:00:00", "02:05"}, row(list.getChildAt(0)));
        assertArrayEquals(new String[]{"older", "2024-03-05 09:07:09", "01:02:05"}, row(list.getChildAt(1)));
        // Opening the album has already prepared the interstitial held in Album's static field.
        assertNotNull(Album.interstitialAd);

        // Tapping the second row passes its file path as EXTRA_TEXT to Shareactivty and sets
        // GetDatas.adShown.
        list.getChildAt(1).performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(Shareactivty.class.getName(), open.getComponent().getClassName());
        assertEquals(older.getPath(), open.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(GetDatas.adShown);
    }

    @Test
    public void shareScreenShowsTheTappedVideoAndSharesItThroughTheFileProvider() throws Exception {
        File clip = video(LyricalStorage.dcimDirectory, "clip", 2, System.currentTimeMillis());
        Album album = openAlbum();
        album.recyclerView.getChildAt(0).performClick();
        Shareactivty share = TestDevice.next(album);
        // The share screen's VideoView is given the tapped file's path.
        assertEquals(clip.getPath(), shadowOf(share.videoView).getVideoPath());

        share.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a content Uri whose opened size equals the clip's length.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(clip.length(), share.getContentResolver().openFileDescriptor(uri, "r").getStatSize());

        // The back button finishes the share screen.
        share.findViewById(R.id.imgExitBack).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void durationsShowMinutesAndSecondsAndHoursOnlyWhenThereAreAny() throws Exception {
        Album album = Robolectric.buildActivity(Album.class).setup().get();
        // 999 ms shows as 00:00 and 3599999 ms as 59:59, because partial seconds are dropped; the
        // hour field appears only from 3600000 ms.
        long[] millis = {999, 1000, 3599999, 3600000};
        String[] shown = {"00:00", "00:01", "59:59", "01:00:00"};
        ArrayList<VideoItem> items = new ArrayList<>();
        for (long ms : millis) {
            VideoItem item = new VideoItem();
            item.duration = ms;
            // Only the duration text is checked here.
            item.path = "missing.mp4";
            item.title = "v";
            items.add(item);
        }
        VideoListAdapter adapter = new VideoListAdapter(album, items);
        for (int i = 0; i < millis.length; i++) {
            // Each position gets its own holder, created under a bare FrameLayout parent.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(album), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(shown[i], row(holder.itemView)[2]);
        }
    }

    @Test
    public void albumWithoutOutputVideosShowsTheEmptyView() throws Exception {
        // The clip goes in DCIM/Camera rather than the output folder, so the album lists nothing.
        video(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), "elsewhere", 1, System.currentTimeMillis());
        Album album = Robolectric.buildActivity(Album.class).setup().get();
        assertEquals(0, album.mediaList.size());
        // With no videos, the no-images view is shown and the list is hidden.
        assertEquals(View.VISIBLE, album.findViewById(R.id.linearNoImages).getVisibility());
        assertEquals(View.GONE, album.recyclerView.getVisibility());
    }
}
