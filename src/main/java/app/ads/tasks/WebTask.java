/*
 * Packs one of many small deferred actions into a Runnable. The constructor records a taskId and
 * two objects, and run() casts them back and performs the matching action. The actions include
 * reading a WebView user agent, loading a URL or HTML, reporting media track metadata, forwarding
 * messages, events and timelines, and posting work to a remote queue with a local fallback. Which
 * constructor argument lands in target and which in argument differs by constructor, so the casts
 * in run() must match it.
 */
package app.ads.tasks;

import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.RemoteException;
import android.view.Surface;
import android.webkit.WebView;

import androidx.appcompat.widget.k_2;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.e6_2;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.l4_2;
import com.google.android.gms.internal.ads.n7_2;
import com.google.android.gms.internal.ads.WebViewJsEngine;
import com.google.android.gms.internal.ads.VideoPlayerListener;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.q4_2;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.s8;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzbye;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import internal.AdLoaderHolder;
import internal.ChannelItem;
import internal.ConfigRegistry;
import internal.DispatchEvent;
import internal.Dispatcher;
import internal.EventSink;
import internal.FetchRequest;
import internal.FlagDefinitions;
import internal.FlagKey;
import internal.ListenerRegistry;
import internal.Logger;
import internal.MediaPlayerController;
import internal.MediaPlayerView;
import internal.MediaRecord;
import internal.Message;
import internal.PlaceholderTimeline;
import internal.PlaybackListener;
import internal.ResponseCallback;
import internal.StringSink;
import internal.SurfaceHolder;
import internal.TaskQueue;
import internal.Timeline;
import internal.WebViewEventSender;
import media.SurfaceOwner;
import options.Options;
import tasks.Completer;
import tasks.ResultHolder;
import tasks.TaskHolder;
import wrappers.RunnableWrapper;

public final class WebTask implements Runnable {
    // Selects which captured action run() performs.
    public final int taskId;
    /**
     * Which argument goes here varies by constructor: the Context for id 0 but the Surface for id
     * 4. run() casts it back by taskId.
     */
    public final Object target;
    public final Object argument;

    public WebTask(WebView webView, String url) {
        this.taskId = 15;
        this.target = webView;
        this.argument = url;
    }

    public WebTask(zzs utility, Context context) {
        this.taskId = 0;
        this.argument = utility;
        this.target = context;
    }

    public WebTask(zzv signals, MediaRecord[] mediaRecords) {
        this.taskId = 1;
        this.target = signals;
        this.argument = mediaRecords;
    }

    /**
     * Id 3 makes run() return at once without touching either object.
     */
    public WebTask(k_2 widget, String str) {
        this.taskId = 3;
        this.argument = widget;
        this.target = str;
    }

    public WebTask(WebViewJsEngine owner, String html) {
        this.taskId = 5;
        this.target = owner;
        this.argument = html;
    }

    /**
     * The order is swapped here: the SurfaceOwner goes to argument and the Surface to target, and
     * run() reads only the owner.
     */
    public WebTask(SurfaceOwner surfaceOwner, Surface surface) {
        this.taskId = 4;
        this.argument = surfaceOwner;
        this.target = surface;
    }

    public WebTask(zzbye overlay, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.taskId = 6;
        this.argument = overlay;
        this.target = adOverlayInfoParcel;
    }

    public WebTask(MediaPlayerView mediaPlayerView, MediaPlayer mediaPlayer) {
        this.taskId = 7;
        this.argument = mediaPlayerView;
        this.target = mediaPlayer;
    }

    public WebTask(WebViewEventSender webViewEventSender, Map map) {
        this.taskId = 8;
        this.target = webViewEventSender;
        this.argument = map;
    }

    /**
     * Differs from the two-argument form only in taskId: 18 makes run() pass the string to the
     * widget's h as a StringSink, where 3 does nothing.
     */
    public WebTask(k_2 widget, String str, Options options) {
        this.taskId = 18;
        this.target = widget;
        this.argument = str;
    }

