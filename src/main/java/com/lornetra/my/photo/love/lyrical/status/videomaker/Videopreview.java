/*
 * Plays a looping preview of the theme video whose URL is held in GetDatas, and lets the user
 * share that video or download the theme to make their own. onCreate sets up a banner ad, the
 * loading dialog and the player, then wires the share, create and info buttons. onStop releases
 * the player, and onRestart builds a new one from the same URL. ShareTask saves the video to the
 * app's video folder, registers it with the media scanner and opens a share chooser. DownloadTask
 * fetches the theme zip, unpacks it and opens Picviwer. Both tasks first pause the player and show
 * the loading dialog with a native ad, and a failure goes through downloadFailed, which rebuilds
 * playback.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import helpers.AdvertiserViewFinder;
import helpers.InfoBackClickListener;
import helpers.LoadingAdsInitListener;
import helpers.AdStoreViewFinder;
import helpers.InfoAdsInitListener;
import helpers.NativeAdVideoBinder;
import helpers.CopyrightCheckListener;
import helpers.AdvertiserTextResolver;
import helpers.SexualCheckListener;
import helpers.OthersCheckListener;
import helpers.AdIconBinder;
import helpers.ReportDoneClickListener;
import helpers.AdvertiserBinder;
import helpers.AdExtrasBinder;
import helpers.AdMediaBinder;
import helpers.AdBodyViewFinder;
import helpers.AdCallToActionViewFinder;
import helpers.AdPriceViewFinder;
import helpers.AdStarRatingBinder;
import helpers.AdvertiserResolver;
import helpers.NativeVideoCallbacks;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.beldalio.video.maker.GetDatas;

import app.storage.LyricalStorage;
import app.util.ZipUtil;

import player.BufferingControl;
import player.PlayerFactory;
import player.VideoPlayer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import selection.BaseTrackSelector;

import source.LoopingSource;
import source.PlayableSource;
import source.UrlMediaSource;

import extractor.ExtractorSet;

import upstream.BandwidthEstimator;
import upstream.DataSourceProvider;
import upstream.HttpSourceProvider;

import util.ClockSource;
import util.PlayerUtil;

import com.bumptech.glide.Glide;

/**
 * Single-screen activity. The player fields are replaced as a group by initPlayer and
 * setupMediaSource each time playback is rebuilt. The ad fields are only non-null after their load
 * methods have run.
 */
public class Videopreview extends Activity {

    /**
     * Static, so every instance of this screen, and every player rebuilt after onStop, shares one
     * bandwidth estimate. The same object feeds the adaptive track selection and both data source
     * factories.
     */
    public static final BandwidthEstimator BANDWIDTH_ESTIMATOR =
            new BandwidthEstimator(null, new SparseArray<Long>(), 2000, ClockSource.DEFAULT, false);
    public BaseTrackSelector trackSelector;
    /**
     * Created in initPlayer and handed to UrlMediaSource, so it belongs to the main thread that
     * runs onCreate and onRestart.
     */
    public Handler handler;
    public VideoPlayer player;
    public SimpleExoPlayerView playerView;
    public PlayableSource mediaSource;
    public String userAgent;
    public Uri videoUri;
    /**
     * Filled from GetDatas.instance.videoLink in onCreate. onRestart reuses it unchanged, so a
     * rebuilt player streams the same video.
     */
    public String videoUrl = "";
    public String category = "Other";
    public ImageView backButton;
    public TextView albumTitleView,descTitleView,artistTitleView,uploadTitleView,creditTitleView,songTitleView,reportDoneButton;
    public CheckBox copyrightCheckBox,sexualCheckBox,othersCheckBox;
    public Dialog loadingDialog, infoDialog;
    public ImageView loadingImage;
    public TextView loadingText;
    public GetDatas dataHolder;
    public RelativeLayout dummyLayout;
    public AdManagerAdView infoBannerAd;
    public FrameLayout infoAdContainer,mainAdContainer;
    public AdManagerAdView mainBannerAd;
    public NativeAd nativeAd;
    /**
     * Written by ShareTask.doInBackground on the worker thread and read by its onPostExecute for
     * the media scan and share URI. AsyncTask orders the background step before onPostExecute.
     */
    public File downloadedFile;

