/*
 * Settings and more-apps screen. It hides the action bar, shows a native ad in a placeholder when
 * the device is online or collapses the ad area when offline, and wires tap listeners to pairs of
 * views, an icon and its label. For more apps, share and policy, the icon and the label run the
 * same code: a market search view intent, a plain-text share chooser carrying the store link for
 * this package, and a start of Developerpolicy. The held ad is destroyed when a newer one arrives
 * and in onDestroy.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import helpers.AdExtrasBinder;
import helpers.AdMediaBinder;
import helpers.AdVideoLifecycleListener;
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

public class Moreappstetting extends AppCompatActivity {
    /**
     * Each action has a label and an icon, and both get a listener below.
     */
    public TextView rate_txt,more_txt,share_txt,policy_txtview;
    public ImageView backButton,rate_img,more_img,share_img,policy_img;
    /**
     * The ad currently displayed, or null until one loads; onNativeAdLoaded destroys older ones as
     * it replaces them, and onDestroy releases the last.
     */
    public NativeAd nativeAd;

    @Override
    public void onBackPressed() {
        // Back only finishes, returning to whatever activity launched this screen.
        finish();

    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.setinmoreapps);
        // Every setup step sits in this outer try. An exception at any point, for example from a
        // null action bar, skips all later steps, including the click wiring.
        try {
            getSupportActionBar().hide();
            backButton =findViewById(R.id.imgBackApps);
            try {
                // The inner try confines ad setup errors, so a failure there still lets the back
                // button and action views be wired.
                RelativeLayout relAds = findViewById(R.id.relAds);
                if (GetDatas.isNetworkAvailable(getApplicationContext())) {
                    // The SDK's initialisation callback is empty, and the ad request is sent
                    // without waiting for it.
                    MobileAds.initialize(this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }

                    });
                    loadNativeAd();

                } else {
                    // Offline, setting the container height to 0 before layout makes the ad area
                    // take no space.
                    relAds.getLayoutParams().height = 0;

                }
            } catch (Exception e) {

            }

            // The back image goes through onBackPressed, so both ways out finish the activity in
            // the same way.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("InlinedApi")
                public void onClick(View v) {
                    Moreappstetting.this.onBackPressed();
                }
            });

            rate_txt = findViewById(R.id.star_rate_24);
            more_txt = findViewById(R.id.more_horiz_24);
            share_txt = findViewById(R.id.share_24);
            policy_txtview = findViewById(R.id.policy_24);

            rate_img = findViewById(R.id.img_star_rate_24);
            more_img = findViewById(R.id.img_more_horiz_24);
            share_img = findViewById(R.id.img_share_24);
            policy_img = findViewById(R.id.img_policy_24);



            rate_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });


            more_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String moreapps = GetDatas.moreAppsFlag ? "market://search?q=pub:SampleStudio" : "market://search?q=pub:SampleStudio";
                    // The market URI is parsed and sent as ACTION_VIEW, so the system picks an app
                    // that handles that scheme.
                    Uri uri = Uri.parse(moreapps);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Moreappstetting.this,
                                "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG)
                                .show();
                    }

                }
            });


            share_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // ACTION_SEND with type text/plain lets any text-sharing app receive the
                        // message.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                        String senderMessage = "\nLet me recommend you this application\n\n";
                        // The store link uses getPackageName() as its id value, so it names this
                        // app's own package. The message is the greeting line, a blank line, the
                        // link and two more newlines.
                        senderMessage = senderMessage
                                + "https://play.google.com/store/apps/details?id=" + getPackageName()
                                + "\n\n";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, senderMessage);
                        // createChooser makes the system show the app picker on every tap instead
                        // of a remembered default; any failure is swallowed.
                        startActivity(Intent.createChooser(shareIntent, "choose one"));
                    } catch (Exception e) {
                    }
                }
            });


            policy_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Developerpolicy opens on top without finishing this screen, so this screen
                    // stays beneath it on the back stack.
                    Intent intent=new Intent(Moreappstetting.this,Developerpolicy.class);
                    startActivity(intent);

                }
            });



            rate_txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            more_txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String moreapps = GetDatas.moreAppsFlag ? "market://search?q=pub:SampleStudio" : "market://search?q=pub:SampleStudio";
                    // The label repeats the icon's more-apps handling: same URI, same view intent
                    // and same toast when nothing can open it.
                    Uri uri = Uri.parse(moreapps);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Moreappstetting.this,
                                "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG)
                                .show();
                    }
                }
            });

            share_txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // The label repeats the icon's share handling, with the same message text
                        // and chooser.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                        String senderMessage = "\nLet me recommend you this application\n\n";
                        senderMessage = senderMessage
                                + "https://play.google.com/store/apps/details?id=" + getPackageName()
                                + "\n\n";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, senderMessage);
                        startActivity(Intent.createChooser(shareIntent, "choose one"));
                    } catch (Exception e) {
                    }
                }
            });


            policy_txtview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The label also opens Developerpolicy on top of this screen.
                    Intent intent=new Intent(Moreappstetting.this,Developerpolicy.class);
                    startActivity(intent);

                }
            });

        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        try {
            // Released before super.onDestroy; nativeAd is null when offline or when no ad
            // arrived.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    public final void loadNativeAd() {
        // The ad unit id comes from the ads_native resource. Each call sends one request, and
        // onCreate calls it only when online.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // A late ad for an activity that is destroyed, finishing or being recreated is
                // destroyed at once rather than attached.
                if (!Moreappstetting.this.isDestroyed() && !Moreappstetting.this.isFinishing() && !Moreappstetting.this.isChangingConfigurations()) {
                    // Only one ad is held: the earlier one is destroyed before being replaced.
                    if (Moreappstetting.this.nativeAd != null) {
                        Moreappstetting.this.nativeAd.destroy();
                    }
                    Moreappstetting.this.nativeAd = nativeAd;

                    FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
                    // This screen inflates the ad_unified_275 layout, fills it, and only then
                    // replaces the placeholder's children with it.
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_275, null);
                    Moreappstetting.this.populateNativeAdView(nativeAd, adView);
                    fl_adplaceholder.removeAllViews();
                    fl_adplaceholder.addView(adView);


                }else {
                    nativeAd.destroy();

                }
            } });
        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        // A failed load leaves the placeholder and nativeAd unchanged.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) { } })
                .build().loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Binds each asset. INVISIBLE keeps the slot's space when an asset is null; GONE for
     * the icon collapses it.
     */
    private NativeAdView populateNativeAdView(NativeAd ad, NativeAdView nativeAdView) {
        // The binders get the asset view ids before the getters below are read. Each getter must
        // return a view for its setVisibility or setText call.
        AdMediaBinder.bind(nativeAdView, nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        AdExtrasBinder.bind(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        // The body slot's visibility is decided by the advertiser resolvers' result rather than by
        // ad.getBody(); when that result is null the body stays hidden.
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
        // Star rating and advertiser use the same null check: each slot is hidden when its value
        // is absent and bound through its helper otherwise.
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
        // Lifecycle callbacks are registered only for ads with video content.
        VideoController videoController = NativeAdVideoBinder.bind(nativeAdView, ad);
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new AdVideoLifecycleListener(this));
        }
        return nativeAdView;
    }

}
