/*
 * Runs one of 26 small actions, each chosen by the constructor through the kind field, with target
 * and payload holding the two objects that action casts back to their types. run() switches on
 * kind; each constructor pairs one target type with one payload type, so a single Runnable class
 * can carry sign-in results, player state updates, web view events, stream piping and task
 * continuations to whatever executor or handler runs it. Kind 0 finishes the window-background
 * work started by AdBackgroundTask kind 0, and kinds 24 and 25 complete a TaskHolder's
 * resultSource from a ResultHolder.
 */
package ads.task;

import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.appcompat.widget.k_2;

import continuation.ResultHolder;
import continuation.TaskBase;
import continuation.TaskException;
import continuation.TaskHolder;
import continuation.TaskSource;

import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzav;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.ExceptionReporter;
import com.google.android.gms.internal.ads.AdapterInitializer;
import com.google.android.gms.internal.ads.c4_2;
import com.google.android.gms.internal.ads.SdkState;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.SettableFuture;
import com.google.android.gms.internal.ads.WebViewJsEngine;
import com.google.android.gms.internal.ads.VideoPlayerListener;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.gms.internal.ads.z1_2;
import com.google.android.gms.internal.ads.zzanm;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzbis;
import com.google.android.gms.signin.internal.zak;

import options.Options;

import signin.ApiClientHolder;
import signin.SignInCoordinator;
import signin.SignInListener;

import util.StreamUtils;