    /**
     * The name is "video_" plus the current time as year, English month abbreviation, day, 24-hour
     * hour, minute and second, then ".mp4". Two shares within the same second get the same name,
     * and ShareTask deletes the older file before writing.
     */
    public static String buildVideoFileName(Videopreview videopreview) {
        return "video_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4";
    }

    /**
     * Takes the text after the last '/' of the URL path; the query part is not included because
     * getPath omits it. For example, a path of "/themes/love.zip" gives "love.zip". A path with no
     * '/' makes lastIndexOf return -1, so substring(0) returns the whole path.
     */
    public static String getUrlFileName(URL fileUrl) {
        String path = fileUrl.getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Builds a fresh banner for the info dialog each time the dialog opens. It clears the
     * container before adding the banner, so only one banner sits in it. The size must be set
     * before loadAd, as AdManagerAdView needs a size to request an ad.
     */
    public final void loadInfoBanner(AdSize adSize) {
        infoBannerAd = new AdManagerAdView(this);
        infoBannerAd.setAdUnitId(getResources().getString(R.string.ads_banner));
        infoBannerAd.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        infoAdContainer.removeAllViews();
        infoAdContainer.addView(infoBannerAd);
        infoBannerAd.setAdSizes(adSize);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        infoBannerAd.loadAd(adRequest);
    }

    /**
     * Same steps as loadInfoBanner, but for the banner under the player. The banner is kept in
     * mainBannerAd so that onResume, onPause and onDestroy can reach it.
     */
    public final void loadMainBanner(AdSize adSize) {
        mainBannerAd = new AdManagerAdView(this);
        mainBannerAd.setAdUnitId(getResources().getString(R.string.ads_banner));
        mainBannerAd.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        mainAdContainer.removeAllViews();
        mainAdContainer.addView(mainBannerAd);
        mainBannerAd.setAdSizes(adSize);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        mainBannerAd.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.videopreviewon);

        getWindow().setFormat(PixelFormat.UNKNOWN);
        // If relDummy is missing, dummyLayout stays null. The exception is swallowed here, but
        // later calls to setVisibility on it would throw.
        try {
            dummyLayout = findViewById(R.id.relDummy);
            dummyLayout.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            // With no network, no ad is requested and the ad container's height is set to 0 so it
            // takes no space. Any exception in ad setup is swallowed, so ads never stop the player
            // from being set up.
            if (GetDatas.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
                mainAdContainer = findViewById(R.id.ad_view_container);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                // Before the first layout pass getWidth returns 0, which is the normal case inside
                // onCreate, so the screen width in pixels is used instead.
                float adWidthPixels = mainAdContainer.getWidth();

                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // The adaptive banner API takes a width in dp, so pixels are divided by density.
                // For example, 1080 px at density 3.0 gives 360 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                loadMainBanner(adSize);
            } else {
                mainAdContainer = findViewById(R.id.ad_view_container);
                mainAdContainer.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        // The loading dialog cannot be cancelled by the user. It is closed only by downloadFailed
        // or by the tasks' onPostExecute.
        loadingDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        loadingDialog.setContentView(R.layout.downloadactivty);
        loadingDialog.setCancelable(false);
        loadingImage = loadingDialog.findViewById(R.id.imgloaders);
        loadingText = loadingDialog.findViewById(R.id.txtThemeDwn);
        dataHolder = GetDatas.instance;
        // GetDatas.instance must already hold the selected theme before this screen starts; every
        // button below reads its fields.
        videoUrl = GetDatas.instance.videoLink;

        playerView = findViewById(R.id.exoPlayer1);
        ImageView backImage = findViewById(R.id.imgExitBack);
        backImage.setOnClickListener(new BackClickListener());
        // The user agent must be set before setupMediaSource, which passes it to the HTTP data
        // source.
        userAgent = PlayerUtil.getUserAgent(this, "SimpleDashExoPlayer");

        // Order matters here. initPlayer creates the player and handler, setPlayer attaches the
        // player to the view, and setupMediaSource then needs both the player and the user agent.
        initPlayer();
        playerView.setPlayer(player);
        setupMediaSource();

        player.setPlayWhenReady(true);
        // The player is prepared a second time with the source wrapped for looping, which replaces
        // the plain source that setupMediaSource prepared. Repeat mode is also set on the player.
        LoopingSource loopingSource = new LoopingSource(mediaSource);
        playerView.setVisibility(View.VISIBLE);
        playerView.setResizeMode(0);
        player.setRepeatMode(1);
        player.prepare(loopingSource);
        final ImageView shareImage = findViewById(R.id.txtShareVideo13);
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video link is read at click time, so it uses whatever GetDatas holds then.
                new ShareTask().execute(new String[]{dataHolder.videoLink});
            }
        });
        findViewById(R.id.btnCreateVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // No connection is made here: DownloadTask connects off the main thread, and a
                    // theme already on disk opens without one.
                    URL url = new URL(dataHolder.filterZip);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(LyricalStorage.getThemeRootPath(Videopreview.this));
                    stringBuilder.append(dataHolder.categoryName);
                    stringBuilder.append(File.separator);
                    stringBuilder.append(getUrlFileName(url).replace(".zip", ""));
                    // Stored before the existence check, so templatePath is set whether the theme
                    // opens at once or after DownloadTask. The path is the theme root, the
                    // category name, a separator, and the zip file name with ".zip" removed. For
                    // example, ".../Love/" plus "rose.zip" gives ".../Love/rose".
                    dataHolder.templatePath = stringBuilder.toString();
                    File file = new File(stringBuilder.toString());
                    // Only a missing folder triggers a download. A folder that exists, even if
                    // partly filled, opens Picviwer straight away, and this screen finishes.
                    if (!file.exists()) {
                        new DownloadTask().execute(new String[]{dataHolder.filterZip});
                    } else {
                        Intent intent = new Intent(Videopreview.this, Picviwer.class);
                        startActivity(intent);
                        Videopreview.this.finish();
                    }
                } catch (Exception e) {
                }
            }
        });
        final ImageView infoImageView = findViewById(R.id.imgInfo);
        infoImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new dialog and a new banner are created on every tap, and the fields below are
                // rebound to the new dialog's views.
                infoDialog = new Dialog(Videopreview.this, R.style.AppTheme_dialog);
                infoDialog.setContentView(R.layout.descriptiondila);
                infoDialog.setCancelable(true);
                // Playback pauses while the dialog is open. No code in this screen resumes it when
                // the dialog closes.
                player.setPlayWhenReady(false);
                try {
                    if (GetDatas.isNetworkAvailable(getApplicationContext())) {
                        MobileAds.initialize(Videopreview.this, new InfoAdsInitListener(Videopreview.this));
                        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
                        infoAdContainer = infoDialog.findViewById(R.id.ad_view_container);
                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;

                        // The dialog has not been shown or laid out yet, so getWidth is 0 and the
                        // screen width is used, as in onCreate.
                        float adWidthPixels = infoAdContainer.getWidth();

                        if (adWidthPixels == 0) {
                            adWidthPixels = outMetrics.widthPixels;
                        }

                        int adWidth = (int) (adWidthPixels / density);
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Videopreview.this, adWidth);
                        loadInfoBanner(adSize);
                    } else {
                        infoAdContainer = infoDialog.findViewById(R.id.ad_view_container);
                        infoAdContainer.getLayoutParams().height = 0;
                    }
                } catch (Exception e) {
                }
                songTitleView = infoDialog.findViewById(R.id.songTxtTitle2);
                albumTitleView = infoDialog.findViewById(R.id.albumTxtTitle2);
                artistTitleView = infoDialog.findViewById(R.id.artistTxtTitle2);
                creditTitleView = infoDialog.findViewById(R.id.credittoTxtTitle2);
                uploadTitleView = infoDialog.findViewById(R.id.uploadTxtTitle2);
                descTitleView = infoDialog.findViewById(R.id.descTxtTitle2);
                backButton = infoDialog.findViewById(R.id.imgBackApps123);
                reportDoneButton = infoDialog.findViewById(R.id.btnReportDone);
                copyrightCheckBox = infoDialog.findViewById(R.id.CopyrightChkTitle);
                sexualCheckBox = infoDialog.findViewById(R.id.SexualChkTitle);
                othersCheckBox = infoDialog.findViewById(R.id.OthersChkTitle);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("");
                stringBuilder.append(dataHolder.song);
                // StringBuilder.append with a null String adds the text "null", so a missing
                // GetDatas field shows as "null" rather than empty.
                songTitleView.setText(stringBuilder.toString());
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("");
                albumTitleView.setText(stringBuilder2.append(dataHolder.album).toString());

                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("");
                artistTitleView.setText(stringBuilder3.append(dataHolder.artist).toString());

                StringBuilder stringBuilder4 = new StringBuilder();
                stringBuilder4.append("");
                creditTitleView.setText(stringBuilder4.append(dataHolder.creditBy).toString());

                StringBuilder stringBuilder5 = new StringBuilder();
                stringBuilder5.append("");
                uploadTitleView.setText(stringBuilder5.append(dataHolder.uploadBy).toString());

                StringBuilder stringBuilder6 = new StringBuilder();
                stringBuilder6.append("");
                descTitleView.setText(stringBuilder6.append(dataHolder.description).toString());
                // The report checkboxes and the done button get listeners built with this
                // activity.
                copyrightCheckBox.setOnCheckedChangeListener(new CopyrightCheckListener(Videopreview.this));
                sexualCheckBox.setOnCheckedChangeListener(new SexualCheckListener(Videopreview.this));
                othersCheckBox.setOnCheckedChangeListener(new OthersCheckListener(Videopreview.this));
                reportDoneButton.setOnClickListener(new ReportDoneClickListener(Videopreview.this));
                backButton.setOnClickListener(new InfoBackClickListener(Videopreview.this));
                infoDialog.show();
            }
        });

    }


    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Delegates to the standard back handling, so the image acts like the system back key.
            onBackPressed();
        }
    }

    public void onStop() {
        super.onStop();
        // The player is released whenever the screen leaves view. A released player cannot be used
        // again, which is why onRestart builds a new one instead of resuming.
        player.release();
    }

    /**
     * Needs initPlayer to have run, because it uses player and handler. It prepares the player
     * with the plain, non-looping source; callers then prepare again with a LoopingSource.
     */
    public void setupMediaSource() {
        videoUri = Uri.parse(videoUrl);
        HttpSourceProvider httpDataSourceFactory = new HttpSourceProvider(userAgent,BANDWIDTH_ESTIMATOR);
        DataSourceProvider defaultDataSourceFactory =
                new DataSourceProvider(this, BANDWIDTH_ESTIMATOR, httpDataSourceFactory);

        // The network data source is wrapped by DataSourceProvider, and both share
        // BANDWIDTH_ESTIMATOR, so the measured throughput drives track selection.
        mediaSource = new UrlMediaSource(videoUri, defaultDataSourceFactory, new ExtractorSet(), handler,
                null);
        playerView.setVisibility(View.VISIBLE);
        playerView.setResizeMode(0);
        player.setRepeatMode(1);
        player.prepare(mediaSource);
    }

    public void initPlayer() {
        // A new Handler per player; it is created on the calling thread, which here is the main
        // thread.
        handler = new Handler();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(BANDWIDTH_ESTIMATOR);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        BufferingControl loadControl = new BufferingControl();
        // Replaces the player field without releasing the old one, so callers release the old
        // player first: onStop and the tasks do this before onRestart runs.
        player = PlayerFactory.create(this, trackSelector, loadControl);
    }

    @Override
    public void onResume() {
        // Each banner is resumed in its own try so a failure on one does not skip the other. A
        // banner not yet loaded is null and is skipped.
        super.onResume();
        try {
            if (infoBannerAd != null) {
                infoBannerAd.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mainBannerAd != null) {
                mainBannerAd.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Repeats the player part of onCreate after onStop has released the player. downloadFailed
        // and ShareTask also call it directly to rebuild playback.
        playerView = findViewById(R.id.exoPlayer1);

        userAgent = PlayerUtil.getUserAgent(this, "SimpleDashExoPlayer");

        initPlayer();
        playerView.setPlayer(player);
        setupMediaSource();

        player.setPlayWhenReady(true);
        LoopingSource loopingSource = new LoopingSource(mediaSource);
        playerView.setVisibility(View.VISIBLE);
        playerView.setResizeMode(0);
        player.setRepeatMode(1);
        player.prepare(loopingSource);
    }

    @Override
    public void onPause() {
        // Banners are paused before super.onPause, mirroring onResume, which resumes them after
        // super.onResume.
        try {
            if (infoBannerAd != null) {
                infoBannerAd.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mainBannerAd != null) {
                mainBannerAd.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        try {
            if (infoBannerAd != null) {
                infoBannerAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mainBannerAd != null) {
                mainBannerAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The native ad is destroyed with the banners so none of them outlive the activity.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Requests one native ad for the loading dialog's placeholder. A failed load is ignored, so
     * the placeholder keeps whatever it showed before.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // The callback can arrive after the user has left. In that case the new ad is
                // destroyed at once instead of being attached to a dying window.
                if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
                    // Only one native ad is kept: the previous one is destroyed before the field
                    // is replaced, so repeated downloads do not pile up ads.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = unifiedNativeAd;
                    FrameLayout frameLayout = loadingDialog.findViewById(R.id.fl_adplaceholder);
                    // The ad view is inflated with no parent and then added to the placeholder
                    // after its old children are removed.
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                    populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                } else {
                    unifiedNativeAd.destroy();
                    return;
                }
            }
        });

        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).build();

        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
    }

    // Binds the loaded native ad's assets to the inflated ad view; missing assets are hidden.
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        AdMediaBinder.bind(adView, adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body,
                R.id.ad_call_to_action);
        AdExtrasBinder.bind(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        // The body view is hidden when AdvertiserResolver.resolve returns null; otherwise it shows
        // the ad's body text.
        if (AdvertiserResolver.resolve(nativeAd, AdvertiserTextResolver.resolve(nativeAd,
                (TextView) AdvertiserViewFinder.find(adView, R.id.ad_advertiser), adView)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdBodyViewFinder.find(adView, 0)).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) AdCallToActionViewFinder.find(adView, 0)).setText(nativeAd.getCallToAction());
        }
        // A missing icon uses GONE, so it frees its space. The other missing assets use INVISIBLE
        // and keep their layout space.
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
        // Lifecycle callbacks are attached only when the ad actually has video.
        VideoController vc = NativeAdVideoBinder.bind(adView, nativeAd);
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new NativeVideoCallbacks(this));
        }
    }

    /**
     * After a failed download: the loading dialog closes, the user is told, and the player that
     * the download stopped is released and built again.
     */
    public void downloadFailed() {
        // Runs on the main thread from either task's onPostExecute when doInBackground returned an
        // error string. The player was only stopped in onPreExecute, so it is released here before
        // onRestart makes a new one.
        loadingDialog.dismiss();
        dummyLayout.setVisibility(View.GONE);
        // Clears the flag set in showLoadingDialog, so it does not stay set after a failure.
        GetDatas.downloading = false;
        Toast.makeText(this, "Download failed, please try again", Toast.LENGTH_LONG).show();
        player.release();
        onRestart();
    }

    public void showLoadingDialog() {
        // The image is loaded with the application context, so the request is not bound to this
        // activity's lifecycle.
        Glide.with(getApplicationContext()).load(R.drawable.loadingsplash).into(loadingImage);
        loadingDialog.show();
        // dummyLayout is shown for as long as the dialog is open, and every path that dismisses
        // the dialog hides it again.
        dummyLayout.setVisibility(View.VISIBLE);
        try {
            // The flag marks a download in progress. The task's onPostExecute clears it.
            GetDatas.downloading = true;
            RelativeLayout adsLayout = loadingDialog.findViewById(R.id.relAds);
            // The native ad is requested only with network; otherwise the ad area in the dialog is
            // collapsed to height 0.
            if (GetDatas.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, new LoadingAdsInitListener(this));
                loadNativeAd();
            } else {
                adsLayout.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes one URL string. doInBackground returns null on success, or the exception text on
     * failure, and onPostExecute uses that value to choose the path.
     */
    public class ShareTask extends AsyncTask {
        public URL fileUrl;

        @Override
        public Object doInBackground(Object[] params) {
            String[] urls = (String[]) params;
            try {
                fileUrl = new URL(urls[0]);
                fileUrl.openConnection().connect();
                // The stream is buffered with 8 KB and copied in 1 KB chunks until read returns
                // -1. Both streams are closed on every path, a failed read or write included.
                try (InputStream bis = new BufferedInputStream(fileUrl.openStream(), 8192)) {
                    // The video folder is created, with any missing parents, before the file is
                    // opened for writing; otherwise FileOutputStream would throw.
                    if (!LyricalStorage.getVideoDir(Videopreview.this).exists()) {
                        LyricalStorage.getVideoDir(Videopreview.this).mkdirs();
                    }
                    downloadedFile = new File(LyricalStorage.getVideoDir(Videopreview.this).getAbsolutePath() + "/" + buildVideoFileName(Videopreview.this));
                    // Deletes a file already at that name, which can only happen when two shares
                    // start within the same second.
                    if (downloadedFile.isFile()) {
                        downloadedFile.delete();
                    }
                    try (OutputStream fos = new FileOutputStream(downloadedFile)) {
                        byte[] data = new byte[1024];
                        while (true) {
                            int count = bis.read(data);
                            if (count == -1) {
                                break;
                            }
                            fos.write(data, 0, count);
                        }
                        fos.flush();
                    }
                }
                return null;
            } catch (Exception e) {
                // Any failure, such as a bad URL, a network error or a disk error, becomes a
                // non-null string, which sends onPostExecute to downloadFailed.
                return e.toString();
            }
        }

        public void onPostExecute(Object obj) {
            String error = (String) obj;
            if (error != null) {
                downloadFailed();
                return;
            }
            try {
                // Starts an asynchronous scan so the saved video shows up in media apps. The share
                // does not wait for the scan to finish.
                new MediaScanHelper(getApplicationContext(), downloadedFile);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    dummyLayout.setVisibility(View.GONE);
                }
                GetDatas.downloading = false;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
                intent.putExtra("android.intent.extra.TEXT", "\nLove.ly Lyrical video status application\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                // The file is shared through FileProvider with the authority from resources. The
                // authority and the video folder must match the app's provider configuration, or
                // getUriForFile throws and the share is skipped silently.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(Videopreview.this,
                        getString(R.string.file_provider_authority), downloadedFile));
                startActivity(Intent.createChooser(intent, "Share via"));
                // onRestart is called directly here to rebuild playback after onPreExecute stopped
                // the player for the share; the stopped player is released first.
                player.release();
                onRestart();
            } catch (Exception e) {
            }
        }

        /**
         * Runs on the main thread before the download starts. It sets the dialog text before
         * showing the dialog, then stops the player and rewinds it to position 0 of its current
         * window.
         */
        public void onPreExecute() {
            super.onPreExecute();
            try {
                loadingText.setText(getResources().getString(R.string.strig_shareprviw));
                showLoadingDialog();
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.stop(false);
                    player.seekTo(player.getCurrentWindowIndex(), 0);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * This downloads the theme zip into GetDatas.themeFolderPath, reporting percent progress, then
     * unpacks it into the theme folder.
     */
    public class DownloadTask extends AsyncTask {
        /**
         * Kept as a field because onPostExecute rebuilds the zip and theme paths from the same
         * URL.
         */
        public URL fileUrl;

        @Override
        public Object doInBackground(Object[] params) {
            try {
                fileUrl = new URL(((String[]) params)[0]);
                fileUrl.openConnection().connect();
                // Both streams are closed on every path, a failed read or write included.
                try (InputStream bis = new BufferedInputStream(fileUrl.openStream(), 8192)) {
                    // Both the zip and the unpacked folder name come from the URL's last path
                    // segment, and onPostExecute relies on building the same zip path.
                    File zipFile = new File(GetDatas.themeFolderPath + "/" + getUrlFileName(fileUrl));
                    // A leftover zip from an earlier attempt is deleted so the new download starts
                    // from an empty file.
                    if (zipFile.isFile()) {
                        zipFile.delete();
                    }
                    File themeDir = new File(GetDatas.themeFolderPath + "/" + getUrlFileName(fileUrl).replace(".zip", ""));
                    if (themeDir.isDirectory()) {
                        themeDir.delete();
                    }
                    try (OutputStream fos = new FileOutputStream(zipFile)) {
                        byte[] data = new byte[1024];
                        int count = 0;
                        long total = 0;
                        while (true) {
                            // A failed read or write throws and ends the download as failed. End of
                            // stream (-1) ends it as done.
                            count = bis.read(data);
                            if (count == -1) {
                                break;
                            }
                            // The percentage is published after every chunk of up to 1 KB, using
                            // dataHolder.size parsed on each pass. If size is not a number or is
                            // 0, parseLong or the division throws, and the download ends as failed
                            // through the catch below.
                            total += count;
                            // The multiplication by 100L is done in long arithmetic before dividing
                            // by size, so large byte counts do not overflow. For example, 512000
                            // bytes of a 2048000-byte zip gives 25, shown as
                            // "Downloading file...25%".
                            publishProgress(new String[]{"" + (int) (100L * total / Long.parseLong(dataHolder.size))});
                            fos.write(data, 0, count);
                        }
                        fos.flush();
                    }
                }
                return null;
            } catch (Exception e) {
                // The error text is only used as a flag: onPostExecute checks whether it is null
                // and does not show the text.
                return e.toString();
            }
        }

        public void onProgressUpdate(Object[] objArr) {
            String[] values = (String[]) objArr;
            try {
                values[0].equals("apply..99");
            } catch (Exception e) {
            }
            // Runs on the main thread, so the dialog text can be set directly. For example, a
            // published "40" becomes "Downloading file...40%".
            loadingText.setText(new StringBuilder("Downloading file...").append(values[0]).append("%").toString());
        }

        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Same preparation as ShareTask.onPreExecute, but with the download text in the
                // dialog.
                loadingText.setText(getResources().getString(R.string.strig_donloding));
                showLoadingDialog();
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.stop(false);
                    player.seekTo(player.getCurrentWindowIndex(), 0);
                }
            } catch (Exception e) {
            }
        }

        /**
         * A failed download is told and this screen stays. Otherwise, on every path, whether
         * success, Error or any other Throwable, this dismisses the loading dialog, clears
         * GetDatas.downloading, opens Picviwer and finishes this screen. A non-Error Throwable is
         * rethrown after that.
         */
        public void onPostExecute(Object obj) {
            String error = (String) obj;
            if (error != null) {
                downloadFailed();
                return;
            }
            try {
                // Must match the path doInBackground wrote to, or unzip cannot find the file.
                String zipPath = GetDatas.themeFolderPath + "/" + getUrlFileName(fileUrl);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(LyricalStorage.getThemeRootPath(Videopreview.this));
                stringBuilder.append(dataHolder.categoryName);
                stringBuilder.append(File.separator);
                stringBuilder.append(getUrlFileName(fileUrl).replace(".zip", ""));
                String themePath = stringBuilder.toString();
                File themeDir = new File(themePath);
                if (!themeDir.exists()) {
                    // The theme folder, with any missing parents, is created before unpacking. Its
                    // path is the same one the create button checks, so later taps skip the
                    // download.
                    themeDir.mkdirs();
                }
                // The target path ends with a separator so that entries unpack inside the theme
                // folder. The zip is deleted only after unzip returns without throwing.
                ZipUtil.unzip(zipPath, themePath + File.separator);
                new File(zipPath).delete();
            } catch (Error e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    dummyLayout.setVisibility(View.GONE);
                }
                Videopreview.this.startActivity(new Intent(Videopreview.this, Picviwer.class));
                GetDatas.downloading = false;
                Videopreview.this.finish();
                return;
            } catch (Throwable th) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    dummyLayout.setVisibility(View.GONE);
                }
                Videopreview.this.startActivity(new Intent(Videopreview.this, Picviwer.class));
                GetDatas.downloading = false;
                Videopreview.this.finish();
                throw th;
            }
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                dummyLayout.setVisibility(View.GONE);
            }
            Videopreview.this.startActivity(new Intent(Videopreview.this, Picviwer.class));
            GetDatas.downloading = false;
            Videopreview.this.finish();
        }
    }
    /**
     * Wraps a MediaScannerConnection for one file. The constructor connects, the scan starts once
     * connected, and the connection is closed when the scan completes, so each instance handles
     * exactly one scan.
     */
    public final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {

        public MediaScannerConnection mediaScanner;
        public String filePath;

        public MediaScanHelper(Context context, File file) {
            // The absolute path is taken at construction, because the scan runs later in a
            // callback.
            this.filePath = file.getAbsolutePath();
            mediaScanner = new MediaScannerConnection(context, this);
            mediaScanner.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file extension, here
            // ".mp4".
            mediaScanner.scanFile(filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // Disconnects after the single file is scanned, so the service connection is not held
            // open.
            mediaScanner.disconnect();
        }
    }

}