    public WebTask(n7_2 handler, e6_2 update) {
        this.taskId = 16;
        this.argument = handler;
        this.target = update;
    }

    public WebTask(s8 source, Timeline timeline) {
        this.taskId = 17;
        this.target = source;
        this.argument = timeline;
    }

    public WebTask(AdLoaderHolder adLoaderHolder, zzbcz info) {
        this.taskId = 13;
        this.target = adLoaderHolder;
        this.argument = info;
    }

    /**
     * Stores the same fields as the two-argument form; id 14 makes run() cast the loader to l4_2
     * and use its e, instead of a4_2 and d.
     */
    public WebTask(AdLoaderHolder adLoaderHolder, zzbcz info, Options options) {
        this.taskId = 14;
        this.target = adLoaderHolder;
        this.argument = info;
    }

    public WebTask(TaskQueue taskQueue, Runnable runnable) {
        this.taskId = 9;
        this.target = taskQueue;
        this.argument = runnable;
    }

    /**
     * The TaskHolder goes to argument and the ResultHolder to target; id 19 has no case of its
     * own, so run() handles it in default.
     */
    public WebTask(TaskHolder taskHolder, ResultHolder resultHolder) {
        this.taskId = 19;
        this.argument = taskHolder;
        this.target = resultHolder;
    }

    public WebTask(MediaPlayerController mediaPlayerController, Message message) {
        this.taskId = 10;
        this.target = mediaPlayerController;
        this.argument = message;
    }

    public WebTask(Dispatcher dispatcher, DispatchEvent dispatchEvent) {
        this.taskId = 11;
        this.target = dispatcher;
        this.argument = dispatchEvent;
    }

    public WebTask(FetchRequest fetchRequest, ResponseCallback responseCallback) {
        this.taskId = 12;
        this.target = fetchRequest;
        this.argument = responseCallback;
    }

