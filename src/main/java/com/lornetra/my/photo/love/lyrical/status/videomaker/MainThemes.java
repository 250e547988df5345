/*
 * Shows a two-column grid of video themes read from a remote JSON feed, along with a row of
 * category buttons that each write shared static storage and then open Seconthemes. onCreate first
 * sets up the banner ad when the device is online. Unless loadOwnFeed returns true, it then
 * creates the storage folders, selects the default "New" category, starts ThemeLoadTask and wires
 * the buttons and icons. ThemeLoadTask downloads the feed in the background, caches it in
 * JsonCache and turns up to ten entries into themeItems; its completion calls setupRecycler, which
 * builds the grid and a load-more listener that pages the rest of the same applications array in
 * steps of ten. Tapping a thumbnail copies that theme's fields into the shared GetDatas instance
 * and opens Videopreview.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.LyricalStorage;

import util.GridSpacingDecoration;
import util.UrlBuilder;
import util.LoadMoreListener;
import util.ThemeItem;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.beldalio.video.maker.GetDatas;

import com.bumptech.glide.load.DataSource;

import base.BaseActivity;

import com.bumptech.glide.load.engine.GlideException;

import cache.JsonCache;

import com.bumptech.glide.request.target.PreloadTarget;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainThemes extends BaseActivity {

    /**
     * Static, so it is shared by every instance of this screen. It shows the animated loading
     * splash until setupRecycler hides it.
     */
    public static ImageView loadingImage;
    /**
     * Absolute path of the temp zip directory from LyricalStorage. onCreate sets it and creates
     * the folder if it is missing.
     */
    public static String appFolderPath;
    /**
     * Label string for the chosen category. It is "New" when the screen opens, and each category
     * button overwrites it before starting Seconthemes.
     */
    public static String selectedCategory;
    public RecyclerView recyclerView;
    public ThemeAdapter themeAdapter;

    public FrameLayout adContainer;
    /**
     * The shared GetDatas.instance. A thumbnail tap writes the chosen theme's fields into it just
     * before Videopreview starts.
     */
    public GetDatas dataHolder;
    /**
     * Screen width in pixels, taken once in onCreate. onBindViewHolder uses it to size each grid
     * cell.
     */
    public int screenWidth;
    /**
     * Created only by loadBannerAd, which runs only when the network is available. When offline it
     * stays null, so the lifecycle methods check it before use.
     */
    public AdManagerAdView adView;
    /**
     * Number of entries taken for the first page. The starting 6 is always replaced by
     * ThemeLoadTask once the feed has parsed.
     */
    public int loadCount = 6;
    /**
     * Backing list of the adapter. A null entry stands for the loading row, and getItemViewType
     * maps it to view type 1.
     */
    public List<ThemeItem> themeItems = new ArrayList<>();
    /**
     * Turns false once a load-more page reaches the end of applications. While it is true, each
     * page clears the adapter's isLoading flag so scrolling can ask for another page.
     */
    public Boolean hasMore = true;
    /**
     * One text view per category button, each wired below to the same four-step handler.
     */
    public TextView  festivalCategory, particleCategory, creativeCategory, magicCategory, lyricalCategory, birthCategory, anniversaryCategory,
            babyStoryCategory, ganeshaCategory, krishnaCategory, loveCategory, dialogueCategory, motherFatherCategory, morningNightCategory,
            friendshipCategory, congratulationCategory, englishCategory, punjabiCategory, shivaCategory, tamilCategory, hanumanjiCategory;

    public ImageView menuIcon, folderIcon, settingIcon;
    /**
     * The "Applications" array of the feed. The first page and every later page read from it. It
     * stays null if the download or parse fails.
     */
    public JSONArray applications =null;
    /** The category of this screen's themes and their folder, kept from when the screen opened. */
    public String themeCategory;
    public File themeDirectory;


    /**
     * Returns to Actmainactivty with the clear flags and closes this screen. Any exception is
     * swallowed, so a failed start leaves the user here.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onBackPressed() {
        try {
            Intent main = new Intent(MainThemes.this,Actmainactivty.class);
            // setFlags replaces any existing flags, and addFlags then adds CLEAR_TOP on top of
            // them.
            main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main);
            finish();
        }catch (Exception e){}
    }

    /**
     * Seconthemes shows the category grid in its own layout and loads its own feed; the home screen
     * goes on with its feed, category buttons and icons.
     */
    public int layoutId() {
        return R.layout.themeone;
    }

    /**
     * Hook checked in onCreate. Returning true stops onCreate right after the ad setup, so the
     * folders, the default category, the feed download and all button wiring below are skipped.
     */
    public boolean loadOwnFeed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout comes from the overridable layoutId, so a subclass's layout is in place
        // before any findViewById call below.
        setContentView(layoutId());

        // Example: a screen 1080 pixels wide gives grid cells 469 pixels wide in onBindViewHolder
        // (1080 / 2.3 = 469.56, truncated).
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        try {
            dataHolder = GetDatas.instance;
            // Starts each new instance with an empty list, so the grid shows only what this
            // instance's task loads.
            themeItems = new ArrayList<>();


            // getSupportActionBar returns null when there is no action bar. The resulting
            // exception is caught and ignored, and by then the two assignments above have already
            // run.
            getSupportActionBar().hide();
        }catch (Exception e){}

        try {
            // The ad is requested only when online. When offline, the container is collapsed
            // instead so that no empty strip is reserved.
            if (GetDatas.isNetworkAvailable(getApplicationContext())) {

                // The completion listener is empty, so the banner request below does not wait for
                // initialization to finish.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) { }
                });
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
                adContainer = findViewById(R.id.ad_view_container);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density  = outMetrics.density;
                // Before the first layout pass the container usually reports width 0, so the full
                // screen width is used instead.
                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // The adaptive banner API takes its width in dp. Example: 1080 pixels at density
                // 2.75 gives 392 dp after truncation.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                loadBannerAd(adSize);
            } else {
                adContainer = findViewById(R.id.ad_view_container);
                ViewGroup.LayoutParams params = adContainer.getLayoutParams();
                // Writes height 0 into the container's existing layout params, which the first
                // layout pass of the new content view then uses.
                params.height = 0;
            }
        }catch (Exception e){}

        // Anything after this point runs only on the home screen variant.
        if (loadOwnFeed()) {
            return;
        }

        // Stays visible until setupRecycler runs. When the device is offline, setupRecycler is
        // never called, so the image stays visible.
        loadingImage = findViewById(R.id.gifViews);
        Glide.with(getApplicationContext()).load(R.drawable.loadingsplash).into(loadingImage);

        festivalCategory = findViewById(R.id.img_cat_festival);
        particleCategory = findViewById(R.id.img_cat_particle);
        loveCategory = findViewById(R.id.img_cat_love);
        birthCategory = findViewById(R.id.img_cat_birth);
        magicCategory = findViewById(R.id.img_cat_magic);
        dialogueCategory = findViewById(R.id.img_cat_dialogue);
        babyStoryCategory = findViewById(R.id.img_cat_baby);
        creativeCategory = findViewById(R.id.img_cat_creative);
        lyricalCategory = findViewById(R.id.img_cat_lyrical);
        ganeshaCategory = findViewById(R.id.img_cat_ganesha);
        krishnaCategory = findViewById(R.id.img_cat_krishna);
        anniversaryCategory = findViewById(R.id.img_cat_anniversary);
        motherFatherCategory = findViewById(R.id.img_cat_mother_father);
        morningNightCategory = findViewById(R.id.img_cat_morning_night);
        friendshipCategory = findViewById(R.id.img_cat_friendship);
        congratulationCategory = findViewById(R.id.img_cat_congratulation);
        englishCategory = findViewById(R.id.img_cat_english);
        punjabiCategory = findViewById(R.id.img_cat_punjabi);
        shivaCategory = findViewById(R.id.img_cat_shiva);
        hanumanjiCategory = findViewById(R.id.img_cat_hanumanji);
        tamilCategory = findViewById(R.id.img_cat_tamil);

        // The folder is created when missing. The result of mkdirs is not checked, so a failure
        // goes unnoticed here.
        File folder = new File(LyricalStorage.getExternalDir(MainThemes.this).getAbsolutePath());

        if (!folder.exists()) {
            folder.mkdirs();
        }
        appFolderPath = LyricalStorage.getTempZipDir(MainThemes.this)
                .getAbsolutePath();
        folder = new File(appFolderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Selects the default "New" category in the shared statics. The values are then copied
        // into themeCategory and themeDirectory because every category button below overwrites the
        // same statics.
        LyricalStorage.newAlternateCategory = LyricalStorage.newCategory;
        LyricalStorage.lyricalDirectory = new File(
                LyricalStorage.getTempZipDir(MainThemes.this)
                        ,LyricalStorage.newCategory );
        selectedCategory = "New";
        themeCategory = LyricalStorage.newAlternateCategory;
        themeDirectory = LyricalStorage.lyricalDirectory;

        // Kept as stored. UrlBuilder.build turns it, together with the two scheme prefixes, a
        // fresh StringBuilder and the feed's relative path, into the feed address.
        String encryptedBaseUrl = "gb2lMhS8BVvd294ZF3wNXCWkV2uraRodnjGiRPQp3xWYQEteifVNlJQ/qgntAhOAC91Kuui00fDV5vtzFdHZC4QSPPEJuD6GP5/B90r5ggn2IhuUEWT4xyL3xCJHBiWi";
        String feedUrl = UrlBuilder.build(encryptedBaseUrl, "http://", "https://", new StringBuilder(),  "Before_After/before_after.json");

        try {
            if (GetDatas.isNetworkAvailable(getApplicationContext())) {
                // Lifts StrictMode thread checks for the main thread. The download itself runs on
                // ThemeLoadTask's background thread.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                // The list is filled only by this task. When it fails, the user is told and the
                // grid stays empty. When the device is offline, no adapter is ever set and the
                // loading image stays visible.
                new ThemeLoadTask(feedUrl).execute(new String[0]);
            } else {
                // Offline case: nothing is downloaded and the grid is never built on this visit.
                Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e){}

        // Every category handler follows the same steps: set newAlternateCategory, point
        // lyricalDirectory at that category's folder under the temp zip dir, set the label and
        // GetDatas.currentCategory, then start Seconthemes. A new category needs one more block
        // like this one with its own constants.
        festivalCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.festivalCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,  LyricalStorage.festivalCategory );
                // The festival button stores the label "Recently". selectedCategory is only a
                // string and nothing here checks it against the button.
                selectedCategory = "Recently";

                GetDatas.currentCategory = GetDatas.festivalUrl;

                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }
        });

        particleCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.particleCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,  LyricalStorage.particleCategory);
                selectedCategory = "Particle";

                // The particle button selects GetDatas.partiallyUrl. The storage constant and the
                // URL field for a category do not always share a name.
                GetDatas.currentCategory = GetDatas.partiallyUrl;

                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }
        });

        birthCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.happyBirthdayCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,  LyricalStorage.happyBirthdayCategory );
                // The handlers write the statics before startActivity, so the new screen starts
                // with this category already in place.
                selectedCategory = "Birthday";

                GetDatas.currentCategory = GetDatas.birthdayUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }
        });

        creativeCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.creativeMindCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,  LyricalStorage.creativeMindCategory);
                selectedCategory = "Creative";

                GetDatas.currentCategory = GetDatas.creativeMindUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }
        });

        loveCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.loveCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.loveCategory);
                selectedCategory = "Love";

                GetDatas.currentCategory = GetDatas.loveUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }
        });

        lyricalCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.lyricsCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.lyricsCategory);
                selectedCategory = "Lyrics";

                GetDatas.currentCategory = GetDatas.lyricsUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        magicCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.magicEffectCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.magicEffectCategory);
                selectedCategory = "Magic";

                GetDatas.currentCategory = GetDatas.magicEffectUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        dialogueCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.dialogueCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.dialogueCategory);
                selectedCategory = "Dialogue";

                GetDatas.currentCategory = GetDatas.dialogueUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        babyStoryCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.babyCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,LyricalStorage.babyCategory );
                selectedCategory = "BabyStory";

                GetDatas.currentCategory = GetDatas.babyUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        ganeshaCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.ganeshaCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        , LyricalStorage.ganeshaCategory);
                selectedCategory = "Ganesha";

                GetDatas.currentCategory = GetDatas.ganeshaUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        krishnaCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.krishnaCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.krishnaCategory);
                selectedCategory = "Krishna";

                GetDatas.currentCategory = GetDatas.krishnaUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        anniversaryCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.anniversaryCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.anniversaryCategory);
                selectedCategory = "Anniversary";

                GetDatas.currentCategory = GetDatas.anniversaryUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        motherFatherCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.motherFatherCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        , LyricalStorage.motherFatherCategory);
                // The labels are free-form strings: this one uses an underscore, while "Morning
                // Night" below uses a space.
                selectedCategory = "Mother_Father";

                GetDatas.currentCategory = GetDatas.motherFatherUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        morningNightCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.morningNightCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        , LyricalStorage.morningNightCategory);
                selectedCategory = "Morning Night";

                // The morning/night button selects goodNightMorningUrl, and the Shiva button
                // further down selects mahadevUrl.
                GetDatas.currentCategory = GetDatas.goodNightMorningUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        friendshipCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.friendshipCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.friendshipCategory);
                selectedCategory = "Friendship";

                GetDatas.currentCategory = GetDatas.friendshipUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        congratulationCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.congratulationCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.congratulationCategory);
                selectedCategory = "Congratulation";

                GetDatas.currentCategory = GetDatas.congratulationUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }

        });

        englishCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.englishCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.englishCategory);
                selectedCategory = "English";

                GetDatas.currentCategory = GetDatas.englishUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }
        });

        punjabiCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.punjabiCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.punjabiCategory);
                selectedCategory = "Punjabi";

                GetDatas.currentCategory = GetDatas.punjabiUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }
        });

        shivaCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.shivaCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.shivaCategory);
                selectedCategory = "Shiva";

                GetDatas.currentCategory = GetDatas.mahadevUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }
        });

        hanumanjiCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.hanumanjiCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.hanumanjiCategory);
                selectedCategory = "Hanumanji";

                GetDatas.currentCategory = GetDatas.hanumanjiUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }
        });

        tamilCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricalStorage.newAlternateCategory = LyricalStorage.tamilCategory;
                LyricalStorage.lyricalDirectory = new File(
                        LyricalStorage.getTempZipDir(MainThemes.this)
                        ,   LyricalStorage.tamilCategory);
                selectedCategory = "Tamil";

                GetDatas.currentCategory = GetDatas.tamilUrl;
                Intent intent = new Intent(MainThemes.this, Seconthemes.class);
                startActivity(intent);
            }
        });

        menuIcon = findViewById(R.id.theme1_menu);
        folderIcon = findViewById(R.id.theme1_folder);
        settingIcon = findViewById(R.id.theme1_setting);

        // The listener body is empty, so tapping the menu icon does nothing.
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        folderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The folder icon opens the Album screen with no extras attached.
                Intent albumActivity = new Intent(MainThemes.this, Album.class);
                startActivity(albumActivity);
            }
        });
        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setting icon opens Moreappstetting with no extras attached.
                Intent setting = new Intent(MainThemes.this, Moreappstetting.class);
                startActivity(setting);
            }
        });
    }

    /**
     * The ad is destroyed before super.onDestroy. It is null when the device was offline at
     * creation.
     */
    @Override
    public void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses, which is the mirror of onResume below.
     */
    @Override
    public void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after super.onResume has run.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask that downloads the feed and fills the first page. doInBackground returns an
     * error string only when the connection or read fails, and null otherwise, including when the
     * parse fails. onPostExecute uses that difference to decide whether to show a toast.
     */
    public class ThemeLoadTask extends AsyncTask {

        /**
         * Feed address passed in from onCreate.
         */
        public String url;

        public ThemeLoadTask(String url) {
            this.url = url;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Object doInBackground(Object[] objects) {

            try {
                StringBuilder builder = new StringBuilder();
                HttpURLConnection urlConnection = null;
                try
                {
                    // Prefixing with an empty string turns a null url into the text "null" rather
                    // than passing null to the URL constructor.
                    urlConnection = (HttpURLConnection) new URL(""+url).openConnection();
                    BufferedInputStream in_reader = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader in = new BufferedReader(new InputStreamReader(in_reader));
                    String line;
                    // readLine drops the line breaks, so the lines are joined with no separator.
                    // JSON between tokens does not need the breaks.
                    while ((line = in.readLine()) != null) {
                        builder.append(line);
                    }
                }
                catch (Exception e){
                    // A feed that could not be read is reported, and neither cached nor replaced
                    // by an earlier one.
                    return e.toString();
                }
                finally
                {
                    // Runs after both the full read and the early error return.
                    urlConnection.disconnect();
                }
                // The raw text that was read is cached even when it is empty or is not valid JSON.
                JsonCache.jsonText = builder.toString();
                try
                {
                    // If parsing fails, JsonCache.jsonObject keeps whatever value it held before,
                    // and the null check below decides whether any items are built.
                    JsonCache.jsonObject = new JSONObject(JsonCache.jsonText);
                }
                catch (JSONException e){}
                JSONObject jsonObj = JsonCache.jsonObject;
                if (jsonObj != null){
                    // getJSONArray throws JSONException when the key is missing. The outer catch
                    // then ends the task with null, so no toast appears and the grid is built
                    // empty.
                    applications = jsonObj.getJSONArray("Applications");
                    // first page holds at most 10 themes
                    if (applications.length() >= 10){
                        loadCount = 10;
                    }else {
                        loadCount = applications.length();
                    }
                    for (int i = 0; i < loadCount; i++) {
                        // getString throws if any listed key is missing from an entry. That ends
                        // the loop, keeps the items added so far and returns null.
                        JSONObject c = applications.getJSONObject(i);

                        String show_image = c.getString("Show_Image");
                        String filter_name = c.getString("Filter_Name");
                        String filter_zip = c.getString("Filter_Zip");
                        String videoLink = c.getString("VideoLink");
                        String photoNumber = c.getString("PhotoNumber");
                        String size = c.getString("Size");
                        String song = c.getString("Song");
                        String artist = c.getString("Artist");
                        String album = c.getString("Album");
                        String creditBy = c.getString("Creditby");
                        String uploadBy = c.getString("Uploadby");
                        String description = c.getString("Description");


                        ThemeItem themeitem = new ThemeItem();
                        themeitem.showImage     = show_image;
                        themeitem.filterZip     = filter_zip;
                        themeitem.videoLink     = videoLink;
                        themeitem.photoNumber   = photoNumber;
                        themeitem.size          = size;
                        themeitem.song          = song;
                        themeitem.artist        = artist;
                        themeitem.album         = album;
                        themeitem.creditBy      = creditBy;
                        themeitem.uploadBy      = uploadBy;
                        themeitem.description   = description;

                        // Adding here on the background thread needs no adapter notification,
                        // because the adapter is only created later in onPostExecute.
                        themeItems.add(themeitem);
                    }
                }
            }catch (JSONException e){
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            // Non-null only when the download itself failed, which is the string returned from the
            // read's catch block.
            if (o != null) {
                Toast.makeText(getApplicationContext(), "Themes could not be loaded, please try again", Toast.LENGTH_SHORT).show();
            }
            try {
                // Runs on both outcomes, so a failed load still hides the loading image and shows
                // an empty grid.
                setupRecycler();
            }catch (Exception e){}
        }
    }

    /**
     * Builds the grid once the first page is in themeItems, then installs the paging listener. Any
     * exception anywhere in the setup is swallowed, which leaves the screen as it was.
     */
    public void setupRecycler() {
        try {
            recyclerView = findViewById(R.id.recyclerView_data);
            GridLayoutManager gridlayoutManager = new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
            // View types 0 and 2 take one of the two columns. Any other type, meaning the loading
            // row of type 1, spans both columns.
            gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (themeAdapter.getItemViewType(position)) {
                        case 0:
                            return 1;    // 0=Regular Row
                        case 2:
                            return 1;
                        default:
                            return 2;    // loading row spans the full width
                    }
                }
            });

            int spacingInPixels = (int) getResources().getDimension(R.dimen._10sdp);
            // Adds the spacing decoration for two columns with the edge flag on. setupRecycler
            // runs once per task, so the decoration is added once per screen.
            recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacingInPixels, true));
            // Must run before the adapter is constructed, because ThemeAdapter's constructor reads
            // this layout manager.
            recyclerView.setLayoutManager(gridlayoutManager);

            themeAdapter = new ThemeAdapter();
            recyclerView.setAdapter(themeAdapter);
            // The grid now replaces the splash, even when themeItems is empty.
            loadingImage.setVisibility(View.GONE);

            // Set after the adapter exists. The scroll listener checks it for null, so scrolls
            // that happen before this line trigger nothing.
            themeAdapter.loadMoreListener = new LoadMoreListener() {
                @Override
                public void onLoadMore() {

                    // a null entry shows the loading row
                    themeItems.add(null);
                    // Announces the insert at the new last index, which is the index of the
                    // placeholder.
                    themeAdapter.notifyItemRangeInserted(themeItems.size() - 1, 1);
                    // A Handler made here uses the main looper, because this code runs from
                    // onScrolled. The page is built on the main thread one second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Removes the placeholder. After the removal, size() equals the
                            // placeholder's old index, which is why that value is passed to
                            // notifyItemRangeRemoved.
                            themeItems.remove(themeItems.size() - 1);
                            themeAdapter.notifyItemRangeRemoved(themeItems.size(), 1);
                            // Example with 25 applications: after 10 items, start 10 and end 20
                            // leave hasMore true. The next page has start 20 and end 30, so end is
                            // clamped to 25 and hasMore turns false. With exactly 20 applications,
                            // end 20 equals the length and also turns hasMore false.
                            int start = themeItems.size();
                            int end = start + 10;

                            if (applications.length()>= end){
                                if (end == applications.length()){
                                    hasMore = false;
                                }
                            }
                            else {
                                hasMore = false;
                                end = applications.length();
                            }

                            for (int i = start; i < end; i++) {

                                JSONObject c = null;
                                try {
                                    c = applications.getJSONObject(i);
                                } catch (JSONException e) {}

                                ThemeItem themeitem = new ThemeItem();
                                try {
                                    // A missing key skips the remaining fields of this entry. The
                                    // partly filled item is still added below.
                                    themeitem.showImage     = c.getString("Show_Image");
                                    String filterName       = c.getString("Filter_Name");
                                    themeitem.filterZip     = c.getString("Filter_Zip");
                                    themeitem.videoLink     = c.getString("VideoLink");
                                    themeitem.photoNumber   = c.getString("PhotoNumber");
                                    themeitem.size          = c.getString("Size");
                                    themeitem.song          = c.getString("Song");
                                    themeitem.artist        = c.getString("Artist");
                                    themeitem.album         = c.getString("Album");
                                    themeitem.creditBy      = c.getString("Creditby");
                                    themeitem.uploadBy      = c.getString("Uploadby");
                                    themeitem.description   = c.getString("Description");


                                } catch (JSONException e) {}
                                themeItems.add(themeitem);
                            }
                            // Rebinds the whole list rather than the inserted range.
                            themeAdapter.notifyDataSetChanged();
                            // When the feed is exhausted, isLoading stays true, so the scroll
                            // listener never requests another page.
                            if (hasMore) {
                                themeAdapter.isLoading = false;
                            }
                        }
                    }, 1000);
                }
            };

        } catch (Exception e) {}
    }

    /**
     * Adapter over themeItems with two row kinds, plus a scroll listener in its constructor that
     * fires loadMoreListener near the end of the list. The listener's work sets isLoading back to
     * false, as long as more entries remain.
     */
    public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public LoadMoreListener loadMoreListener;
        public boolean isLoading;
        public String imagePath;
        /**
         * A load triggers when the last visible position is within visibleThreshold of the item
         * count. Example: with 10 items, a last visible position of 5 meets 10 <= 5 + 5.
         */
        public int totalItemCount, lastVisiblePosition, visibleThreshold = 5;

        public ThemeAdapter() {

            // GridLayoutManager extends LinearLayoutManager, so the cast holds. It requires
            // setLayoutManager to have run first, which setupRecycler does.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // isLoading is set true right after the listener call. This blocks repeated
                    // triggers during the one-second delay before the page is added.
                    if (!isLoading && (totalItemCount <= (lastVisiblePosition + visibleThreshold))) {
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 inflates a theme cell and type 1 the loading row. Any other type returns
            // null.
            switch (viewType) {
                case 0: {
                    View view = LayoutInflater.from(MainThemes.this).inflate(R.layout.gridlistitem, parent, false);
                    return new ThemeViewHolder(view);
                }
                case 1: {
                    View view = LayoutInflater.from(MainThemes.this).inflate(R.layout.lodignitremview, parent, false);
                    return new LoadingViewHolder(view);
                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof ThemeViewHolder) {

                final ThemeItem item = themeItems.get(position);
                final ThemeViewHolder vh = (ThemeViewHolder) holder;

                // Uses the directory fixed when the screen opened, not the shared static that the
                // category buttons overwrite. The field is rewritten on every bind, and every item
                // gets the same value.
                imagePath = themeDirectory.getAbsolutePath();

                File folder = new File(imagePath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                // Keeps the cell at the height-to-width ratio of the two dimensions while its
                // width follows the screen. Multiplying before dividing keeps integer precision.
                // Example: width 469 with dimensions 145 and 263 gives height 263 * 469 / 145 =
                // 850.
                int itemWidth = (int) getResources().getDimension(R.dimen._145sdp);
                int itemHeight = (int) getResources().getDimension(R.dimen._263sdp);

                int imageWidth = (int) (screenWidth / 2.3);
                int calculatedHeight = itemHeight*imageWidth/itemWidth;
                vh.itemLayout.getLayoutParams().width = (imageWidth);
                vh.itemLayout.getLayoutParams().height = (calculatedHeight);

                // load image

                RequestManager imageRequestManager = Glide.with(MainThemes.this);
                PreloadTarget<Drawable> target = PreloadTarget.obtain(imageRequestManager, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                synchronized (imageRequestManager) {
                    imageRequestManager.clear(target);
                }
                imageRequestManager
                        .load(item.showImage)
                        .listener(new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                vh.itemProgress.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                                vh.itemProgress.setVisibility(View.GONE);
                                return false;
                            }

                        })
                        .into(vh.thumbnail);

                // Copies this item into the shared holder before Videopreview starts. If
                // photoNumber is not an integer, Integer.valueOf throws and the preview is not
                // opened.
                vh.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Static path of the folder for the current screen's category, taken from
                        // the value imagePath holds at click time.
                        GetDatas.themeFolderPath = imagePath;
                        // Uses this screen's category snapshot, so an earlier tap on a category
                        // button does not change which category is recorded.
                        dataHolder.categoryName     = themeCategory;
                        dataHolder.videoLink     = item.videoLink;
                        dataHolder.filterZip     = item.filterZip;
                        dataHolder.imageCount     = Integer.valueOf(item.photoNumber);

                        dataHolder.size     = item.size;
                        dataHolder.song     = item.song;
                        dataHolder.artist     = item.artist;
                        dataHolder.album     = item.album;
                        dataHolder.creditBy     = item.creditBy;
                        dataHolder.uploadBy     = item.uploadBy;
                        dataHolder.description     = item.description;

                        Intent videoPreview = new Intent(MainThemes.this, Videopreview.class);
                        startActivity(videoPreview);
                    }
                });
            }
            else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                // The loading row only shows an endless spinner. It has no data to bind.
                loadingViewHolder.progressBar.setIndeterminate(true);
            }
        }

        @Override
        public int getItemCount() {
            // Guards against a null list, although the list is never set to null in this class.
            return themeItems == null ? 0 : themeItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry is the placeholder added by onLoadMore, and it maps to the loading row
            // type.
            return themeItems.get(position) == null ? 1 : 0;
        }
    }

    /**
     * Holds the spinner of the lodignitremview row.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Holds the thumbnail, its sizing layout and its per-cell spinner from the gridlistitem
     * layout.
     */
    public static class ThemeViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ProgressBar itemProgress;
        public RelativeLayout itemLayout;

        public ThemeViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_view);
            itemLayout = view.findViewById(R.id.rel_item);
            itemProgress = view.findViewById(R.id.progressBarGridList);
        }
    }

    /**
     * Called from onCreate only when online, after adContainer has been found. setAdSizes must
     * precede loadAd, and removeAllViews keeps only one banner in the container.
     */
    public final void loadBannerAd(AdSize adSize) {
        this.adView = new AdManagerAdView(this);
        this.adView.setAdUnitId(getResources().getString(R.string.ads_banner));
        this.adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);
        this.adView.setAdSizes(adSize);
        this.adView.loadAd(new AdManagerAdRequest.Builder().build());
    }
}
