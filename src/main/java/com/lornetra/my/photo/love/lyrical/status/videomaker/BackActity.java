/*
 * Exit-confirmation screen. When the device has a network connection, it initialises the Mobile
 * Ads SDK, requests one native ad and shows it in a placeholder in place of the logo. Offline, it
 * collapses the ad area and shows the logo instead. The yes button only finishes this activity,
 * while the no button and the back key both restart Actmainactivty with clearing flags and then
 * finish. The loaded ad is held in nativeAd so that a newer ad or onDestroy can release it.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import helpers.AdBodyViewFinder;
import helpers.AdCallToActionViewFinder;
import helpers.AdIconBinder;
import helpers.AdPriceViewFinder;
import helpers.AdStarRatingBinder;
import helpers.AdStoreViewFinder;
import helpers.AdvertiserBinder;
import helpers.AdvertiserResolver;
import helpers.AdvertiserTextResolver;
import helpers.AdvertiserViewFinder;
import helpers.AdVideoLifecycleListener;
import helpers.AdExtrasBinder;
import helpers.AdMediaBinder;
import helpers.NativeAdVideoBinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.beldalio.video.maker.GetDatas;

import androidx.appcompat.app.AppCompatActivity;

public class BackActity extends AppCompatActivity {
    /**
     * Holds the ad currently shown, or null until the first ad arrives and whenever the device was
     * offline; it is replaced in onNativeAdLoaded and released in onDestroy.
     */
    public NativeAd nativeAd;
    public TextView yesV,noV;
    public ImageView logo;
    @Override
    public void onBackPressed() {
        // Back does not simply pop this screen: it opens Actmainactivty with clear-task and
        // clear-top flags, exactly as the no button does, and then finishes.
        Intent  intent = new Intent(BackActity.this,Actmainactivty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish(); }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backads_exits);
        // getSupportActionBar() returns null when the theme has no action bar; the catch absorbs
        // the resulting exception so setup continues.
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        yesV = findViewById(R.id.id_yes);
        noV = findViewById(R.id.id_no);
        logo =findViewById(R.id.img_logo);
        // Errors in the ad setup are swallowed here; the click listeners below sit outside this
        // try, so they are still attached if it fails.
        try {
            RelativeLayout relAds = findViewById(R.id.relAds);
            if (GetDatas.isNetworkAvailable(getApplicationContext())) {
                // The initialisation callback is empty, and loadNativeAd is called straight away
                // without waiting for it.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    } });
                loadNativeAd();
                logo.setVisibility(View.GONE); } else {
                // Offline, the container height is set to 0 before the first layout pass, so the
                // ad area takes no space and the logo is shown instead.
                relAds.getLayoutParams().height = 0;
                logo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {  }

        yesV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes only finishes this screen, leaving whatever activity is below it on the back
                // stack.
                finish();
            } });
        noV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BackActity.this, Actmainactivty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });}

    @Override
    public void onDestroy() {
        try {
            // The held ad is destroyed before super.onDestroy; nativeAd is null if no ad ever
            // loaded or the device was offline.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    public final void loadNativeAd() {
        // The ad unit id comes from the ads_native string resource; each call issues a single
        // request.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad can arrive after the user has left. If the activity is destroyed,
                // finishing or being recreated, the new ad is destroyed unused instead of being
                // bound to views that are going away.
                if (!BackActity.this.isDestroyed() && !BackActity.this.isFinishing() && !BackActity.this.isChangingConfigurations()) {
                    // Only one ad is kept: the previous one is destroyed before the field is
                    // overwritten.
                    if (BackActity.this.nativeAd != null) {
                        BackActity.this.nativeAd.destroy();
                    }
                    BackActity.this.nativeAd = nativeAd;

                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                    // Inflated with a null parent and attached only after it is populated,
                    // replacing any earlier ad view in the placeholder.
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                    BackActity.this.populateNativeAdView(nativeAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }else {
                    nativeAd.destroy();

                }
            } });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        // On failure nothing new is shown; the placeholder keeps its current content and nativeAd
        // stays as it was.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) { } }).build().loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Fills each asset view. INVISIBLE keeps a slot's space when an asset is null; only the
     * icon uses GONE and collapses.
     */
    private NativeAdView populateNativeAdView(NativeAd ad, NativeAdView nativeAdView) {
        // The media and extras binders receive the asset view ids before anything else runs. The
        // getters used below read views from nativeAdView, and each must return a view for its
        // setVisibility or setText call.
        AdMediaBinder.bind(nativeAdView, nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        AdExtrasBinder.bind(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        // Whether the body text is set or its slot hidden depends on the value returned by the
        // advertiser resolvers, not on ad.getBody().
        if (AdvertiserResolver.resolve(ad, AdvertiserTextResolver.resolve(ad, (TextView) AdvertiserViewFinder.find(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdBodyViewFinder.find(nativeAdView, 0)).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) AdCallToActionViewFinder.find(nativeAdView, 0)).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            AdIconBinder.bind(ad, (ImageView) nativeAdView.getIconView(), nativeAdView, 0);
        }
        if (ad.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdPriceViewFinder.find(nativeAdView, 0)).setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdStoreViewFinder.find(nativeAdView, 0)).setText(ad.getStore());
        }
        if (ad.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdStarRatingBinder.bind(ad, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
        }
        if (ad.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdvertiserBinder.bind(ad, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
        }
        // Video lifecycle callbacks are attached only when the ad carries video; image-only ads
        // skip them.
        VideoController videoController = NativeAdVideoBinder.bind(nativeAdView, ad);
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new AdVideoLifecycleListener(this));
        }
        return nativeAdView;
    }

}
