/*
 * Handles the Play Store install-referrer broadcast. When the action matches and extras exist, it
 * saves the receive time and the referrer string into default shared preferences. Each value is
 * written only if its key is absent, so the first values persist. It then delivers an
 * ACTION_UPDATE_DATA intent through LocalBroadcastRegistry, matching the registry's filter records
 * directly under its receivers lock. Finally it queues one pending broadcast and wakes the
 * registry handler.
 */
package com.beldalio.video.maker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import broadcast.LocalBroadcastRegistry;

public class PackageStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        // Any other action returns before a preference is touched.
        if (!"com.android.vending.INSTALL_REFERRER".equals(action)) {
            return;
        }
        final Bundle extras = intent.getExtras();
        // extras was read above, and this null check on a second getExtras call is what protects
        // the later extras.get.
        if (intent.getExtras() == null) {
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        long currTime = new Date().getTime();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
        // REFERRER_DATE keeps the epoch milliseconds of the first referrer broadcast received.
        if (!prefs.contains("REFERRER_DATE")) {
            prefs.edit().putLong("REFERRER_DATE", currTime).apply();
        }
        final Context ac = context.getApplicationContext();
        // extras.get returns Object, so a referrer that is not a String would throw
        // ClassCastException at this cast.
        String refInfo = (String) extras.get("referrer");
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(ac.getApplicationContext());
        if (!prefs2.contains("REFERRER_DATA")) {
            prefs2.edit().putString("REFERRER_DATA", refInfo).apply();
        }

        LocalBroadcastRegistry manager = LocalBroadcastRegistry.getInstance(context);
        Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
        // Posts updateIntent to matching local receivers. It holds the registry lock so the filter
        // lists and added flags cannot change while matching.
        synchronized (manager.receivers) {
            String updateAction = updateIntent.getAction();
            // updateIntent carries no data and no explicit type, so resolvedType, data and scheme
            // all come out null for the matching below.
            String resolvedType = updateIntent.resolveTypeIfNeeded(manager.appContext.getContentResolver());
            Uri data = updateIntent.getData();
            String scheme = updateIntent.getScheme();
            Set<String> categories = updateIntent.getCategories();
            boolean debug = (updateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) Log.v("LocalBroadcastManager", "Resolving type " + resolvedType
                    + " scheme " + scheme
                    + " of intent " + updateIntent);
            // Only records registered for this exact action are considered. With none, nothing is
            // queued.
            ArrayList<LocalBroadcastRegistry.FilterRecord> entries = manager.actions.get(updateIntent.getAction());
            if (entries != null) {
                if (debug) Log.v("LocalBroadcastManager", "Action list: " + entries);
                ArrayList<LocalBroadcastRegistry.FilterRecord> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    LocalBroadcastRegistry.FilterRecord receiver = entries.get(i);
                    if (debug) Log.v("LocalBroadcastManager", "Matching against filter "
                            + receiver.filter);
                    // The added flag marks a record already collected in this pass, so it is
                    // queued at most once.
                    if (receiver.added) {
                        if (debug) Log.v("LocalBroadcastManager", "  Filter's target already added");
                        continue;
                    }
                    int match = receiver.filter.match(updateAction, resolvedType, scheme, data,
                            categories, "LocalBroadcastManager");
                    // IntentFilter.match returns a non-negative value on success and a negative
                    // NO_MATCH_ code otherwise. The debug branch turns that code into a reason
                    // string.
                    if (match >= 0) {
                        if (debug) {
                            Log.v("LocalBroadcastManager",
                                    "  Filter matched!  match=0x" + Integer.toHexString(match));
                        }
                        if (receivers == null) {
                            receivers = new ArrayList<>();
                        }
                        receivers.add(receiver);
                        receiver.added = true;
                    } else {
                        if (debug) {
                            String reason;
                            switch (match) {
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = "action";
                                    break;
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = "category";
                                    break;
                                case IntentFilter.NO_MATCH_DATA:
                                    reason = "data";
                                    break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = "type";
                                    break;
                                default:
                                    reason = "unknown reason";
                                    break;
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                        }
                    }
                }
                if (receivers != null) {
                    for (int i = 0; i < receivers.size(); i++) {
                        // Flags are cleared before queueing so the next dispatch can collect these
                        // records again.
                        receivers.get(i).added = false;
                    }
                    manager.pendingBroadcasts.add(new LocalBroadcastRegistry.PendingBroadcast(updateIntent, receivers));
                    // Message 1 is sent only if none is already queued, so several pending
                    // broadcasts share one queued message.
                    if (!manager.handler.hasMessages(1)) {
                        manager.handler.sendEmptyMessage(1);
                    }
                }

            }
        }
    }
}
