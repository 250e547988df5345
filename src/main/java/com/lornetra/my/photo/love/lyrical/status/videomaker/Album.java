/*
 * Lists the videos stored under the app's DCIM directory and shows ads alongside them. onCreate
 * asks MediaStore for video rows whose path contains that directory, newest first, keeps only rows
 * whose file still exists, and hands the resulting list to a one-column adapter. When the network
 * is up it also starts a native ad load and an interstitial load; otherwise it collapses the ad
 * container to zero height. The single native ad in use is held in a field, replaced ads are
 * destroyed, and onDestroy destroys the last one. A static helper decrypts Base64-encoded DES
 * strings with the key from Developerpolicy.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import helpers.AdBodyViewFinder;
import helpers.AdCallToActionViewFinder;
import helpers.AdExtrasBinder;
import helpers.AdIconBinder;
import helpers.AdMediaBinder;
import helpers.AdPriceViewFinder;
import helpers.AdStarRatingBinder;
import helpers.AdStoreViewFinder;
import helpers.AdVideoLifecycleListener;
import helpers.AdvertiserBinder;
import helpers.AdvertiserResolver;
import helpers.AdvertiserTextResolver;
import helpers.AdvertiserViewFinder;
import helpers.InterstitialLoadListener;
import helpers.NativeAdVideoBinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.beldalio.video.maker.GetDatas;
import com.beldalio.video.maker.vieweradpts.EmptyRecyclerView;

import model.VideoItem;

import app.photopicker.VideoListAdapter;
import decoration.SpaceItemDecoration;
import app.storage.LyricalStorage;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Album extends Activity{

	public EmptyRecyclerView recyclerView;
	/**
	 * Filled once in onCreate before the adapter is built, and the adapter receives this same list
	 * object.
	 */
	public ArrayList<VideoItem> mediaList;
	/**
	 * The native ad currently on screen, or null; it is destroyed whenever a newer ad replaces it
	 * and again in onDestroy.
	 */
	public NativeAd nativeAd;
	public static AdManagerInterstitialAd interstitialAd;

	// Decrypts a Base64 DES string with the policy key; returns the input unchanged on failure.
	public static String decrypt(String input) {

		String outStr = input;
		try {
			// DESKeySpec reads the first 8 bytes of the UTF-8 key and throws InvalidKeyException
			// if there are fewer, which lands in the catch and returns the input as it was.
			DESKeySpec keySpec = new DESKeySpec(Developerpolicy.configKey.getBytes("UTF8"));
			SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
			// The input is Base64 text, so it is decoded to raw ciphertext bytes before the cipher
			// sees it.
			byte[] dec = Base64.decode(input, Base64.DEFAULT);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] utf8 = cipher.doFinal(dec);//Decode All in one statement
			// The plaintext bytes are turned into a String with the platform default charset,
			// which on Android is UTF-8.
			outStr = new String(utf8);
		} catch (InvalidKeyException | UnsupportedEncodingException | InvalidKeySpecException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException | IllegalBlockSizeException ignored) {
		}
		return outStr;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The broadcast is wrapped so that any exception it raises is swallowed and the list still
		// loads.
		try {
			Uri uri = Uri.fromFile(LyricalStorage.dcimDirectory);
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
		} catch (Exception ignored){
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.albumactvity);
		recyclerView = findViewById(R.id.recyleViewGallerys);
		mediaList = new ArrayList<>();
		// Only duration, path and title are copied into items; DATE_TAKEN is also needed because
		// the query sorts on it.
		String[] proj = {
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media._ID,
				MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.TITLE,
				MediaStore.Video.Media.DATE_TAKEN,
				MediaStore.MediaColumns.DISPLAY_NAME
		};
		//define the selection (WHERE statement) and order for the query
		String selection = MediaStore.Video.Media.DATA + " like '%"+LyricalStorage.dcimDirectory.getAbsolutePath() + "%'";
		String order = MediaStore.Video.Media.DATE_TAKEN + " DESC";

		//execute the query
		ContentResolver resolver = getContentResolver();
		// The selection is a LIKE '%dir%' match, so any row whose DATA path contains the
		// directory's absolute path anywhere is returned, for example every file in its
		// subfolders, sorted newest first.
		Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, selection, null, order);
		// With no matching rows moveToFirst is false, the list stays empty and the adapter gets an
		// empty list.
		if (cursor.moveToFirst()) {
			// Column indexes are looked up once, before the loop, and reused for every row.
			int durationColumn =   cursor.getColumnIndex		(MediaStore.Video.Media.DURATION);
			int pathColumn = 	   cursor.getColumnIndex		(MediaStore.Video.Media.DATA);
			int titleColumn = 	   cursor.getColumnIndex		(MediaStore.Video.Media.TITLE);
			int dateTakenColumn =	   cursor.getColumnIndex		(MediaStore.Video.Media.DATE_TAKEN);
			do{
				VideoItem item = new VideoItem();
				item.duration = cursor.getLong(durationColumn);
				item.path = cursor.getString(pathColumn);
				item.title = cursor.getString(titleColumn);
				cursor.getLong(dateTakenColumn);
				// MediaStore can still hold rows for deleted files; those are dropped so the
				// adapter never gets a path that is missing on disk.
				if (new File(item.path).exists()){
					mediaList.add(item);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		// A span count of 1 gives a single-column list.
		recyclerView.setLayoutManager( new GridLayoutManager(getApplicationContext(), 1));
		recyclerView.setEmptyView(findViewById(R.id.linearNoImages));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimens_6_2)));
		VideoListAdapter adapter = new VideoListAdapter(this, mediaList);
		recyclerView.setAdapter(adapter);
		// Any exception while setting up ads is swallowed so the video list still works.
		try {
			RelativeLayout layout = findViewById(R.id.relAds);
			if (GetDatas.isNetworkAvailable(getApplicationContext())) {
				MobileAds.initialize(this, new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {

					}
				});
				loadNativeAd();
				AdManagerAdRequest interstitialRequest = new AdManagerAdRequest.Builder().build();
				AdManagerInterstitialAd.load(this, getResources().getString(R.string.ads_interstial), interstitialRequest,
						new InterstitialLoadListener(Album.this));
			} else {
				// Without network no ad is requested and the ad container takes no vertical space.
				layout.getLayoutParams().height = 0;
			}
		} catch (Exception ignored) {

		}
		// The back image routes through onBackPressed, which just finishes this screen.
		findViewById(R.id.imgBackApps).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	/**
	 * Starts one native ad request; when an ad arrives, the callback inflates an ad view, fills it
	 * and puts it into the placeholder, and failures are only caught by the listener below.
	 */
	public final void loadNativeAd() {
		AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ads_native));
		builder.forNativeAd(
				nativeAd1 -> {
					// The ad can arrive after the activity has started tearing down; it is
					// destroyed unused so nothing touches views of a dying activity.
					if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
						nativeAd1.destroy();
						return;
					}
					// Only one native ad is held at a time, so the older one is destroyed before
					// the field is overwritten.
					if (nativeAd != null) {
						nativeAd.destroy();
					}
					nativeAd = nativeAd1;
					FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
					NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_188, null);
					AdMediaBinder.bindViews(adView, adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
					AdExtrasBinder.bindViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

					if (AdvertiserResolver.resolve(nativeAd1, AdvertiserTextResolver.resolve(nativeAd1, (TextView) AdvertiserViewFinder.find(adView, R.id.ad_advertiser), adView)) == null) {
						adView.getBodyView().setVisibility(View.INVISIBLE);
					} else {
						((TextView) AdBodyViewFinder.find(adView, 0)).setText(nativeAd1.getBody());
					}

					// Each missing optional asset hides its view: INVISIBLE keeps the view's space
					// so the layout keeps its shape, while a missing icon uses GONE and gives its
					// space up.
					if (nativeAd1.getCallToAction() == null) {
						adView.getCallToActionView().setVisibility(View.INVISIBLE);
					} else {
						((Button) AdCallToActionViewFinder.find(adView, 0)).setText(nativeAd1.getCallToAction());
					}

					if (nativeAd1.getIcon() == null) {
						adView.getIconView().setVisibility(View.GONE);
					} else {
						AdIconBinder.bind(nativeAd1, (ImageView) adView.getIconView(), adView, 0);
					}

					if (nativeAd1.getPrice() == null) {
						adView.getPriceView().setVisibility(View.INVISIBLE);
					} else {
						((TextView) AdPriceViewFinder.find(adView, 0)).setText(nativeAd1.getPrice());
					}

					if (nativeAd1.getStore() == null) {
						adView.getStoreView().setVisibility(View.INVISIBLE);
					} else {
						((TextView) AdStoreViewFinder.find(adView, 0)).setText(nativeAd1.getStore());
					}

					if (nativeAd1.getStarRating() == null) {
						adView.getStarRatingView().setVisibility(View.INVISIBLE);
					} else {
						AdStarRatingBinder.bind(nativeAd1, (RatingBar) adView.getStarRatingView(), adView, 0);
					}

					if (nativeAd1.getAdvertiser() == null) {
						adView.getAdvertiserView().setVisibility(View.INVISIBLE);
					} else {
						AdvertiserBinder.bind(nativeAd1, (TextView) adView.getAdvertiserView(), adView, 0);
					}

					VideoController vc = NativeAdVideoBinder.bind(adView, nativeAd1);
					// Lifecycle callbacks are attached only when the ad actually carries video.
					if (vc.hasVideoContent()) {
						vc.setVideoLifecycleCallbacks(new AdVideoLifecycleListener(this));
					}
					// Clearing first keeps exactly one ad view in the placeholder when a later ad
					// replaces an earlier one.
					fl_adplaceholder.removeAllViews();
					fl_adplaceholder.addView(adView);

				});

		// Video assets in the native ad start muted.
		VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

		NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

		builder.withNativeAdOptions(adOptions);

		AdLoader adLoader = builder.withAdListener(
				new AdListener() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						String error =
								String.format(
										"domain: %s, code: %d, message: %s",
										loadAdError.getDomain(),
										loadAdError.getCode(),
										loadAdError.getMessage());

					}
				})
				.build();

		// The request is asynchronous; the result arrives later through the forNativeAd callback
		// or the listener.
		adLoader.loadAd(new AdManagerAdRequest.Builder().build());

	}

	@Override
	public void onDestroy() {
		try {
			// nativeAd is null when no ad was ever shown; otherwise its resources are released
			// before the activity goes away.
			if (nativeAd != null) {
				nativeAd.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

}