import ads.internal.AdLoaderHolder;
import ads.internal.ArrayTimeline;
import ads.internal.ClickSink;
import ads.internal.ConfigRegistry;
import ads.internal.DispatchEvent;
import ads.internal.Dispatcher;
import ads.internal.EventSink;
import ads.internal.ExecutorHolder;
import ads.internal.FetchRequest;
import ads.internal.FlagDefinitions;
import ads.internal.FlagKey;
import ads.internal.ForwardingRunnable;
import ads.internal.HintSink;
import ads.internal.JsBridge;
import ads.internal.ListenerRegistry;
import ads.internal.Logger;
import ads.internal.MediaPeriodInfo;
import ads.internal.MediaPlayerController;
import ads.internal.Message;
import ads.internal.MetadataHost;
import ads.internal.PlaybackInfo;
import ads.internal.PlayerEventSender;
import ads.internal.PlayerImpl;
import ads.internal.ResponseHolder;
import ads.internal.ResultHandlers;
import ads.internal.SettingsHolder;
import ads.internal.StringSink;
import ads.internal.SuppressedErrors;
import ads.internal.ThreadPools;
import ads.internal.Timeline;
import ads.internal.ViewRegistry;
import ads.internal.WebViewEventSender;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {

    // Selects which action run() performs.
    public final int kind;

    /**
     * Second object of the action; its role depends on kind and is fixed by the constructor that
     * set it.
     */
    public final Object payload;

    public final Object target;

    /**
     * Kind 4: payload is the widget whose h field supplies the metadata host, target is the format
     * whose fields are reported.
     */
    public TaskRunnable(k_2 widget, zzanm format) {
        this.kind = 4;
        this.payload = widget;
        this.target = format;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdBackgroundTask backgroundTask = (AdBackgroundTask) this.target;
                // Applies the drawable to the window of the activity held in the
                // AdBackgroundTask's zzl target, read through the same f field that task used to
                // build it.
                Drawable drawable = (Drawable) this.payload;
                ((zzl) backgroundTask.target).f.getWindow().setBackgroundDrawable(drawable);
                return;
            case 1:
                zzav adInfo = (zzav) this.target;
                ExecutorService executorService = (ExecutorHolder) this.payload;
                // If zzm().zze accepts the a, d and e values, a DelayedTask with kind 5 is queued
                // on the executor; otherwise zzf is called with the same three values directly on
                // this thread.
                if (zzt.zzm().zze(adInfo.a, adInfo.d, adInfo.e)) {
                    executorService.execute(new app.ads.tasks.DelayedTask(adInfo, 5));
                    return;
                } else {
                    zzt.zzm().zzf(adInfo.a, adInfo.d, adInfo.e);
                    return;
                }
            case 2:
                ApiClientHolder apiClientHolder = (ApiClientHolder) this.payload;
                zak signInResponse = (zak) this.target;
                ConnectionResult connectionResult = signInResponse.g;
                // Success needs both the sign-in result and the nested resolve-account result to
                // pass n(); the first one that fails is passed to onSignInFailed.
                if (connectionResult.n()) {
                    zav resolveResponse = signInResponse.h;
                    // Throws NullPointerException with the message "null reference" if the
                    // response carries no resolve result.
                    Objects.requireNonNull(resolveResponse, "null reference");
                    connectionResult = resolveResponse.h;
                    if (connectionResult.n()) {
                        SignInListener listener = apiClientHolder.listener;
                        com.google.android.gms.common.internal.AccountAccessor accountAccessor = resolveResponse.n();
                        Set<Scope> scopes = apiClientHolder.scopes;
                        SignInCoordinator coordinator = (SignInCoordinator) listener;
                        // A non-null accessor and scope set are stored on the coordinator; the
                        // remote service is requested at once only if the coordinator is already
                        // connected, otherwise the stored values wait.
                        if (accountAccessor != null && scopes != null) {
                            coordinator.accountAccessor = accountAccessor;
                            coordinator.scopes = scopes;
                            if (coordinator.connected) {
                                coordinator.client.getRemoteService(accountAccessor, scopes);
                            }
                        } else {
                            // A null accessor or scope set is logged and treated as a failure with
                            // a new ConnectionResult(4).
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            coordinator.onSignInFailed(new ConnectionResult(4));
                        }
                    } else {
                        String resultText = String.valueOf(connectionResult);
                        StringBuilder sb = new StringBuilder(resultText.length() + 48);
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(resultText);
                        Log.wtf("SignInCoordinator", sb.toString(), new Exception());
                        ((SignInCoordinator) apiClientHolder.listener).onSignInFailed(connectionResult);
                    }
                } else {
                    ((SignInCoordinator) apiClientHolder.listener).onSignInFailed(connectionResult);
                }
                ((com.google.android.gms.common.internal.ApiClient) apiClientHolder.client).disconnect();
                return;
            case 3:
                PlayerImpl playerImpl = (PlayerImpl) this.target;
                PlaybackInfo playbackInfo = (PlaybackInfo) this.payload;
                // Subtracts the acknowledged operations from the pending count, e.g. pendingAcks 3
                // and ackCount 2 leave 1; below zero-remaining only the discontinuity and reason
                // flags are recorded and the info is not applied.
                int remaining = playerImpl.pendingAcks - playbackInfo.ackCount;
                playerImpl.pendingAcks = remaining;
                // The discontinuity mark persists across partial updates until an update that
                // brings the count to zero consumes it.
                if (playbackInfo.hasDiscontinuity) {
                    playerImpl.pendingDiscontinuityReason = playbackInfo.discontinuityReason;
                    playerImpl.pendingDiscontinuity = true;
                }
                if (playbackInfo.hasChangeReason) {
                    playerImpl.pendingChangeReason = playbackInfo.changeReason;
                }
                if (remaining == 0) {
                    Timeline timeline = playbackInfo.periodInfo.timeline;
                    // Moving from a non-empty current timeline to an empty one resets the masking
                    // index to -1 and the masking position to 0.
                    if (!playerImpl.currentInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        playerImpl.maskingIndex = -1;
                        playerImpl.maskingPosition = 0;
                    }
                    if (!timeline.isEmpty()) {
                        List asList = Arrays.asList(((ArrayTimeline) timeline).timelines);
                        // Asserts exactly one child timeline per holder, then copies them into the
                        // holders in order.
                        com.google.android.gms.internal.ads.Assertions.n(asList.size() == playerImpl.holders.size());
                        for (int i = 0; i < asList.size(); i++) {
                            playerImpl.holders.get(i).timeline = (Timeline) asList.get(i);
                        }
                    }
                    boolean positionChanged;
                    long discontinuityPosition;
                    if (playerImpl.pendingDiscontinuity) {
                        // The position counts as changed when the period id differs or the period
                        // start differs from the current position.
                        if (!playbackInfo.periodInfo.periodId.equals(playerImpl.currentInfo.periodId) || playbackInfo.periodInfo.startPosition != playerImpl.currentInfo.position) {
                            positionChanged = true;
                        } else {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // Empty timelines and ad periods keep the raw start position; other
                            // periods convert it through toWindowPosition.
                            if (timeline.isEmpty() || playbackInfo.periodInfo.periodId.isAd()) {
                                discontinuityPosition = playbackInfo.periodInfo.startPosition;
                            } else {
                                MediaPeriodInfo mediaPeriodInfo = playbackInfo.periodInfo;
                                discontinuityPosition = mediaPeriodInfo.startPosition;
                                discontinuityPosition = playerImpl.toWindowPosition(timeline, mediaPeriodInfo.periodId, discontinuityPosition);
                            }
                        } else {
                            // The same fixed value is passed whenever no position change is
                            // reported.
                            discontinuityPosition = -9223372036854775807L;
                        }
                    } else {
                        discontinuityPosition = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // Cleared before updateInfo so the next batch starts without a pending
                    // discontinuity.
                    playerImpl.pendingDiscontinuity = false;
                    playerImpl.updateInfo(playbackInfo.periodInfo, 1, playerImpl.pendingChangeReason, false, positionChanged, playerImpl.pendingDiscontinuityReason, discontinuityPosition, -1);
                    return;
                }
                return;
            case 4:
                MetadataHost metadataHost = (MetadataHost) ((k_2) this.payload).h;
                zzanm format = (zzanm) this.target;
                EventSink eventSink = (WebViewEventSender) ((s1_2) metadataHost).q.get();
                FlagKey<Boolean> flagKey = FlagDefinitions.metadataEvents;
                // The event is sent only when the metadataEvents flag is on and both the sink from
                // the host's q reference and the format are non-null; otherwise nothing happens.
                if (ConfigRegistry.instance.flags.get(flagKey).booleanValue() && eventSink != null && format != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("audioMime", format.j);
                    hashMap.put("audioSampleMime", format.k);
                    hashMap.put("audioCodec", format.h);
                    eventSink.sendEvent("onMetadataEvent", hashMap);
                    return;
                }
                return;
            case 5:
                AdLoaderHolder adLoaderHolder = (AdLoaderHolder) this.target;
                // The pending loader is dropped before every registered loader is reset.
                if (adLoaderHolder.pending != null) {
                    adLoaderHolder.pending = null;
                }
                ViewRegistry viewRegistry = (ViewRegistry) this.payload;
                // Walks the registry by index with valueAt so each loader is reset once.
                int size = viewRegistry.loaders.size();
                for (int i = 0; i < size; i++) {
                    viewRegistry.loaders.valueAt(i).reset();
                }
                return;
            case 6:
                // Propagates cancellation: if the SettableFuture was cancelled, the linked Future
                // is cancelled with interruption allowed; otherwise nothing is done.
                if (((SettableFuture) this.target).isCancelled()) {
                    ((Future) this.payload).cancel(true);
                    return;
                }
                return;
            case 7:
                ((WebViewJsEngine) this.target).webView.loadUrl((String) this.payload);
                return;
            case 8:
                JsBridge jsBridge = (JsBridge) this.payload;
                // Registers the "/result" handler before finish() so it is in place when the
                // bridge finishes.
                jsBridge.addHandler("/result", ResultHandlers.result);
                jsBridge.finish();
                return;
            case 9:
                OutputStream outputStream = (OutputStream) this.target;
                byte[] bytes = (byte[]) this.payload;
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(outputStream);
                    // Writes a length-prefixed frame: a 4-byte big-endian count then the raw
                    // bytes, so 300 bytes become 304 on the stream.
                    dataOutputStream.writeInt(bytes.length);
                    dataOutputStream.write(bytes);
                } catch (IOException e) {
                    // A write failure is logged and reported under the
                    // "LargeParcelTeleporter.pipeData.1" tag, and not rethrown.
                    Logger.error("Error transporting the ad response", e);
                    SdkState sdkState = zzt.zzg();
                    ExceptionReporter.d(sdkState.e, sdkState.f).report(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Closes the wrapping stream if it was created, else the raw one; close failures are ignored.
                    try {
                        if (dataOutputStream == null) {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } else {
                            dataOutputStream.close();
                        }
                    } catch (IOException e) {
                        // ignored
                    }
                }
                return;
            case 10:
                PlayerEventSender playerEventSender = (PlayerEventSender) this.target;
                String errorText = (String) this.payload;
                VideoPlayerListener eventListener = playerEventSender.listener;
                // Without a listener the error text is dropped.
                if (eventListener != null) {
                    ((q1_2) eventListener).c("exception", "what", "ExoPlayerAdapter exception", "extra", errorText);
                    return;
                }
                return;
            case 11:
                EventSink eventSink2 = (WebViewEventSender) this.target;
                Map cacheInfo = (Map) this.payload;
                // Forwards the cache info map unchanged as an "onGcacheInfoEvent".
                eventSink2.sendEvent("onGcacheInfoEvent", cacheInfo);
                return;
            case 12:
                AdapterInitializer owner = (AdapterInitializer) this.target;
                // Runs the payload runnable on the default executor, wrapped together with its
                // owner in a ForwardingRunnable.
                ThreadPools.defaultExecutor.execute(new ForwardingRunnable(owner, (Runnable) this.payload));
                return;
            case 13:
                ((v1_2) this.target).k("AFMA_updateActiveView", (JSONObject) this.payload);
                return;
            case 14:
                MediaPlayerController mediaPlayerController = (MediaPlayerController) this.target;
                Message message = (Message) this.payload;
                // Waits until no other thread holds the message's lock.
                synchronized (message) {
                }
                // Dispatches only after the empty synchronized block has been entered and left.
                ListenerRegistry listenerRegistry = (ListenerRegistry) mediaPlayerController.listeners;
                listenerRegistry.dispatch(message);
                return;
            case 15:
                ((Dispatcher) this.target).handle((DispatchEvent) this.payload);
                return;
            case 16:
                FetchRequest fetchRequest = (FetchRequest) this.target;
                // Runs on the request's own executor, wrapping the request with the future to
                // settle in a ForwardingRunnable.
                fetchRequest.executor.execute(new ForwardingRunnable(fetchRequest, (SettableFuture) this.payload));
                return;
            case 17:
                SettingsHolder settingsHolder = (SettingsHolder) this.target;
                v1_2 adView = (v1_2) this.payload;
                // zzL is called on the view before its controller is fetched; the request's config
                // reaches Q2 only when both it and the controller are non-null.
                adView.zzL();
                z1_2 controller = adView.zzh();
                zzbis config = settingsHolder.request.config;
                if (!(config == null || controller == null)) {
                    controller.Q2(config);
                    return;
                }
                return;
            case 18:
                y0_2 adapter = (y0_2) this.target;
                ((c4_2) adapter.i).d.x((zzbcz) this.payload);
                return;
            case 19:
                ((m4_2) ((y0_2) this.target).i).d.x((zzbcz) this.payload);
                return;
            case 20:
                InputStream inputStream = (InputStream) this.target;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.payload;
                try {
                    try {
                        // AutoCloseOutputStream also closes the descriptor when it is closed.
                        OutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
                        try {
                            StreamUtils.copy(inputStream, autoCloseOutputStream, false, 1024);
                        } catch (Throwable t) {
                            try {
                                autoCloseOutputStream.close();
                            } catch (Throwable closeError) {
                                SuppressedErrors.instance.addSuppressed(t, closeError);
                            }
                            throw t;
                        }
                        autoCloseOutputStream.close();
                    } catch (Throwable t) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeError) {
                                SuppressedErrors.instance.addSuppressed(t, closeError);
                            }
                        }
                        throw t;
                    }
                    inputStream.close();
                } catch (IOException e) {
                    // I/O failures while piping are ignored
                }
                return;
            case 21:
                ClickSink clickSink = (ClickSink) this.target;
                // Hands the payload string to the click sink's delegate.
                clickSink.delegate.accept((String) this.payload);
                return;
            case 22:
                HintSink hintSink = (HintSink) this.target;
                // Hands the payload string to the hint sink's delegate.
                hintSink.delegate.accept((String) this.payload);
                return;
            case 23:
                k_2 holder = (k_2) this.target;
                Message message2 = (Message) this.payload;
                // Waits until no other thread holds the message's lock.
                synchronized (message2) {
                }
                StringSink stringSink = (StringSink) holder.h;
                // Handles the message only after the empty synchronized block has been entered and
                // left.
                stringSink.handle(message2);
                return;
            case 24:
                // A cancelled source cancels the result source without running the continuation.
                if (((ResultHolder) this.target).isCanceled()) {
                    ((TaskHolder) this.payload).resultSource.cancel();
                    return;
                }
                Object result;
                try {
                    result = ((TaskHolder) this.payload).continuation.then((ResultHolder) this.target);
                } catch (TaskException e) {
                    // A TaskException wrapping an Exception is unwrapped so its cause is set; any
                    // other TaskException is set as it is.
                    if (e.getCause() instanceof Exception) {
                        ((TaskHolder) this.payload).resultSource.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((TaskHolder) this.payload).resultSource.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((TaskHolder) this.payload).resultSource.setException(e);
                    return;
                }
                ((TaskHolder) this.payload).resultSource.setResult(result);
                return;
            default:
                // Reached only by kind 25; the callback is read and given the result under the
                // source's lock, and with no callback the result is dropped.
                synchronized (((TaskSource) this.payload).lock) {
                    TaskSource taskSource = (TaskSource) this.payload;
                    if (taskSource.callback != null) {
                        TaskBase callback = taskSource.callback;
                        Object value = ((ResultHolder) this.target).getResult();
                        ((TaskHolder) callback).resultSource.setResult(value);
                    }
                }
                return;
        }
    }

    public TaskRunnable(k_2 holder, Message message) {
        this.kind = 23;
        this.target = holder;
        this.payload = message;
    }

    /**
     * Kind 24: payload is the holder of the continuation and result source, target the finished
     * result the continuation reads.
     */
    public TaskRunnable(TaskHolder taskHolder, ResultHolder resultHolder) {
        this.kind = 24;
        this.payload = taskHolder;
        this.target = resultHolder;
    }

    /**
     * Kind 25: copies the ResultHolder's result into the callback registered on the TaskSource.
     */
    public TaskRunnable(TaskSource taskSource, ResultHolder resultHolder) {
        this.kind = 25;
        this.payload = taskSource;
        this.target = resultHolder;
    }

    public TaskRunnable(zzav adInfo, ExecutorHolder executor) {
        this.kind = 1;
        this.target = adInfo;
        this.payload = executor;
    }

    public TaskRunnable(WebViewJsEngine webViewHolder, String url) {
        this.kind = 7;
        this.target = webViewHolder;
        this.payload = url;
    }

    public TaskRunnable(y0_2 adapter, zzbcz error) {
        this.kind = 18;
        this.target = adapter;
        this.payload = error;
    }

    /**
     * Kind 19: only adapter and error are stored; the options argument is not kept.
     */
    public TaskRunnable(y0_2 adapter, zzbcz error, Options options) {
        this.kind = 19;
        this.target = adapter;
        this.payload = error;
    }

    /**
     * Kind 6: links the SettableFuture's cancellation to the given Future.
     */
    public TaskRunnable(SettableFuture source, Future future) {
        this.kind = 6;
        this.target = source;
        this.payload = future;
    }

    public TaskRunnable(v1_2 adView, JSONObject json) {
        this.kind = 13;
        this.target = adView;
        this.payload = json;
    }

    public TaskRunnable(AdapterInitializer owner, Runnable runnable) {
        this.kind = 12;
        this.target = owner;
        this.payload = runnable;
    }

    public TaskRunnable(ApiClientHolder apiClientHolder, zak signInResponse) {
        this.kind = 2;
        this.payload = apiClientHolder;
        this.target = signInResponse;
    }

    public TaskRunnable(InputStream inputStream, ParcelFileDescriptor parcelFileDescriptor) {
        this.kind = 20;
        this.target = inputStream;
        this.payload = parcelFileDescriptor;
    }

    /**
     * Kind 9: the stream is closed after the write, whether or not it succeeds.
     */
    public TaskRunnable(OutputStream outputStream, byte[] bytes) {
        this.kind = 9;
        this.target = outputStream;
        this.payload = bytes;
    }

    /**
     * Kind 3: applies one playback info update to the player, acknowledging its pending
     * operations.
     */
    public TaskRunnable(PlayerImpl playerImpl, PlaybackInfo playbackInfo) {
        this.kind = 3;
        this.target = playerImpl;
        this.payload = playbackInfo;
    }

    public TaskRunnable(ViewRegistry viewRegistry, AdLoaderHolder adLoaderHolder) {
        this.kind = 5;
        this.payload = viewRegistry;
        this.target = adLoaderHolder;
    }

    public TaskRunnable(MediaPlayerController mediaPlayerController, Message message) {
        this.kind = 14;
        this.target = mediaPlayerController;
        this.payload = message;
    }

    public TaskRunnable(WebViewEventSender eventSender, Map cacheInfo) {
        this.kind = 11;
        this.target = eventSender;
        this.payload = cacheInfo;
    }

    public TaskRunnable(PlayerEventSender playerEventSender, String errorText) {
        this.kind = 10;
        this.target = playerEventSender;
        this.payload = errorText;
    }

    /**
     * Kind 8: only the bridge in payload is used by run(); the response holder is stored in
     * target.
     */
    public TaskRunnable(ResponseHolder responseHolder, JsBridge jsBridge) {
        this.kind = 8;
        this.target = responseHolder;
        this.payload = jsBridge;
    }

    public TaskRunnable(Dispatcher dispatcher, DispatchEvent event) {
        this.kind = 15;
        this.target = dispatcher;
        this.payload = event;
    }

    public TaskRunnable(FetchRequest fetchRequest, SettableFuture source) {
        this.kind = 16;
        this.target = fetchRequest;
        this.payload = source;
    }

    public TaskRunnable(SettingsHolder settingsHolder, v1_2 adView) {
        this.kind = 17;
        this.target = settingsHolder;
        this.payload = adView;
    }

    public TaskRunnable(ClickSink clickSink, String value) {
        this.kind = 21;
        this.target = clickSink;
        this.payload = value;
    }

    public TaskRunnable(HintSink hintSink, String value) {
        this.kind = 22;
        this.target = hintSink;
        this.payload = value;
    }

    public TaskRunnable(AdBackgroundTask backgroundTask, Drawable drawable) {
        this.kind = 0;
        this.target = backgroundTask;
        this.payload = drawable;
    }
}
