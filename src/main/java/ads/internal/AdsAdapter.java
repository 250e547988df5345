/*
 * Wraps one payload object and an int kind, and implements many callback interfaces by casting the
 * payload to the type each method expects and forwarding the call. The chosen constructor fixes
 * the kind. Some methods switch on kind to pick a payload type. The rest assume a single payload
 * type, so calling one on an adapter built for another payload fails with a ClassCastException.
 * The report methods all go through dispatchEvent, which serializes an AdEvent and sends it to a
 * PublisherEventSink. Each RemoteException caught here is logged and not rethrown, and the timer,
 * connector and start methods guard shared state with a monitor or an atomic flag.
 */
package ads.internal;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Pair;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.ads.tasks.StartTask;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.util.zzbc;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.ads.nonagon.signalgeneration.zzx;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzcbj;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdsAdapter implements EventSource, Lifecycle, Reporter, Bindable, Detachable, Resettable, TimedListener, Scheduler, SignalCallbacks, RewardItem, Tracker, ResultHandler, zzl, Validator, Observer, Provider, Renderer, Transformer, Loader {
    /**
     * The object every method casts. It is set once by the private constructor, and its runtime
     * type must match what kind implies or the casts throw.
     */
    public final Object payload;
    // Selects which behaviour the shared interface methods use for the payload.
    public final int kind;

    /**
     * Kind 1 treats the call as a success signal and sets the held controller active. Any other
     * kind expects a ParcelFileDescriptor and forwards it to a ClientCallback payload (kind 23),
     * logging a RemoteException instead of propagating it.
     */
    @Override
    public void onDataReady(Object value) {
        switch (this.kind) {
            case 1: {
                zzcbj input = (zzcbj) value;
                ((ControllerHolder) this.payload).controller.setActive(true);
                break;
            }
            default: {
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) value;
                try {
                    ((ClientCallback) this.payload).deliverDescriptor(parcelFileDescriptor);
                } catch (RemoteException remoteException) {
                    zze.zzb("Service can't call client", remoteException);
                }
                break;
            }
        }
    }

    /**
     * Sends a "creation" event through dispatchEvent, so the payload must be a PublisherEventSink (kind
     * 21).
     */
    public void reportNativeObjectNotCreated(long timestamp) {
        AdEvent event = new AdEvent("creation");
        event.timestamp = timestamp;
        event.detail = "nativeObjectNotCreated";
        dispatchEvent(event);
    }

    /**
     * Same event shape as the other report methods, with the load error code added. The payload
     * must be a PublisherEventSink (kind 21) because the event goes through dispatchEvent.
     */
    public void reportInterstitialLoadFailure(long timestamp, int errorCode) {
        AdEvent event = new AdEvent("interstitial");
        event.timestamp = timestamp;
        event.detail = "onAdFailedToLoad";
        event.code = errorCode;
        dispatchEvent(event);
    }

    /**
     * Differs from reportRewardedShowFailure only in its detail string; both use the "rewarded"
     * event name.
     */
    public void reportRewardedLoadFailure(long timestamp, int errorCode) {
        AdEvent event = new AdEvent("rewarded");
        event.timestamp = timestamp;
        event.detail = "onRewardedAdFailedToLoad";
        event.code = errorCode;
        dispatchEvent(event);
    }

    public void reportRewardedShowFailure(long timestamp, int errorCode) {
        AdEvent event = new AdEvent("rewarded");
        event.timestamp = timestamp;
        event.detail = "onRewardedAdFailedToShow";
        event.code = errorCode;
        dispatchEvent(event);
    }

    /**
     * Mirrors onDataReady: kind 1 sets the controller inactive, while any other kind passes the
     * result of zzbc.zza(error) to the ClientCallback and logs a RemoteException.
     */
    @Override
    public void reportError(Throwable error) {
        switch (this.kind) {
            case 1: {
                ((ControllerHolder) this.payload).controller.setActive(false);
                break;
            }
            default:
                try {
                    ((ClientCallback) this.payload).deliverError(zzbc.zza(error));
                } catch (RemoteException remoteException) {
                    zze.zzb("Service can't call client", remoteException);
                }
        }
    }

    /**
     * The payload must be a ResultCallback (kind 12), and the code comes from adError.zza(). A
     * RemoteException is logged with an empty message and not rethrown, so the caller cannot tell
     * that delivery failed.
     */
    @Override
    public void onFailure(AdError adError) {
        try {
            ((ResultCallback) this.payload).failedWithCode(adError.zza());
        } catch (RemoteException remoteException) {
            Logger.error("", remoteException);
        }
    }

    /**
     * Same contract as the onFailure overloads: the signals string is handed to the callback as
     * is, and delivery errors are only logged.
     */
    @Override
    public void onSuccess(String signals) {
        try {
            ((ResultCallback) this.payload).succeededWith(signals);
        } catch (RemoteException remoteException) {
            Logger.error("", remoteException);
        }
    }

    @Override
    public void onFailure(String message) {
        try {
            ((ResultCallback) this.payload).failedWithMessage(message);
        } catch (RemoteException remoteException) {
            Logger.error("", remoteException);
        }
    }

    /**
     * The payload must be the WindowManager (kind 2). The listener is called synchronously on the
     * calling thread with its default display.
     */
    @Override
    public void provideDisplay(DisplayListener listener) {
        listener.onDisplay(((WindowManager) this.payload).getDefaultDisplay());
    }

    @Override
    public void handle(Object value, EventContext context) {
        Listener listener = (Listener) value;
    }

    /**
     * The payload must be a ConfigHolder. A builder marked dirty is reset and unmarked before the
     * override config is merged into its fields, and only then is the builder committed to the
     * render target.
     */
    @Override
    public void applyTo(RenderTarget renderTarget) {
        ConfigHolder overrideConfig = (ConfigHolder) this.payload;
        FrameBuilder builder = renderTarget.host.settings().build();
        if (builder.dirty) {
            builder.reset();
            builder.dirty = false;
        }
        Merger.merge(builder.fields, overrideConfig);
        renderTarget.commit(builder);
    }

    /**
     * Kind 14 takes the listener from field listener of s1_2. Every other kind takes it from field
     * q of u1_2. A null listener makes the call a no-op.
     */
    public void notifyVisibility(boolean visible, long timestamp) {
        switch (this.kind) {
            case 14: {
                PlaybackListener listener = ((com.google.android.gms.internal.ads.s1_2) this.payload).listener;
                if (listener != null) {
                    listener.onVisibilityChanged(visible, timestamp);
                    break;
                }
                break;
            }
            default: {
                PlaybackListener listener = ((com.google.android.gms.internal.ads.u1_2) this.payload).q;
                if (listener != null) {
                    listener.onVisibilityChanged(visible, timestamp);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Long.MIN_VALUE means no pending deadline, both from each component and in the result, and
     * the payload must be a TimedListener array (kind 8). Components returning MIN_VALUE are
     * skipped and the rest are reduced with Math.min, so deadlines 500, MIN_VALUE and 300 give
     * 300. An empty array, or one where every component returns MIN_VALUE, leaves MAX_VALUE, which
     * maps back to MIN_VALUE. A component reporting MAX_VALUE is mapped the same way.
     */
    @Override
    public long getNextDeadline() {
        long nextDeadline = Long.MAX_VALUE;
        TimedListener[] timedRelatedComponents = (TimedListener[]) this.payload;
        for (TimedListener timedRelatedComponent : timedRelatedComponents) {
            long componentDeadline = timedRelatedComponent.getNextDeadline();
            if (componentDeadline != Long.MIN_VALUE) {
                nextDeadline = Math.min(nextDeadline, componentDeadline);
            }
        }
        if (nextDeadline == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextDeadline;
    }

    /**
     * Each round recomputes the earliest deadline and advances only the components due at exactly
     * that deadline, and rounds repeat while any of them returns true. Suppose the deadlines are
     * 100 and 200, and each component returns true once advanced and then reports MIN_VALUE. Round
     * one advances the first component, round two the second, and round three finds no deadline
     * and stops, returning true.
     */
    @Override
    public boolean advanceTo(long time) {
        long nextDeadline;
        boolean advanced;
        boolean anyAdvanced = false;
        do {
            nextDeadline = getNextDeadline();
            if (nextDeadline == Long.MIN_VALUE) {
                break;
            }
            TimedListener[] timedRelatedComponents = (TimedListener[]) this.payload;
            advanced = false;
            for (TimedListener timedRelatedComponent : timedRelatedComponents) {
                // Deadlines are read again here, so a component whose deadline changed since
                // getNextDeadline is skipped this round.
                if (timedRelatedComponent.getNextDeadline() == nextDeadline) {
                    advanced |= timedRelatedComponent.advanceTo(time);
                }
            }
            // Keeps progress across rounds, since advanced is reset at the start of each round.
            anyAdvanced |= advanced;
        } while (advanced);
        return anyAdvanced;
    }

    /**
     * Everything runs under the timer's monitor. Only the first call while paused is false has any
     * effect. If future is live it is cancelled and remaining becomes deadline minus clock.now():
     * with deadline = 5000 and clock.now() = 3200, remaining is 1800. If future is null or already
     * cancelled, remaining becomes -1.
     */
    @Override
    public void zzbm() {
        com.google.android.gms.internal.ads.DeadlineTimer deadlineTimer = ((GateHolder) this.payload).timer;
        synchronized (deadlineTimer) {
            if (!deadlineTimer.paused) {
                if (deadlineTimer.future == null || deadlineTimer.future.isCancelled()) {
                    deadlineTimer.remaining = -1L;
                } else {
                    deadlineTimer.future.cancel(true);
                    deadlineTimer.remaining = deadlineTimer.deadline - deadlineTimer.clock.now();
                }
                // Set even when no future was live, so a later zzbn clears it again without
                // rescheduling.
                deadlineTimer.paused = true;
            }
        }
    }

    /**
     * This has an effect only while paused is true. schedule is called only when remaining is
     * positive and future is cancelled, so a remaining of -1 or 0 clears paused without
     * rescheduling.
     */
    @Override
    public void zzbn() {
        com.google.android.gms.internal.ads.DeadlineTimer deadlineTimer = ((GateHolder) this.payload).timer;
        synchronized (deadlineTimer) {
            if (deadlineTimer.paused) {
                // Because of the && order, future is only queried when remaining is positive.
                if (deadlineTimer.remaining > 0L && deadlineTimer.future.isCancelled()) {
                    deadlineTimer.schedule(deadlineTimer.remaining);
                }
                deadlineTimer.paused = false;
            }
        }
    }

    /**
     * The payload must be a RewardData (kind 13). A null payload or a RemoteException yields 0
     * instead of an exception.
     */
    @Override
    public int getAmount() {
        try {
            RewardData rewardData = (RewardData) this.payload;
            if (rewardData != null) {
                return rewardData.getRewardAmount();
            }
        } catch (RemoteException e) {
            Logger.warn("Could not forward getAmount to RewardItem", e);
        }
        return 0;
    }

    /**
     * Same fallback rule as getAmount, but the fallback value is null.
     */
    @Override
    public String getType() {
        try {
            RewardData rewardData = (RewardData) this.payload;
            if (rewardData != null) {
                return rewardData.getRewardType();
            }
        } catch (RemoteException e) {
            Logger.warn("Could not forward getType to RewardItem", e);
        }
        return null;
    }

    /**
     * The full serialized event is logged before it is sent, and the payload must be an
     * PublisherEventSink.
     */
    public void dispatchEvent(AdEvent event) {
        String serialized = AdEvent.serialize(event);
        Logger.info("Dispatching AFMA event on publisher webview: ".concat(serialized));
        ((PublisherEventSink) this.payload).send(serialized);
    }

    /**
     * The duration is wall-clock time since startMillis: a start of 1000 with currentTimeMillis
     * 1450 emits 450. The three nulls fill emit's middle arguments, and the payload must be a
     * MetricsSink (kind 3).
     */
    @Override
    public void logEvent(int eventId, long startMillis, String detail) {
        ((MetricsSink) this.payload).emit(eventId, System.currentTimeMillis() - startMillis, null, null, null, detail);
    }

    /**
     * Records the same wall-clock difference as logEvent, without a detail string.
     */
    @Override
    public void reportLatency(int eventId, long startMillis) {
        ((MetricsSink) this.payload).record(eventId, System.currentTimeMillis() - startMillis);
    }

    /**
     * Kind 7 returns the held flags. Any other kind reads flag_configuration from preferences and
     * falls back to "{}" when the key is absent.
     */
    @Override
    public Object getValue() {
        switch (this.kind) {
            case 7:
                return ((FlagSource) this.payload).flags;
            default:
                return ((com.google.android.gms.internal.ads.e0_2) this.payload).preferences.getString("flag_configuration", "{}");
        }
    }

    /**
     * Kind 10 rejects the engine reference. Every other kind sends an "initialize" event, which
     * requires a PublisherEventSink payload.
     */
    @Override
    public void onInitialize() {
        switch (this.kind) {
            case 10:
                zze.zza("Rejecting reference for JS Engine.");
                ((EngineReference) this.payload).reject();
                break;
            default:
                dispatchEvent(new AdEvent("initialize"));
                break;
        }
    }

    /**
     * The payload is the value and target is the sink. Kind 5 passes the flag's value, 16 the
     * error, 17 the Context and 18 the params. Any other kind expects a Pair whose first and
     * second are Strings, passed as two arguments.
     */
    @Override
    public void applyValue(Object target) {
        switch (this.kind) {
            case 5: {
                AtomicBool atomicBool = (AtomicBool) this.payload;
                ((Listener) target).accept(atomicBool.value);
                break;
            }
            case 16: {
                LoadException error = (LoadException) this.payload;
                ((ErrorSink) target).onError(error);
                break;
            }
            case 17: {
                Context context = (Context) this.payload;
                ((ContextSink) target).attach(context);
                break;
            }
            case 18: {
                zzcbj params = (zzcbj) this.payload;
                ((RequestSink) target).onRequest(params);
                break;
            }
            default: {
                Pair pair = (Pair) this.payload;
                ((PairSink) target).onPair((String) pair.first, (String) pair.second);
                break;
            }
        }
    }

    public void zzb() {
    }

    /**
     * The payload must be an ImageLoader (kind 19). On success the loader's own image field is
     * passed back to its onLoaded. On failure onError gets an ErrorInfo with code 1 and a fixed
     * message.
     */
    @Override
    public void onWebViewLoaded(boolean loaded) {
        ImageLoader imageLoader = (ImageLoader) this.payload;
        if (loaded) {
            imageLoader.onLoaded(imageLoader.image);
        } else {
            imageLoader.onError(new ErrorInfo(1, "Image Web View failed to load."));
        }
    }

    /**
     * Every public constructor delegates here with a fixed kind. The payload is stored without a
     * null check.
     */
    private AdsAdapter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public static AdsAdapter sharedInstance;

    /**
     * Kind 17 is the Context case of applyValue.
     */
    public AdsAdapter(Context context) {
        this(context, 17);
    }

    public AdsAdapter(ViewGroup container) {
        this(container, 0);
    }

    public AdsAdapter(WindowManager windowManager) {
        this(windowManager, 2);
    }

    public AdsAdapter(MetricsSink delegate) {
        this(delegate, 3);
    }

    /**
     * Kind 21 is the payload type that dispatchEvent and every report method cast to.
     */
    public AdsAdapter(PublisherEventSink webView) {
        this(webView, 21);
    }

    public AdsAdapter(com.google.android.gms.internal.ads.a_2 factory) {
        this(factory, 4);
    }

    /**
     * The payload must be a ConnectorState (kind 22), and the whole check runs under its lock.
     * Status 1 or 2 allows connecting. If a connect is already in flight, the shared result future
     * is returned, so repeated calls never start a second connection. Otherwise the state is
     * marked before the client connects, and ConnectTask is registered on the result to run on the
     * main executor. Any other status returns an already failed future holding
     * ConnectionFailure(2).
     */
    @Override
    public ChannelItem connect(zzcbj params) {
        ConnectorState connectorState = (ConnectorState) this.payload;
        synchronized (connectorState.lock) {
            ChannelItem channelItem;
            if (connectorState.status == 1 || connectorState.status == 2) {
                if (connectorState.connecting) {
                    channelItem = connectorState.result;
                } else {
                    connectorState.status = 2;
                    connectorState.connecting = true;
                    connectorState.pending = params;
                    connectorState.client.checkAvailabilityAndConnect();
                    com.google.android.gms.internal.ads.SettableFuture resultFuture = connectorState.result;
                    resultFuture.f.a(
                            new ConnectTask(connectorState, 0),
                            ThreadPools.mainExecutor
                    );
                    channelItem = connectorState.result;
                }
            } else {
                channelItem = new com.google.android.gms.internal.ads.FailedFuture<>(new ConnectionFailure(2));
            }
            return channelItem;
        }
    }

    /**
     * The payload must be a ServiceWrapper (kind 25). A null wrapper fails in requireNonNull
     * outside the try, and any Throwable from fetchResult, checked or not, is wrapped in
     * WrappedException.
     */
    @Override
    public SignalResult fetchResult__blocking() throws WrappedException {
        ServiceWrapper serviceWrapper = (ServiceWrapper) this.payload;
        Objects.requireNonNull(serviceWrapper);
        try {
            return serviceWrapper.service.fetchResult();
        } catch (Throwable t) {
            throw new WrappedException(t);
        }
    }

    /**
     * The payload must be a SessionHolder (kind 26) whose service is a ServiceWrapper. The enabled
     * flag is set before the context is bound. A Throwable from bindContext is wrapped and then,
     * like any WrappedException in the outer try, rethrown as a LoadException carrying the
     * original cause.
     */
    @Override
    public void showAd__blocking(boolean enabled, Context context, ShowOptions showOptions) throws LoadException {
        SessionHolder rewardedAd = (SessionHolder) this.payload;
        try {
            ((ServiceWrapper) rewardedAd.service).setEnabled(enabled);
            ServiceWrapper serviceWrapper = (ServiceWrapper) rewardedAd.service;
            Objects.requireNonNull(serviceWrapper);
            try {
                serviceWrapper.service.bindContext(new wrappers.ValueWrapper<>(context));
            } catch (Throwable t) {
                throw new WrappedException(t);
            }
        } catch (WrappedException e) {
            throw new LoadException(e.getCause());
        }
    }

    public AdsAdapter(PendingResult result) {
        this(result, 27);
    }

    public AdsAdapter(SessionHolder service) {
        this(service, 26);
    }

    /**
     * Kind 9 falls to getValue's default branch, which reads flag_configuration from prefs.
     */
    public AdsAdapter(com.google.android.gms.internal.ads.e0_2 prefs) {
        this(prefs, 9);
    }

    /**
     * Kind 15 reaches the default branch of notifyVisibility, which reads u1_2's q field.
     */
    public AdsAdapter(com.google.android.gms.internal.ads.u1_2 holder) {
        this(holder, 15);
    }

    /**
     * Kind 14 is the case notifyVisibility checks for s1_2.
     */
    public AdsAdapter(com.google.android.gms.internal.ads.s1_2 holder) {
        this(holder, 14);
    }

    public AdsAdapter(ConnectorState state) {
        this(state, 22);
    }

    public AdsAdapter(ScheduleHolder result) {
        this(result, 6);
    }

    public AdsAdapter(ServiceWrapper service) {
        this(service, 25);
    }

    public AdsAdapter(ImageLoader image) {
        this(image, 19);
    }

    public AdsAdapter(RequestHolder holder) {
        this(holder, 29);
    }

    public AdsAdapter(zzcbj params) {
        this(params, 18);
    }

    public AdsAdapter(AtomicBool flag) {
        this(flag, 5);
    }

    public AdsAdapter(EngineReference reference) {
        this(reference, 10);
    }

    public AdsAdapter(ResultCallback callback) {
        this(callback, 12);
    }

    public AdsAdapter(ClientCallback callback) {
        this(callback, 23);
    }

    public AdsAdapter(RewardData rewardData) {
        this(rewardData, 13);
    }

    public AdsAdapter(ControllerHolder holder) {
        this(holder, 1);
    }

    public AdsAdapter(LoadException error) {
        this(error, 16);
    }

    /**
     * Kind 20 is what zzbm and zzbn expect; both lock the gate's timer.
     */
    public AdsAdapter(GateHolder gate) {
        this(gate, 20);
    }

    /**
     * Kind 11 starts with a false AtomicBoolean, which start__blocking flips once.
     */
    public AdsAdapter() {
        this(new AtomicBoolean(false), 11);
    }

    /**
     * The payload must be a RequestHolder (kind 29). The request parcel and ad info are built and
     * passed to the signal builder, and its future is bounded by a timeout read in milliseconds
     * from the MULTIPLE_HOSTS3 flag. The result is then transformed by SignalsTransform, and any
     * Exception is handled by SignalsFallback. Both stages run on the request's executor, while
     * the timeout uses its scheduler.
     */
    @Override
    public ChannelItem loadSignals() {
        RequestHolder request = (RequestHolder) this.payload;
        String adUnitId = request.adUnitId;
        ConfigFlag<Boolean> unknownFormatFlag = HostHeaderFilter.MULTIPLE_HOSTS;
        ConfigRegistry registry = ConfigRegistry.instance;
        // When the MULTIPLE_HOSTS flag is true the format string is "UNKNOWN"; otherwise the ad
        // unit id is sent in its place.
        String adFormat = registry.store.get(unknownFormatFlag).booleanValue() ? AdFormat.UNKNOWN.name() : adUnitId;
        zzf signalBuilder = ((com.google.android.gms.internal.ads.a2_2) request.signalHolder).v();
        com.google.android.gms.internal.ads.m3_2 adRequestParcel = new com.google.android.gms.internal.ads.m3_2(10);
        adRequestParcel.g = request.requestInfo;
        AdInfoBuilder adBuilder = new AdInfoBuilder();
        adBuilder.key = "adUnitId";
        adBuilder.unitInfo = ((UnitHolder) request.unitHolder).unit;
        adBuilder.extras = new zzbdl();
        adRequestParcel.h = adBuilder.build();
        signalBuilder.zzc(new SignalWrapper(adRequestParcel));
        zzx signalBuilderExtra = new zzx();
        signalBuilderExtra.zzb(adFormat);
        signalBuilder.zzb(signalBuilderExtra.zzc());
        ChainedFuture signalFuture = ChainedFuture.wrap(signalBuilder.zza().zza());
        ConfigFlag timeoutFlag = HostHeaderFilter.MULTIPLE_HOSTS3;
        return com.google.android.gms.internal.ads.Futures.catching(
            com.google.android.gms.internal.ads.Futures.transform(
                (ChainedFuture) com.google.android.gms.internal.ads.Futures.withTimeout(
                    signalFuture,
                    (Long) registry.store.get(timeoutFlag),
                    TimeUnit.MILLISECONDS,
                    request.scheduler
                ),
                SignalsTransform.INSTANCE,
                (ExecutorHolder) request.executor
            ),
            Exception.class,
            SignalsFallback.INSTANCE,
            (ExecutorHolder) request.executor
        );
    }

    /**
     * compareAndSet lets only the first call create and start a thread, and every later call
     * returns null because the flag is never reset here. The payload must be the AtomicBoolean
     * from the no-argument constructor (kind 11), and StartTask gets this adapter, the context and
     * the name.
     */
    public Thread start__blocking(Context context, String name) {
        if (!((AtomicBoolean) this.payload).compareAndSet(false, true)) {
            return null;
        }
        Thread thread = new Thread(new StartTask(this, context, name));
        thread.start();
        return thread;
    }

    /**
     * Kind 8 is the array that getNextDeadline and advanceTo scan.
     */
    public AdsAdapter(TimedListener[] components) {
        this(components, 8);
    }
}
