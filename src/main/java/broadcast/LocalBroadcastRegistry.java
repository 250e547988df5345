/*
 * One registry exists per process, built from the application context by getInstance. Records are
 * indexed twice, by receiver and by action string, and queued broadcasts wait in pendingBroadcasts
 * until the main-thread handler drains them. The receivers map doubles as the lock that guards the
 * queue.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcasts: receivers register for actions, a sent intent is queued for the matching
 * records and delivered on the main thread when message 1 runs.
 */
public class LocalBroadcastRegistry {
    /**
     * Set lazily by getInstance under the class lock and kept for the life of the process.
     */
    public static LocalBroadcastRegistry instance;

    /**
     * The application context, never an activity, so the long-lived singleton holds no screen; it
     * is the context every onReceive gets.
     */
    public final Context appContext;
    public final HashMap<BroadcastReceiver, ArrayList<FilterRecord>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<FilterRecord>> actions = new HashMap<>();
    /**
     * Read and cleared only while holding the receivers lock, as executePendingBroadcasts does.
     */
    public final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();
    public final Handler handler;

    public LocalBroadcastRegistry(Context context) {
        appContext = context;
        // Bound to the main looper, so delivery runs on the main thread whatever thread queued the
        // broadcast.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * The first caller's context decides the instance; later calls return it and ignore their
     * argument.
     */
    public static LocalBroadcastRegistry getInstance(Context context) {
        synchronized (LocalBroadcastRegistry.class) {
            if (instance == null) {
                instance = new LocalBroadcastRegistry(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Hands each queued intent to its records, skipping those unregistered in the meantime.
     */
    public void executePendingBroadcasts() {
        // Repeats until the queue is empty, because a receiver's onReceive may queue new
        // broadcasts while a batch is delivered.
        while (true) {
            PendingBroadcast[] broadcasts;
            synchronized (receivers) {
                if (pendingBroadcasts.isEmpty()) {
                    return;
                }
                // Copying and clearing under the lock lets receivers run outside it; anything
                // queued meanwhile is handled on the next loop round.
                broadcasts = pendingBroadcasts.toArray(new PendingBroadcast[0]);
                pendingBroadcasts.clear();
            }
            for (PendingBroadcast broadcast : broadcasts) {
                for (FilterRecord record : broadcast.receivers) {
                    // Checked at delivery time, so a record marked dead after its intent was
                    // queued still receives nothing.
                    if (!record.dead) {
                        record.receiver.onReceive(appContext, broadcast.intent);
                    }
                }
            }
        }
    }

    public static class FilterRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean added;
        /**
         * When true, executePendingBroadcasts skips this record even for intents already in the
         * queue.
         */
        public boolean dead;

        public FilterRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    public static class PendingBroadcast {
        public final Intent intent;
        public final ArrayList<FilterRecord> receivers;

        public PendingBroadcast(Intent intent, ArrayList<FilterRecord> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }
}
