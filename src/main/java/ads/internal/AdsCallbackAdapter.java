/*
 * Wraps one target object and exposes it through many callback, factory and listener interfaces.
 * Each constructor stores the target together with a kind code. Methods either cast the target to
 * the single type they expect, or branch on kind so that one method does unrelated work for
 * different targets. The target reference is final, though withExtras changes a field on it.
 * Calling a method on an adapter built with a different target type fails with ClassCastException
 * at the cast.
 */
package ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzcbj;

import compat.Options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class AdsCallbackAdapter implements ExtrasConsumer, OutcomeCallback, RendererFactory, InitializationStatus, OnH5AdsEventListener, EngineCallback, FailureCallback, InitializationCompleteCallback, VersionSource, RequestDecorator, ClickCallback, PayloadDecorator, AdCreator, ConfigListener, zzf, AsyncSupplier {
    // Selects which wrapped object this adapter works on; each constructor sets its own value.
    public final int kind;
    /**
     * The wrapped object, typed as Object; every method casts it to the type its kind implies.
     */
    public final Object target;

    /**
     * Builds a new zza with fresh collaborators on every call; the request handler gets an
     * IntSetting of 3, and the last argument is null.
     */
    public static final zza createDefaultConfig() {
        return new zza(new AdapterManager(), new ContentSource(), new RequestHandler(new util.IntSetting(3)), new EventTracker(), new MediaRegistry(), new LinkResolver(), null);
    }

    /**
     * Overload resolution on the argument's static type picks the constructor and so the kind. A
     * WebView is also a Context, so it gets kind 9 (used by onH5AdsEvent) unless the caller casts
     * it to Context, which gives kind 17.
     */
    public AdsCallbackAdapter(com.google.android.gms.internal.ads.g1_2 target) { this.kind = 0; this.target = target; }
    public AdsCallbackAdapter(com.google.android.gms.internal.ads.y0_2 target) { this.kind = 1; this.target = target; }
    public AdsCallbackAdapter(FetchRequest target) { this.kind = 2; this.target = target; }
    public AdsCallbackAdapter(PlaybackState target) { this.kind = 4; this.target = target; }
    public AdsCallbackAdapter(PlaybackInfo target) { this.kind = 5; this.target = target; }
    public AdsCallbackAdapter(PlayerImpl target) { this.kind = 6; this.target = target; }
    public AdsCallbackAdapter(MediaEvents target) { this.kind = 7; this.target = target; }
    public AdsCallbackAdapter(com.google.android.gms.internal.ads.d0_2 target) { this.kind = 8; this.target = target; }
    public AdsCallbackAdapter(WebView target) { this.kind = 9; this.target = target; }
    public AdsCallbackAdapter(com.google.android.gms.internal.ads.SdkJavascriptFactory target) { this.kind = 10; this.target = target; }
    public AdsCallbackAdapter(EngineSessionController target) { this.kind = 11; this.target = target; }
    public AdsCallbackAdapter(com.google.android.gms.internal.ads.SettableFuture target) { this.kind = 12; this.target = target; }
    public AdsCallbackAdapter(InitCallback target) { this.kind = 13; this.target = target; }
    public AdsCallbackAdapter(Bundle target) { this.kind = 14; this.target = target; }
    public AdsCallbackAdapter(MediaPlayerController target) { this.kind = 15; this.target = target; }
    public AdsCallbackAdapter(com.google.android.gms.internal.ads.u1_2 target) { this.kind = 16; this.target = target; }
    public AdsCallbackAdapter(Context target) { this.kind = 17; this.target = target; }
    public AdsCallbackAdapter(PlayerHolder target) { this.kind = 18; this.target = target; }
    public AdsCallbackAdapter(com.google.android.gms.internal.ads.k2_2 target) { this.kind = 19; this.target = target; }
    public AdsCallbackAdapter(MediaViewHolder target) { this.kind = 20; this.target = target; }
    public AdsCallbackAdapter(NativeAdBinder target) { this.kind = 21; this.target = target; }
    public AdsCallbackAdapter(AdRequestContext target) { this.kind = 22; this.target = target; }
    public AdsCallbackAdapter(RequestQueue target) { this.kind = 23; this.target = target; }
    /**
     * Same target type as kind 1; the extra Options argument only makes overload resolution pick
     * kind 24.
     */
    public AdsCallbackAdapter(com.google.android.gms.internal.ads.y0_2 target, Options options) { this.kind = 24; this.target = target; }
    public AdsCallbackAdapter(EventMetadata target) { this.kind = 25; this.target = target; }
    public AdsCallbackAdapter(com.google.android.gms.internal.ads.v1_2 target) { this.kind = 26; this.target = target; }
    public AdsCallbackAdapter(DelayedBannerAd target) { this.kind = 27; this.target = target; }
    public AdsCallbackAdapter(AdEventHub target) { this.kind = 28; this.target = target; }
    public AdsCallbackAdapter(SignalGatherer target) { this.kind = 29; this.target = target; }

    /**
     * Both plain signal getters return null; collectSignals is the method that builds signals.
     */
    @Override
    public JSONObject getSignals() { return null; }
    @Override
    public JSONObject getSignalsWithExtras() { return null; }
    /**
     * Needs a SignalGatherer target (kind 29). First, under the store lock, it finds the spec
     * lists for the ad unit and format and groups spec values by name. Then it submits one
     * executor task per grouped name and one per registered adapter. Each task is bounded by the
     * SIGNAL_TIMEOUT flag, and any Throwable is mapped to a SignalFallback. The result is built
     * from all the tasks.
     */
    @Override
    public ChannelItem collectSignals() {
        final SignalGatherer gatherer = (SignalGatherer) this.target;
        final AdapterSignalStore store = gatherer.store;
        final String adUnitId = gatherer.adUnitId;
        final String format = gatherer.request.format;
        com.google.android.gms.internal.ads.h6_2 signals = com.google.android.gms.internal.ads.v6_2.l;
        // The store lock keeps the specs map from changing while it is read and grouped.
        synchronized (store) {
            if (!TextUtils.isEmpty(adUnitId) && !TextUtils.isEmpty(format)) {
                Map<String, List<SignalSpec>> specsByFormat = store.specs.get(adUnitId);
                // An ad unit with no entry leaves signals at its initial v6_2.l value.
                if (specsByFormat != null) {
                    List<SignalSpec> specs = specsByFormat.get(format);
                    if (specs == null) {
                        // When the format has no direct entry, the lookup is retried under the key
                        // returned by r6_2.a for the store settings, format and ad unit.
                        specs = specsByFormat.get(com.google.android.gms.internal.ads.r6_2.a(store.settings, format, adUnitId));
                    }
                    if (specs == null) {
                        signals = com.google.android.gms.internal.ads.v6_2.l;
                    } else {
                        // Group the signal values by adapter name.
                        final HashMap specsByName = new HashMap();
                        // Example: specs (A,1), (B,2), (A,3) group into {A:[1,3], B:[2]}. Values
                        // for one name keep the order of the spec list.
                        for (final SignalSpec spec : specs) {
                            final String name = spec.name;
                            if (!specsByName.containsKey(name)) {
                                specsByName.put(name, new ArrayList());
                            }
                            ((List) specsByName.get(name)).add(spec.value);
                        }
                        signals = com.google.android.gms.internal.ads.h6_2.a(specsByName);
                    }
                }
            } else {
                signals = com.google.android.gms.internal.ads.v6_2.l;
            }
        }
        // The store lock is released before any task is submitted; the tasks only read the grouped
        // snapshot.
        final ArrayList tasks = new ArrayList();
        for (Object item : signals.entrySet()) {
            final Map.Entry entry = (Map.Entry) item;
            final String key = (String) entry.getKey();
            final List values = (List) entry.getValue();
            final Bundle extras = gatherer.request.adRequest.extras;
            // Each name's extras come from a nested bundle under that name in the request extras;
            // if the request has no extras, the task gets a null bundle.
            final Bundle bundle = extras == null ? null : extras.getBundle(key);
            final FluentTask task = FluentTask.from(com.google.android.gms.internal.ads.Futures.submit(new com.google.android.gms.internal.ads.m3_2(gatherer, key, values, bundle), gatherer.executor));
            final FlagKey flag = FlagDefinitions.SIGNAL_TIMEOUT;
            // The timeout is read again from the flag registry for each task, in milliseconds.
            final long timeout = ((Long) ConfigRegistry.instance.flags.get(flag)).longValue();
            // The catching wrapper covers the timeout and every other Throwable, so this task
            // resolves with SignalFallback code 3 instead of failing.
            tasks.add(com.google.android.gms.internal.ads.Futures.catching((FluentTask) com.google.android.gms.internal.ads.Futures.withTimeout(task, timeout, TimeUnit.MILLISECONDS, gatherer.scheduler), Throwable.class, new SignalFallback(key, 3), gatherer.executor));
        }
        AdapterSignalStore adapterStore = gatherer.store;
        // A second lock on the same store takes a snapshot of the registered adapters before their
        // tasks are built.
        synchronized (adapterStore) {
            signals = com.google.android.gms.internal.ads.h6_2.a(adapterStore.adapters);
        }
        for (Object item : signals.entrySet()) {
            final AdapterSignal adapter = (AdapterSignal) ((Map.Entry) item).getValue();
            final String name = adapter.name;
            final Bundle extras = gatherer.request.adRequest.extras;
            final Bundle bundle = extras == null ? null : extras.getBundle(name);
            final FluentTask task = FluentTask.from(com.google.android.gms.internal.ads.Futures.submit(new com.google.android.gms.internal.ads.m3_2(gatherer, name, adapter, bundle), gatherer.executor));
            final FlagKey flag = FlagDefinitions.SIGNAL_TIMEOUT;
            final long timeout = ((Long) ConfigRegistry.instance.flags.get(flag)).longValue();
            // Same timeout and catch as the spec tasks, but the fallback uses code 4.
            tasks.add(com.google.android.gms.internal.ads.Futures.catching((FluentTask) com.google.android.gms.internal.ads.Futures.withTimeout(task, timeout, TimeUnit.MILLISECONDS, gatherer.scheduler), Throwable.class, new SignalFallback(name, 4), gatherer.executor));
        }
        // All the tasks go to Futures.v, and a Cancellable over the same task list is attached on
        // the gatherer's executor.
        return com.google.android.gms.internal.ads.Futures.v(tasks).b(new app.ads.tasks.Cancellable(tasks), gatherer.executor);
    }
    /**
     * Kind 2: marks the FetchRequest finished, records a failed status, and fails its result. Kind
     * 15: sets the player status to -1. Kind 23: ignores the error. Any other kind casts the
     * target to DelayedBannerAd, maps the throwable to an ad error, and dispatches a FailureEvent.
     */
    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 2:
                // Locking this adapter makes finishing, status recording and failing the result
                // one step relative to onSignal on the same instance.
                synchronized (this) {
                    ((FetchRequest) this.target).finished = true;
                    // Elapsed is the current zzt.zzj().a() value minus startTime, cast to int; for
                    // example, 1250 minus 1000 records 250.
                    FetchRequest.recordStatus((FetchRequest) this.target, "com.google.android.gms.ads.MobileAds", false, "Internal Error.", (int) (zzt.zzj().a() - ((FetchRequest) this.target).startTime));
                    ((FetchRequest) this.target).result.setException(new Exception());
                }
                return;
            case 15:
                ((AtomicInteger) ((MediaPlayerController) this.target).status).set(-1);
                return;
            case 23:
                return;
            default:
                // The error info is read from the banner's current state at the moment of failure.
                zzbcz error = errors.ErrorMapper.toAdError(th, ((DelayedBannerAd) this.target).state.current().info);
                ((AdListenerSet) ((DelayedBannerAd) this.target).listener).dispatch(new FailureEvent(error, 0));
                // Also reports through r6_2.d, passing the mapped error's f field, the throwable,
                // and the DelayedBannerAd.onFailure tag.
                com.google.android.gms.internal.ads.r6_2.d(error.f, th, "DelayedBannerAd.onFailure");
                return;
        }
    }
    /**
     * Success counterpart of onError. Kind 2: finishes the FetchRequest with a successful status
     * and hands the string result to a SuccessTask. Kind 15: sets status 1. Kind 23: passes the
     * AdRequestContext to the queue's processor. Any other kind runs obj as a PendingAction.
     */
    @Override
    public void onSignal(Object obj) {
        if (this.kind == 2) {
            String result = (String) obj;
            synchronized (this) {
                ((FetchRequest) this.target).finished = true;
                int elapsed = (int) (zzt.zzj().a() - ((FetchRequest) this.target).startTime);
                // The recorded status uses the same elapsed calculation as onError, with success
                // true and an empty message.
                FetchRequest.recordStatus((FetchRequest) this.target, "com.google.android.gms.ads.MobileAds", true, "", elapsed);
                ((FetchRequest) this.target).executor.execute(new app.ads.tasks.SuccessTask(this, result));
            }
        } else if (this.kind == 15) {
            ((AtomicInteger) ((MediaPlayerController) this.target).status).set(1);
        } else if (this.kind == 23) {
            AdRequestContext request = (AdRequestContext) obj;
            ((RequestQueue) this.target).processor.process(request);
        } else {
            ((PendingAction) obj).run();
        }
    }
    /**
     * View and touch notifications are accepted and do nothing.
     */
    @Override
    public void zza(View view) {
    }
    @Override
    public void onTouch(MotionEvent motionEvent) {
    }

    /**
     * Valid only for a y0_2 target. Creates an i3_2 from the target's instance source and passes
     * it request field m when AdFlags.toggle is on, otherwise field o.
     */
    @Override
    public ChannelItem createAd(zzcbj request) {
        com.google.android.gms.internal.ads.i3_2 loader = (com.google.android.gms.internal.ads.i3_2) ((InstanceSource) ((com.google.android.gms.internal.ads.y0_2) this.target).i).create();
        return loader.R2(((Boolean) AdFlags.toggle.value()).booleanValue() ? request.m : request.o);
    }

    /**
     * Kinds 4 to 6 report state, playing or loading to a PlayerListener. Kind 10 sets the holder's
     * h to 1 when the engine is loaded. Kind 11 opens an engine session and completes the
     * controller's future with it. Kind 17 initializes a ContextConsumer with the target context.
     * Any remaining kind sends the player's metadata to an i2_2 through b.
     */
    @Override
    public void apply(Object obj) {
        if (this.kind == 4) {
            PlaybackState state = (PlaybackState) this.target;
            ((PlayerListener) obj).onStateChanged(state);
        } else if (this.kind == 5) {
            PlaybackInfo info = (PlaybackInfo) this.target;
            final boolean playing = info.playing;
            ((PlayerListener) obj).onPlayingChanged(playing);
        } else if (this.kind == 6) {
            PlayerImpl player = (PlayerImpl) this.target;
            final boolean loading = player.loading;
            ((PlayerListener) obj).onLoadingChanged(loading);
        } else if (this.kind == 10) {
            com.google.android.gms.internal.ads.SdkJavascriptFactory engineHolder = (com.google.android.gms.internal.ads.SdkJavascriptFactory) this.target;
            JsEngine engine = (JsEngine) obj;
            // A null holder fails here with NullPointerException before the engine is queried.
            Objects.requireNonNull(engineHolder);
            if (engine.isLoaded()) {
                engineHolder.h = 1;
            }
        } else if (this.kind != 11) {
            if (this.kind == 17) {
                Context context = (Context) this.target;
                ((ContextConsumer) obj).init(context);
            } else {
                PlayerHolder holder = (PlayerHolder) this.target;
                ((com.google.android.gms.internal.ads.i2_2) obj).b(holder.player.metadata);
            }
        } else {
            JsEngine engine = (JsEngine) obj;
            zze.zza("Getting a new session for JS Engine.");
            EngineSessionController controller = (EngineSessionController) this.target;
            EngineSession session = engine.newSession();
            ((com.google.android.gms.internal.ads.SettableFuture) controller.engine).set(session);
        }
    }
    /**
     * Kind 12 fails the wrapped SettableFuture with an EngineException. Every other kind casts the
     * target to NativeAdBinder and, if a native ad is present, unregisters its _videoMediaView
     * view while holding the native ad's lock.
     */
    @Override
    public void onFailure() {
        switch (this.kind) {
            case 12:
                ((com.google.android.gms.internal.ads.SettableFuture) this.target).setException(new EngineException("Cannot get Javascript Engine"));
                return;
            default:
                NativeAdImpl nativeAd = ((NativeAdBinder) this.target).nativeAd;
                if (nativeAd != null) {
                    synchronized (nativeAd) {
                        nativeAd.views.unregister("_videoMediaView");
                    }
                }
                return;
        }
    }

    @Override
    public VersionInfo getVersion() {
        return ((com.google.android.gms.internal.ads.v1_2) this.target).zzh();
    }

    /**
     * Changes the extras field on the k2_2 target and returns this adapter so calls can be
     * chained.
     */
    public AdsCallbackAdapter withExtras(ServerExtras extras) {
        ((com.google.android.gms.internal.ads.k2_2) this.target).extras = extras;
        return this;
    }
    /**
     * Passes the wrapped Bundle object itself to setExtras.
     */
    @Override
    public void writeBundle(ExtrasTarget extrasTarget) {
        Bundle bundle = (Bundle) this.target;
        extrasTarget.setExtras(bundle);
    }

    /**
     * Returns one audio renderer and one video renderer for the u1_2 target's context. Both share
     * the default codec selector and the empty DRM config. The audio output is built from an empty
     * AudioStage array. stringSink goes to the video renderer and listenerRegistry to the audio
     * renderer.
     */
    public MediaRenderer[] createRenderers(Handler handler, StringSink stringSink, ListenerRegistry listenerRegistry, MetadataSink metadataSink, CaptionSink captionSink) {
        com.google.android.gms.internal.ads.u1_2 player = (com.google.android.gms.internal.ads.u1_2) this.target;
        Context context = player.context;
        CodecSelector selector = CodecSelectors.defaultSelector;
        AudioStage[] stages = new AudioStage[0];
        AudioOutput audioOutput = new AudioOutput(stages, false);
        DrmConfig drmConfig = DrmConfig.empty;
        AudioRenderer audioRenderer = new AudioRenderer(context, drmConfig, selector, handler, listenerRegistry, audioOutput);
        VideoRenderer videoRenderer = new VideoRenderer(player.context, drmConfig, selector, handler, stringSink);
        return new MediaRenderer[]{audioRenderer, videoRenderer};
    }

    /**
     * Forwards the failure to the InitCallback; a RemoteException from that call is logged as a
     * warning and does not reach the caller.
     */
    @Override
    public void onInitializationFailed(String error) {
        try {
            ((InitCallback) this.target).onFailed(error);
        } catch (RemoteException e) {
            AdLogger.logWarning("", e);
        }
    }

    /**
     * Same forwarding and RemoteException handling as the failure path, for success.
     */
    @Override
    public void onInitializationSucceeded() {
        try {
            ((InitCallback) this.target).onSucceeded();
        } catch (RemoteException e) {
            AdLogger.logWarning("", e);
        }
    }

    /**
     * Returns a new map with one entry: a fresh MobileAdsStatus under the MobileAds class name.
     */
    @Override
    public Map getAdapterStatusMap() {
        com.google.android.gms.internal.ads.d0_2 status = (com.google.android.gms.internal.ads.d0_2) this.target;
        HashMap map = new HashMap<>();
        map.put("com.google.android.gms.ads.MobileAds", new MobileAdsStatus());
        return map;
    }

    /**
     * Runs the event string as JavaScript in the wrapped WebView; the null callback means any
     * result is discarded.
     */
    @Override
    public void onH5AdsEvent(String event) {
        WebView webView = (WebView) this.target;
        webView.evaluateJavascript(event, null);
    }

    /**
     * Fires the AdEventHub's impression listeners first, then its display listeners.
     */
    @Override
    public void zzc() {
        ((AdEventHub) this.target).impressionListeners().fire();
        ((AdEventHub) this.target).displayListeners().fire();
    }

    /**
     * Kind 22 rebuilds the builder's payload so that its info carries the ad unit from the
     * request's AdConfig. Every other kind sets the EventMetadata target on the builder's message.
     */
    @Override
    public void decorate(AdEventBuilder builder) {
        if (this.kind != 22) {
            EventMetadata metadata = (EventMetadata) this.target;
            // This copy-on-write guard comes before each setter, here and for info and payload
            // below, so setters write to a copy and not to a message already returned by build.
            if (builder.built) {
                builder.copyOnWrite();
                builder.built = false;
            }
            EventMessage.setMetadata(builder.instance, metadata);
            return;
        }
        AdRequestContext request = (AdRequestContext) this.target;
        PayloadBuilder payload = builder.getMessage().toBuilder();
        MessageBuilder info = (InfoBuilder) builder.getMessage().getInfo().toBuilder();
        String adUnit = ((AdConfig) request.info.settings).adUnit;
        if (info.built) {
            info.copyOnWrite();
            info.built = false;
        }
        InfoMessage.setAdUnit((InfoMessage) info.instance, adUnit);
        if (payload.built) {
            payload.copyOnWrite();
            payload.built = false;
        }
        PayloadMessage.setInfo(payload.instance, (InfoMessage) info.build());
        // The payload comes from a toBuilder copy, so the change reaches the event only once this
        // builder is set back.
        builder.setPayload(payload);
    }

    /**
     * Kind 1 posts a DelayedEngineTask built from the y0_2 target's g, h and i through zzs.zza
     * with a delay of 10000. Every other kind dispatches onAdClicked to the AdEventHub's click
     * listeners.
     */
    @Override
    public void zzb() {
        if (this.kind == 1) {
            com.google.android.gms.internal.ads.y0_2 loader = (com.google.android.gms.internal.ads.y0_2) this.target;
            final com.google.android.gms.internal.ads.SdkJavascriptFactory engineHolder = (com.google.android.gms.internal.ads.SdkJavascriptFactory) loader.g;
            final EngineLoader engineLoader = (EngineLoader) loader.h;
            final JsEngine engine = (JsEngine) loader.i;
            zzs.zza.postDelayed(new DelayedEngineTask(engineHolder, engineLoader, engine, 0), 10000L);
        } else {
            ((AdEventHub) this.target).clickListeners().dispatch(AdClickListener::onAdClicked);
        }
    }
}
