/*
 * Application subclass that holds process-wide state for the video maker: static fields with
 * category feed URLs and UI flags, and instance fields for the current selection, output settings
 * and template details. On creation it stores itself in the static instance field, indexes the
 * device's images by bucket when storage permission allows, records the first launch time once,
 * and registers an AppOpenManager for lifecycle events. loadImages fills bucketIds and
 * albumsByBucket. getAlbumImages reads that index, and reset clears the selection before
 * rebuilding it. isNetworkAvailable is a static helper that needs only a Context.
 */
package com.beldalio.video.maker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import util.UrlBuilder;

import com.lornetra.my.photo.love.lyrical.status.videomaker.Album;
import com.lornetra.my.photo.love.lyrical.status.videomaker.AppOpenManager;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import model.MediaItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import media.MediaInfo;

import androidx.multidex.MultiDexApplication;
import androidx.multidex.MultiDex;
import androidx.lifecycle.ProcessLifecycleOwner;

public class GetDatas extends MultiDexApplication {

    public static boolean initialized;
    public static String currentCategory;
    public static String themeFolderPath;
    public static boolean downloading;
    public static boolean progressShown;
    public static boolean adShown;
    public static boolean moreAppsFlag;
    /**
     * Starts as an empty string, so readers never see null before the first assignment.
     */
    public static String currentText = "";
    public static String lyricsUrl;
    public static String loveUrl;
    public static String birthdayUrl;
    public static String creativeMindUrl;
    public static String partiallyUrl;
    public static String ganeshaUrl;
    public static String festivalUrl;
    public static String krishnaUrl;
    public static String anniversaryUrl;
    public static String motherFatherUrl;
    public static String goodNightMorningUrl;
    public static String friendshipUrl;
    public static String congratulationUrl;
    public static String englishUrl;
    public static String punjabiUrl;
    public static String tamilUrl;
    public static String magicEffectUrl;
    public static String dialogueUrl;
    public static String babyUrl;
    public static String mahadevUrl;
    public static String hanumanjiUrl;

