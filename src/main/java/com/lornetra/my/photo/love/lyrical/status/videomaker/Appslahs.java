/*
 * Splash screen that shows a loading animation and, after five seconds, either runs the
 * SplashHelper flow or resets GetDatas selection state and opens Actmainactivty in place of
 * itself. Without network it only shows a toast. Back opens an exit dialog, and a refused
 * permission shows a full-screen permission dialog. On resume it adds updateReceiver to the
 * LocalBroadcastRegistry maps, and on pause it takes it out again, editing the maps directly under
 * the receivers lock.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import helpers.PermissionCancelListener;
import helpers.PermissionOkListener;

import com.beldalio.video.maker.GetDatas;

import com.bumptech.glide.Glide;

import splash.SplashHelper;

import java.util.ArrayList;

import broadcast.LocalBroadcastRegistry;
import broadcast.LocalBroadcastRegistry.FilterRecord;

public class Appslahs extends Activity {
	public ImageView splashGif;
	/**
	 * onReceive is empty, so broadcasts delivered to this receiver have no effect here.
	 */
	public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};
	public GetDatas getDatas;
	public SplashHelper splashHelper;

	@SuppressLint("InlinedApi") @Override
	public void onBackPressed() {
		try {
			// The positive button is labelled "No" and only cancels the notification, while the
			// negative button "Yes" also finishes the activity.
			new AlertDialog.Builder(this,R.style.Theme_MovieMaker_AlertDialog)
					.setMessage("Are you sure you want to exit ?")
					.setPositiveButton("No", new DismissExitListener())
					.setNegativeButton("Yes", new ConfirmExitListener())
					.create()
					.show();
		} catch (Exception ignored){
		}
	}

	@SuppressLint("SetJavaScriptEnabled") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.spalshscreen);
		getDatas = GetDatas.instance;
		splashHelper = new SplashHelper(this);
		// When the helper flow is not needed, images start loading straight away instead of
		// waiting for the delayed step.
		if (splashHelper.isNeeded()){
			splashHelper.show();
		} else {
			GetDatas.instance.loadImages();
		}
		splashGif = findViewById(R.id.gifViews);
		Glide.with(getApplicationContext())
				.load(R.drawable.loadingsplash)
				.into(splashGif);
		// The Handler is created on the main thread, so the runnable runs there after 5000 ms.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The user may have confirmed the exit while this was pending.
				if (isFinishing()) {
					return;
				}
				try {
					if (GetDatas.isNetworkAvailable(getApplicationContext())) {
						// The helper is checked again because its state can change during the
						// five-second wait.
						if (splashHelper.isNeeded()){
							splashHelper.show();
						} else {
							// Shared selection state in GetDatas is reset before the main screen
							// opens.
							getDatas.enabled = Boolean.FALSE;
							GetDatas.instance.selectionEnabled = false;
							GetDatas.instance.selectedAudio = null;
							Intent intent = new Intent(Appslahs.this, Actmainactivty.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							// Finishing removes the splash, so back from the main screen does not
							// return here.
							finish();
						}
					} else {
						// No retry is scheduled; the user stays on the splash screen after the
						// toast.
						Toast.makeText(getApplicationContext(), "Please check your data(internet) connection !!!",
								Toast.LENGTH_LONG).show();
					}
				} catch (Exception ignored) {


				}
			}
		}, 5000);
	}

	@Override
	public View onCreateView(View parent, String s, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, s, context, attrs);
	}

	@Override
	public View onCreateView(String s, Context context, AttributeSet attrs) {
		return super.onCreateView(s, context, attrs);
	}

	@Override
	public void onPause() {
		// Unregister the update receiver from every action it was registered for.
		LocalBroadcastRegistry localBroadcastRegistry = LocalBroadcastRegistry.getInstance(this);
		BroadcastReceiver broadcastReceiver = this.updateReceiver;
		// The same lock as in onResume, so the receivers map and the actions map are always
		// changed together.
		synchronized (localBroadcastRegistry.receivers) {
			ArrayList<FilterRecord> records = localBroadcastRegistry.receivers.remove(broadcastReceiver);
			if (records != null) {
				// The record list was already removed from the map, so each of its records is
				// marked dead and then removed from every action list.
				for (int i = records.size() - 1; i >= 0; i--) {
					FilterRecord record = records.get(i);
					record.dead = true;
					for (int j = 0; j < record.filter.countActions(); j++) {
						String action = record.filter.getAction(j);
						ArrayList<FilterRecord> actionRecords = localBroadcastRegistry.actions.get(action);
						if (actionRecords != null) {
							// Walking backwards lets entries be removed by index without skipping
							// the next one.
							for (int k = actionRecords.size() - 1; k >= 0; k--) {
								FilterRecord actionRecord = actionRecords.get(k);
								if (actionRecord.receiver == broadcastReceiver) {
									actionRecord.dead = true;
									actionRecords.remove(k);
								}
							}
							// An action with no receivers left is removed, so the actions map
							// keeps no empty lists.
							if (actionRecords.size() <= 0) {
								localBroadcastRegistry.actions.remove(action);
							}
						}
					}
				}
			}
		}
		super.onPause();
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Images are loaded whenever the helper flow is not needed, whether or not the permission
		// was granted.
		if (!splashHelper.isNeeded()){
			GetDatas.instance.loadImages();
		}
		// An interrupted request gives empty arrays and is taken as refused.
		if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			// The dialog is full screen with a transparent background and cannot be dismissed by
			// touching outside it, so the user has to pick one of its two buttons.
			Dialog permissionDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			permissionDialog.setContentView(R.layout.permissiondialog);
			permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			permissionDialog.setCanceledOnTouchOutside(false);
			Button okButton = permissionDialog.findViewById(R.id.permission6);
			Button cancelButton = permissionDialog.findViewById(R.id.permission7);
			okButton.setOnClickListener(new PermissionOkListener(this, permissionDialog));
			cancelButton.setOnClickListener(new PermissionCancelListener(this, permissionDialog));
			permissionDialog.show();
		}
	}

	@Override
	public void onResume() {
		// Memory usage is logged before the superclass resume runs.
		GetDatas.logMemoryUsage();
		super.onResume();
		// Register the update receiver for ACTION_UPDATE_DATA in the local broadcast registry.
		LocalBroadcastRegistry localBroadcastRegistry = LocalBroadcastRegistry.getInstance(this);
		BroadcastReceiver broadcastReceiver = this.updateReceiver;
		// One action, so the loop below adds exactly one record; the matching onPause removes it,
		// which keeps one registration per resume.
		IntentFilter intentFilter = new IntentFilter("ACTION_UPDATE_DATA");
		synchronized (localBroadcastRegistry.receivers) {
			FilterRecord filterRecord = new FilterRecord(intentFilter, broadcastReceiver);
			ArrayList<FilterRecord> records = localBroadcastRegistry.receivers.get(broadcastReceiver);
			if (records == null) {
				// Lists start with capacity 1 because a receiver or action usually has a single
				// record.
				records = new ArrayList(1);
				localBroadcastRegistry.receivers.put(broadcastReceiver, records);
			}
			records.add(filterRecord);
			for (int i = 0; i < intentFilter.countActions(); i++) {
				final String action = intentFilter.getAction(i);
				ArrayList<FilterRecord> actionRecords = localBroadcastRegistry.actions.get(action);
				if (actionRecords == null) {
					actionRecords = new ArrayList(1);
					localBroadcastRegistry.actions.put(action, actionRecords);
				}
				actionRecords.add(filterRecord);
			}
		}
	}

	/**
	 * Handles the "Yes" choice: it cancels notification 1001 and finishes the activity, so a
	 * pending delayed step then returns early on its isFinishing check.
	 */
	public class ConfirmExitListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			((NotificationManager) Appslahs.this.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
			Appslahs.this.finish();
		}
	}

	/**
	 * Handles the "No" choice: it only cancels notification 1001, and the dialog closes on the
	 * button press.
	 */
	public class DismissExitListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			((NotificationManager) Appslahs.this.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
		}
	}

}