    @Override
    public final void run() {
        // Changed only in case 17, where 1 marks the condition that sets source.C and source.D.
        int i = 0;
        switch (this.taskId) {
            case 0:
                // The monitor of utility.d is held while the user agent is worked out, and
                // notifyAll on it then wakes any threads waiting on that monitor.
                synchronized (((zzs) this.argument).d) {
                    zzs utility = (zzs) this.argument;
                    Context context = (Context) this.target;
                    String userAgentString;
                    try {
                        // Any Throwable from building the WebView or reading its settings falls
                        // back to zzs.g(), so e is set before the notify in every case.
                        userAgentString = new WebView(context).getSettings().getUserAgentString();
                    } catch (Throwable e) {
                        userAgentString = zzs.g();
                    }
                    utility.e = userAgentString;
                    ((zzs) this.argument).d.notifyAll();
                }
                return;
            case 1:
                {
                    zzv signals = (zzv) this.target;
                    // Only the first array element is used; an empty array throws
                    // ArrayIndexOutOfBoundsException, and a null first element leaves the queue
                    // unchanged.
                    MediaRecord mediaRecord = ((MediaRecord[]) this.argument)[0];
                    if (mediaRecord != null) {
                        q4_2 queue = signals.i;
                        // The record is wrapped as an already-completed future and put at the head
                        // of the items deque of signals.i, under that q4_2's own lock.
                        ChannelItem item = Futures.immediateFuture(mediaRecord);
                        synchronized (queue) {
                            queue.items.addFirst(item);
                        }
                        return;
                    }
                    return;
                }
            case 3:
                return;
            case 4:
                {
                    // The listener is read from the holder cast to s1_2; when none is set, the
                    // surface update is dropped.
                    SurfaceHolder holder = (SurfaceHolder) ((SurfaceOwner) this.argument).holder;
                    PlaybackListener listener = ((s1_2) holder).listener;
                    if (listener != null) {
                        listener.onSurfaceUpdated();
                        return;
                    }
                    return;
                }
            case 5:
                ((WebViewJsEngine) this.target).webView.loadData((String) this.argument, "text/html", "UTF-8");
                return;
            case 6:
                zzt.zzb();
                zzm.zza(((zzbye) this.argument).a, (AdOverlayInfoParcel) this.target, true);
                return;
            case 7:
                {
                    MediaPlayerView mediaPlayerView = (MediaPlayerView) this.argument;
                    MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                    FlagKey<Boolean> metadataFlag = FlagDefinitions.metadataReportingEnabled;
                    // Metadata is gathered only when the flag is on, the view has an event sink
                    // and a player is given; the listener below is notified in every case.
                    if (ConfigRegistry.instance.store.getValue(metadataFlag).booleanValue()
                            && mediaPlayerView.eventSink != null && mediaPlayer != null) {
                        MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                        if (trackInfo != null) {
                            HashMap hashMap = new HashMap<>();
                            int length = trackInfo.length;
                            // Later tracks of the same type overwrite earlier keys: with two audio
                            // tracks, the map keeps the second track's audioMime.
                            for (int index = 0; index < length; index++) {
                                MediaPlayer.TrackInfo track = trackInfo[index];
                                if (track != null) {
                                    int trackType = track.getTrackType();
                                    // Other track types contribute nothing.
                                    if (trackType != MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                                        if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                                            MediaFormat format = track.getFormat();
                                            if (format != null) {
                                                if (format.containsKey("mime")) {
                                                    hashMap.put("audioMime", format.getString("mime"));
                                                }
                                                // codecs-string is read only from API level 30 (R)
                                                // on, so older devices report mime types but no
                                                // codecs.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                                                    hashMap.put("audioCodec", format.getString("codecs-string"));
                                                }
                                            }
                                        }
                                    } else {
                                        MediaFormat format = track.getFormat();
                                        if (format != null) {
                                            if (format.containsKey("frame-rate")) {
                                                // frame-rate may be stored as a float or as an
                                                // integer, so a ClassCastException on the float read
                                                // retries it as an integer; 29.97 gives "29.97" and
                                                // an integer 30 gives "30".
                                                try {
                                                    hashMap.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                                } catch (ClassCastException e) {
                                                    hashMap.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                                }
                                            }
                                            if (format.containsKey("bitrate")) {
                                                // The reported bitrate is also kept in the view's
                                                // bitrate field.
                                                hashMap.put("bitRate",
                                                        String.valueOf(mediaPlayerView.bitrate = Integer.valueOf(format.getInteger("bitrate"))));
                                            }
                                            if (format.containsKey("width") && format.containsKey("height")) {
                                                int width = format.getInteger("width");
                                                int height = format.getInteger("height");
                                                // An initial capacity of 23 fits two ints of up to
                                                // 11 characters each plus the x; a width of 1920 and
                                                // a height of 1080 give "1920x1080".
                                                hashMap.put("resolution",
                                                        new StringBuilder(23).append(width).append("x")
                                                        .append(height).toString());
                                            }
                                            if (format.containsKey("mime")) {
                                                hashMap.put("videoMime", format.getString("mime"));
                                            }
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                                                hashMap.put("videoCodec", format.getString("codecs-string"));
                                            }
                                        }
                                    }
                                }
                            }
                            // The event is sent only if some key was found, so a player whose
                            // tracks have no readable formats sends nothing.
                            if (!hashMap.isEmpty()) {
                                mediaPlayerView.eventSink.sendEvent("onMetadataEvent", hashMap);
                            }
                        }
                    }
                    // When a listener is set, it is cast to q1_2 and its e() is called, whether or
                    // not the metadata branch ran.
                    VideoPlayerListener listener = mediaPlayerView.listener;
                    if (listener != null) {
                        ((q1_2) listener).e();
                        return;
                    }
                    return;
                }
            case 8:
                {
                    EventSink eventSink = (WebViewEventSender) this.target;
                    Map map = (Map) this.argument;
                    eventSink.sendEvent("onGcacheInfoEvent", map);
                    return;
                }
            case 9:
                {
                    TaskQueue taskQueue = (TaskQueue) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    try {
                        // If the remote queue refuses the wrapped runnable or the call throws
                        // RemoteException, the runnable runs on this thread instead, so it runs
                        // one way or the other.
                        if (!taskQueue.remote.post(new RunnableWrapper<>(runnable))) {
                            runnable.run();
                            return;
                        }
                        return;
                    } catch (RemoteException e) {
                        runnable.run();
                        return;
                    }
                }
            case 10:
                {
                    MediaPlayerController mediaPlayerController = (MediaPlayerController) this.target;
                    Message message = (Message) this.argument;
                    ListenerRegistry listenerRegistry = (ListenerRegistry) mediaPlayerController.listeners;
                    listenerRegistry.deliver(message);
                    return;
                }
            case 11:
                ((Dispatcher) this.target).handle((DispatchEvent) this.argument);
                return;
            case 12:
                {
                    FetchRequest fetchRequest = (FetchRequest) this.target;
                    ResponseCallback responseCallback = (ResponseCallback) this.argument;
                    try {
                        // getResponse() runs before sending. Only a RemoteException from the send
                        // is caught, and it is logged with an empty message; other exceptions
                        // still propagate.
                        responseCallback.sendResponse(fetchRequest.getResponse());
                        return;
                    } catch (RemoteException e) {
                        Logger.logThrowable("", e);
                        return;
                    }
                }
            case 13:
                {
                    // Ids 13 and 14 share the holder type but expect different loaders; here the
                    // loader must be an a4_2, or the cast throws ClassCastException.
                    AdLoaderHolder adLoaderHolder = (AdLoaderHolder) this.target;
                    zzbcz info = (zzbcz) this.argument;
                    ((a4_2) adLoaderHolder.loader).d.x(info);
                    return;
                }
            case 14:
                {
                    AdLoaderHolder adLoaderHolder = (AdLoaderHolder) this.target;
                    zzbcz info = (zzbcz) this.argument;
                    ((l4_2) adLoaderHolder.loader).e.x(info);
                    return;
                }
            case 15:
                ((WebView) this.target).loadUrl((String) this.argument);
                return;
            case 16:
                n7_2.z((n7_2) this.argument, (e6_2) this.target);
                return;
            case 17:
                {
                    s8 source = (s8) this.target;
                    Timeline timeline = (Timeline) this.argument;
                    // When source.t is null the given timeline is stored; otherwise a
                    // PlaceholderTimeline(-9223372036854775807, 0) is stored. The duration comes
                    // from the given timeline either way.
                    source.timeline = source.t == null ? timeline : new PlaceholderTimeline(-9223372036854775807L, 0L);
                    source.duration = timeline.getDuration();
                    // The flag is set only when source.H is -1 and the duration equals
                    // -9223372036854775807: then C becomes true and D becomes 7; in any other case
                    // C is false and D is 1.
                    if (source.H == -1L && timeline.getDuration() == -9223372036854775807L) {
                        i = 1;
                    }
                    source.C = i != 0;
                    source.D = i != 0 ? 7 : 1;
                    // source.k.p receives the duration, whether the timeline is seekable, and C;
                    // source.p() runs afterwards only while source.x is false.
                    source.k.p(source.duration, timeline.isSeekable(), source.C);
                    if (!source.x) {
                        source.p();
                        return;
                    }
                    return;
                }
            case 18:
                {
                    StringSink stringSink = (StringSink) ((k_2) this.target).h;
                    stringSink.consume((String) this.argument);
                    return;
                }
            default:
                // Under the holder's lock, a set completer receives the result holder's exception.
                // A missing exception throws NullPointerException with "null reference", and with
                // no completer nothing happens.
                synchronized (((TaskHolder) this.argument).lock) {
                    TaskHolder taskHolder = (TaskHolder) this.argument;
                    if (taskHolder.completer != null) {
                        Completer completer = taskHolder.completer;
                        Exception exception = ((ResultHolder) this.target).getException();
                        Objects.requireNonNull(exception, "null reference");
                        completer.onFailure(exception);
                    }
                }
                return;
        }
    }
}