    static {
        // Each feed URL is built once, during class initialisation. UrlBuilder.build gets the same
        // encoded base string, the two scheme strings, a StringBuilder and a category-specific
        // relative JSON path. Only that path differs between the assignments.
        StringBuilder builder = new StringBuilder();
        // Reading this static field makes Album's class initialisation run before the
        // Album.decrypt calls below.
        AdManagerInterstitialAd interstitialAd = Album.interstitialAd;
        // This first call reuses the builder created above. Every later call passes a fresh
        // StringBuilder.
        magicEffectUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", builder, "Magic_Effect1/magiceffect.json");
        dialogueUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Dialogue/dialogue.json");
        babyUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Baby/baby.json");
        lyricsUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Lyrics/lyrics.json");
        loveUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Love/lovetest.json");
        birthdayUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Happy_Birthday/birthday.json");
        Album.decrypt("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi").replace("http://", "https://");
        creativeMindUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Creative_Mind/creative_mind.json");
        partiallyUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "partically/partically.json");
        ganeshaUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Ganesha1/ganesha.json");
        Album.decrypt("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi").replace("http://", "https://");
        festivalUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Festival1/festival.json");
        krishnaUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Krishna1/krishna1.json");
        anniversaryUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Anniversary/anniversary.json");
        motherFatherUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Mother_Father/mother_father.json");
        goodNightMorningUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "GoodNight_Morning/good_night_morning.json");
        friendshipUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Friendship/friendship.json");
        congratulationUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Congratulation/congratulation.json");
        englishUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "English/english.json");
        punjabiUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Punjabi/punjabi.json");
        tamilUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Tamil/tamil.json");
        mahadevUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Mahadev/mahadev.json");
        hanumanjiUrl = UrlBuilder.build("gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi", "http://", "https://", new StringBuilder(), "Hanumanjis/hanumanji.json");
    }

    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static GetDatas instance;
    public static String lastSelectedAlbum = null;

    /**
     * Reports whether the active network can be used, with a different platform API on each side
     * of Android M.
     */
    public static boolean isNetworkAvailable(Context context) {
        // The initial true is always overwritten by one of the two branches below.
        boolean hasInternet = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // A missing active network yields null capabilities and so false. A network that is
            // connected but not validated also reports false.
            hasInternet = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Before M a network that is still connecting already counts as available.
            hasInternet = (networkInfo != null && networkInfo.isConnectedOrConnecting());
        }

        return hasInternet;

    }

    /**
     * Distinct bucket ids in first-seen order. Because rows arrive newest first, buckets are
     * ordered by their newest non-GIF image.
     */
    public ArrayList<String> bucketIds;
    public String outputPath = "";
    /**
     * Final and only ever cleared in place, so references held elsewhere see the same list emptied
     * by reset.
     */
    public final ArrayList<MediaItem> selectedItems = new ArrayList<>();
    public MediaInfo selectedAudio;
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Maps a bucket id to that bucket's non-GIF images, newest first. Each loadImages call
     * replaces it with a new map.
     */
    public HashMap<String, ArrayList<MediaItem>> albumsByBucket;
    public Boolean enabled = Boolean.FALSE;
    public int gridColumns = 1;
    public boolean selectionEnabled = false;
    /**
     * Integer.MAX_VALUE places no cap on the selection until another value is assigned.
     */
    public int maxSelection = Integer.MAX_VALUE;
    /**
     * The 540 by 960 default is a 9:16 portrait frame (540 / 960 = 0.5625 = 9 / 16).
     */
    public int width = 540;
    public int height = 960;
    public String languageCode = "";
    public String media_name = "";
    public String musicPath = "";
    public String bucketId = "";
    public String bucketName = "";

    public String thumbnailPath = "";

    public String videoname = "";

    public String username = "";

    public String templateName = "";

    public String filtername = "";

    public String shareText = "";

    public String videoLink;
    public String filterZip;
    public String size;
    public String song;
    public String artist;
    public String album;
    public String creditBy;
    public String uploadBy;
    public String description;
    public String categoryName;
    public String templatePath;
    public int imageCount;
    public int cropWidth;
    public int cropHeight;
    public int startIndex;
    public boolean audioSelected;

    public static void logMemoryUsage() {
        // Byte counts are divided by 1048576 (1024 × 1024) to get megabytes, e.g. 3145728 bytes
        // gives 3.0. The formatter below prints exactly two decimals.
        Double usedMemInMB =
                Debug.getNativeHeapAllocatedSize() / 1048576.0;
        Double maxHeapSizeInMB =
                1048576 / 1048576.0;
        Double heapSizeInMB =
                Debug.getNativeHeapSize() / 1048576.0;
        Double heapFreeSizeInMB =
                Debug.getNativeHeapFreeSize() / 1048576.0;
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);


    }

    /**
     * The album map is dropped before loadImages assigns a fresh one. System.gc only requests a
     * collection and does not force one.
     */
    public void reset() {
        this.selectedPaths.clear();
        this.albumsByBucket = null;
        this.selectedItems.clear();
        System.gc();
        loadImages();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install needs the attached base context, so it runs after the super call.
        MultiDex.install(this);
    }

    @SuppressLint("Range")
    public void loadImages() {
        this.bucketIds = new ArrayList();
        this.albumsByBucket = new HashMap();
        String[] projection = new String[]{"_data", "_id", "bucket_display_name", "bucket_id", "datetaken"};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
        // An empty result skips the loop, leaving bucketIds and albumsByBucket empty but non-null.
        if (cursor.moveToFirst()) {
            int displayNameColumn = cursor.getColumnIndex("bucket_display_name");
            int mBucketIdColumn = cursor.getColumnIndex("bucket_id");
            // bucketId is taken from the newest row before the GIF filter runs. It can therefore
            // name a bucket whose only image is a GIF, and getAlbumImages then returns an empty
            // list for it.
            bucketId = cursor.getString(mBucketIdColumn);
            do {
                MediaItem mediaItem = new MediaItem();
                mediaItem.path = cursor.getString(cursor.getColumnIndex("_data"));
                // In a do-while, continue jumps to the moveToNext condition, so GIF rows are
                // skipped without ending the loop.
                if (mediaItem.path.endsWith(".gif")) {
                    continue;
                }
                String mBucketNameValue = cursor.getString(displayNameColumn);
                String mBucketIdValue = cursor.getString(mBucketIdColumn);

                // contains is a linear scan. It keeps each bucket id once, in the position of its
                // first row.
                if (!bucketIds.contains(mBucketIdValue)) {
                    bucketIds.add(mBucketIdValue);
                }

                // Example: two rows from one bucket create the list on the first row and append to
                // it on the second. The put then stores the same list object again.
                ArrayList<MediaItem> mediaItemArrayList = albumsByBucket.get(mBucketIdValue);
                if (mediaItemArrayList == null) {
                    mediaItemArrayList = new ArrayList<>();
                }
                mediaItem.bucketName = mBucketNameValue;
                mediaItemArrayList.add(mediaItem);
                albumsByBucket.put(mBucketIdValue, mediaItemArrayList);
            }
            while (cursor.moveToNext());
        }
        // Closed only after every row has been read, since MediaItem keeps copied strings, not the
        // cursor.
        cursor.close();
    }

    /**
     * Unknown ids get a new empty list that is not stored in albumsByBucket, so adding to it
     * leaves the map unchanged.
     */
    public ArrayList<MediaItem> getAlbumImages(String bucketId) {
        ArrayList<MediaItem> images = this.albumsByBucket.get(bucketId);
        if (images == null) {
            images = new ArrayList();
        }
        return images;
    }

    public void removeItem(int position) {
        // Positions at or past the end are ignored, and callers must pass a non-negative index.
        // The removed item's selectedCount drops by one, e.g. from 2 to 1.
        if (position < this.selectedItems.size()) {
            --this.selectedItems.remove(position).selectedCount;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationContext();

        // Set before the image scan, so code reaching the static instance during startup finds
        // this object.
        instance = this;
        PreferenceManager.getDefaultSharedPreferences(this);

        // Below Android M, permissions were granted at install, so images always load. On M and
        // later they load only if WRITE_EXTERNAL_STORAGE is already granted; otherwise both index
        // fields stay null until loadImages or reset runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // FIRST_LAUNCH holds the epoch milliseconds of the first run and is never overwritten
        // afterwards.
        if (!prefs.contains("FIRST_LAUNCH")) {
            prefs.edit().putLong("FIRST_LAUNCH", new Date().getTime()).apply();
        }

        // One AppOpenManager instance receives both per-activity callbacks and process-wide
        // lifecycle events, so both share its state.
        AppOpenManager appOpenManager = new AppOpenManager();
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);

    }
}
