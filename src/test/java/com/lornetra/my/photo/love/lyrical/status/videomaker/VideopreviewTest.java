/*
 * Tests the theme preview screen reached by tapping a catalogue cell: its looping video player,
 * the info dialog with credits and report form, sharing the preview video, and creating a video by
 * downloading and unpacking the theme zip before Picviwer opens. Failures are provoked by pointing
 * the screen's data holder at a stopped theme server or at a local server that cuts a chunked
 * reply short. Waits use TestDevice.until, which runs the main looper between polls. The theme
 * server must be started before any test so the app reads its address.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.beldalio.video.maker.GetDatas;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.storage.LyricalStorage;
import player.VideoPlayer;
import source.LoopingSource;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class VideopreviewTest {
    @BeforeClass
    public static void server() throws Exception {
        TestDevice.startServer();
    }

    /**
     * Clicks the thumbnail of the catalogue cell at the given position and builds the Videopreview
     * that the click started.
     */
    static Videopreview tap(MainThemes themes, int position) throws Exception {
        MainThemesTest.cell(themes, position).thumbnail.performClick();
        return TestDevice.next(themes);
    }

    /** The address of a theme server that has stopped, as when the phone went offline. */
    static String stopped() throws Exception {
        // Binds a server to the site folder and then stops it, so its address no longer answers,
        // as a phone that went offline.
        ThemeServer server = new ThemeServer(new File(TestDevice.SITE));
        server.stop();
        return server.base;
    }

    /** The address of a server that answers every request with headers and part of a chunk, then drops the connection. */
    static String dropping() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            // Keeps accepting until accept throws an IOException, for example once the socket is
            // closed, which ends the thread.
            while (true) {
                try {
                    Socket socket = server.accept();
                    // Each connection is answered on its own thread so one slow client does not
                    // hold up later accepts.
                    Thread answer = new Thread(() -> {
                        try (Socket s = socket) {
                            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                            // Skips the request lines up to the blank line that ends the headers;
                            // if the client closes first, readLine gives null and the catch
                            // swallows the exception.
                            while (!in.readLine().isEmpty()) { }
                            // The chunk header 400 is hex for 1024 bytes, but only 100 are sent
                            // before try-with-resources closes the socket, so the client sees the
                            // body end mid-chunk.
                            s.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n"
                                    + "x".repeat(100)).getBytes(StandardCharsets.US_ASCII));
                        } catch (Exception e) { }
                    });
                    // Daemon threads do not keep the JVM alive after the tests end.
                    answer.setDaemon(true);
                    answer.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        // Ends in a slash so callers append a path such as zips/cut.zip.
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /** Clicks Create and records the loading dialog's texts until the next screen is started. */
    static List<String> create(Videopreview preview) throws Exception {
        List<String> texts = new ArrayList<>();
        // Added before the click so every text set on the loading dialog afterwards is captured,
        // one entry per change.
        preview.loadingText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        preview.findViewById(R.id.btnCreateVideo).performClick();
        // Polls for up to 60 s until some activity start is recorded; the texts are returned even
        // if that never happens, leaving the asserts to fail.
        TestDevice.until(() -> shadowOf(preview).peekNextStartedActivity() != null);
        return texts;
    }

    @Test
    public void thePlayerGetsTheThemesVideoLinkAndLoops() throws Exception {
        Videopreview preview = tap(MainThemesTest.catalogue(), 0);
        VideoPlayer player = preview.player;
        // The view must show this same player instance.
        assertSame(player, preview.playerView.getPlayer());
        assertTrue(player.getSource() instanceof LoopingSource);
        // For cell 0 the source is the server base address plus media/preview.mp4.
        assertEquals(System.getProperty("themes.base.url") + "media/preview.mp4", player.getSource().getUri().toString());
        assertEquals(1, player.getRepeatMode());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void theInfoDialogShowsTheCreditsAndItsReportFormWorks() throws Exception {
        // Position 2 is the third theme, whose credit fields end in 3.
        Videopreview preview = tap(MainThemesTest.catalogue(), 2);
        preview.findViewById(R.id.imgInfo).performClick();
        Dialog info = preview.infoDialog;
        assertTrue(info.isShowing());
        // Opening the info dialog pauses playback.
        assertFalse(preview.player.getPlayWhenReady());
        int[] ids = {R.id.songTxtTitle2, R.id.albumTxtTitle2, R.id.artistTxtTitle2, R.id.credittoTxtTitle2,
                R.id.uploadTxtTitle2, R.id.descTxtTitle2};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(((TextView) info.findViewById(id)).getText()).append('|');
        }
        // The fields are joined with | so one assert checks all six, in order.
        assertEquals("Before_After song 3|Album 3|Artist 3|Credit name|Uploader name|Theme 3 description|", shown.toString());
        info.findViewById(R.id.btnReportDone).performClick();
        // Done with no reason checked only toasts and leaves the dialog open.
        assertEquals("Please choose a reason", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isShowing());
        info.findViewById(R.id.CopyrightChkTitle).performClick();
        info.findViewById(R.id.SexualChkTitle).performClick();
        assertFalse(preview.copyrightCheckBox.isChecked());
        info.findViewById(R.id.OthersChkTitle).performClick();
        assertFalse(preview.sexualCheckBox.isChecked());
        assertTrue(preview.othersCheckBox.isChecked());
        info.findViewById(R.id.btnReportDone).performClick();
        assertEquals("Report submitted", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isShowing());
        // Once a report is sent the dialog closes and playback resumes.
        assertTrue(preview.player.getPlayWhenReady());

        preview.findViewById(R.id.imgInfo).performClick();
        assertTrue(preview.infoDialog.isShowing());
        // The dialog is read again through the field rather than the earlier local, and its back
        // icon also closes it and resumes playback.
        preview.infoDialog.findViewById(R.id.imgBackApps123).performClick();
        assertFalse(preview.infoDialog.isShowing());
        assertTrue(preview.player.getPlayWhenReady());
    }

    @Test
    public void shareDownloadsThePreviewIntoTheVideoFolderAndOpensAChooserWithAFileProviderUri() throws Exception {
        Videopreview preview = tap(MainThemesTest.catalogue(), 0);
        // Keeps the player from before the share; at the end it must be released while the player
        // then in use is not stopped.
        VideoPlayer stopped = preview.player;
        preview.findViewById(R.id.txtShareVideo13).performClick();
        assertTrue(preview.loadingDialog.isShowing());
        // Sharing shows the loading dialog and stops playback right away.
        assertTrue(preview.player.isStopped());
        TestDevice.until(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The shared file goes out as a content URI under the app's file provider authority, not
        // as a file path.
        assertEquals(preview.getString(R.string.file_provider_authority), uri.getAuthority());
        assertEquals(LyricalStorage.getVideoDir(preview), preview.downloadedFile.getParentFile());
        byte[] video = Files.readAllBytes(new File(TestDevice.SITE, "media/preview.mp4").toPath());
        // The download must match the served preview.mp4 byte for byte.
        assertArrayEquals(video, Files.readAllBytes(preview.downloadedFile.toPath()));
        try (InputStream in = preview.getContentResolver().openInputStream(uri)) {
            // Reading through the content resolver must reach the same file, checked here by its
            // length.
            assertEquals(video.length, in.available());
        }
        assertFalse(preview.loadingDialog.isShowing());
        assertTrue(preview.player.getPlayWhenReady());
        assertFalse(preview.player.isStopped());
        assertTrue(stopped.isReleased());
    }

    @Test
    public void aShareOrThemeDownloadThatFailsIsToldAndThePreviewPlaysAgain() throws Exception {
        Videopreview preview = tap(MainThemesTest.catalogue(), 0);
        // Points the share at the stopped server so its download fails.
        preview.dataHolder.videoLink = stopped() + "media/preview.mp4";
        preview.findViewById(R.id.txtShareVideo13).performClick();
        TestDevice.until(() -> !preview.loadingDialog.isShowing());
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
        // A failed download starts no chooser.
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertTrue(preview.player.getPlayWhenReady());

        // Clears the earlier toast so the next assert cannot pass on the first failure's message.
        ShadowToast.reset();
        // The connection drops during the theme zip.
        preview.dataHolder.filterZip = dropping() + "zips/cut.zip";
        preview.findViewById(R.id.btnCreateVideo).performClick();
        assertTrue(preview.loadingDialog.isShowing());
        TestDevice.until(() -> !preview.loadingDialog.isShowing());
        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertFalse(preview.isFinishing());
        // The screen stays open and no unpacked cut folder is left behind.
        assertFalse(new File(GetDatas.themeFolderPath, "cut").exists());
        assertTrue(preview.player.getPlayWhenReady());
        assertFalse(preview.player.isStopped());
    }

    @Test
    public void createDownloadsTheZipWithPercentProgressUnzipsItAndOpensPicviwer() throws Exception {
        Videopreview preview = tap(MainThemesTest.catalogue(), 0);
        List<String> texts = create(preview);
        // The first text is the downloading string resource, shown before any percentage.
        assertEquals(preview.getString(R.string.strig_donloding), texts.get(0));
        List<Integer> percents = new ArrayList<>();
        for (String text : texts.subList(1, texts.size())) {
            // Reduces each later text to its number; a text not in the Downloading file...N% form
            // would make valueOf throw.
            percents.add(Integer.valueOf(text.replaceAll("Downloading file\\.\\.\\.(\\d+)%", "$1")));
        }
        List<Integer> sorted = new ArrayList<>(percents);
        Collections.sort(sorted);
        // Equal to its sorted copy means the percentages never go down.
        assertEquals(sorted, percents);
        assertTrue(percents.get(0) < 100);
        assertEquals(100, (int) percents.get(percents.size() - 1));
        // The zip is unpacked under the temp zip folder as category New, theme duo, and that path
        // becomes the template path.
        File theme = new File(LyricalStorage.getTempZipDir(preview), "New/duo");
        assertEquals(theme.getPath(), preview.dataHolder.templatePath);
        assertTrue(new File(theme, "system_log.json").isFile());
        assertTrue(new File(theme, "music.m4a").isFile());
        // The downloaded duo.zip is deleted after unpacking.
        assertFalse(new File(GetDatas.themeFolderPath, "duo.zip").exists());
        assertTrue(preview.isFinishing());
        Picviwer picviwer = TestDevice.next(preview);
        assertEquals(theme.getPath(), picviwer.appData.templatePath);
        // The duo theme asks for two images.
        assertEquals(2, picviwer.appData.imageCount);
    }

    @Test
    public void aThemeAlreadyOnDiskOpensPicviwerAtOnce() throws Exception {
        MainThemes themes = MainThemesTest.catalogue();
        // The first create downloads and unpacks trio; the same cell is then tapped again.
        create(tap(themes, 1));
        Videopreview again = tap(themes, 1);
        // Offline: no connection is needed for a theme on disk.
        again.dataHolder.filterZip = stopped() + "zips/trio.zip";
        again.findViewById(R.id.btnCreateVideo).performClick();
        // Picviwer is started within the click itself, with no looper run and no download dialog.
        assertEquals(Picviwer.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertFalse(again.loadingDialog.isShowing());
        assertTrue(again.isFinishing());
        assertEquals(new File(LyricalStorage.getTempZipDir(again), "New/trio").getPath(), again.dataHolder.templatePath);
    }

    @Test
    public void progressIsTheShareOfSize() throws Exception {
        TestDevice.prepare(true);
        GetDatas data = GetDatas.instance;
        // Fills GetDatas.instance by hand because no catalogue tap happens in this test.
        data.filterZip = System.getProperty("themes.base.url") + "zips/duo.zip";
        data.videoLink = System.getProperty("themes.base.url") + "media/preview.mp4";
        // The size is set to twice the zip's length, so a full download of, say, 1000 bytes
        // against a size of 2000 ends at 1000/2000, 50%.
        data.size = "" + 2 * new File(TestDevice.SITE, "zips/duo.zip").length();
        data.categoryName = "New";
        Videopreview preview = Robolectric.buildActivity(Videopreview.class).setup().get();
        // No catalogue tap sets the theme folder here, so it is set and created by hand.
        GetDatas.themeFolderPath = new File(LyricalStorage.getTempZipDir(preview), "New").getPath();
        new File(GetDatas.themeFolderPath).mkdirs();
        List<String> texts = create(preview);
        assertEquals("Downloading file...50%", texts.get(texts.size() - 1));
    }
}
