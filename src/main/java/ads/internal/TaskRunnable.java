/*
 * Packs many unrelated deferred jobs into one Runnable: each constructor stores a job code in type
 * and two operands in first and second, and run() switches on that code, casts the operands back
 * and performs the job. The instance keeps no other state, so a job is fixed once it is
 * constructed and can be handed to any executor or handler. Several constructors store the
 * operands swapped (codes 2, 3, 4, 18 and 22), so the order of the constructor parameters does not
 * tell which field holds which object. Code 14 hands off to attachMainImage, which places the
 * AdChoices and media views of a native ad. Code 23 has no case of its own and is served by the
 * default branch of run(), and only code 19 has its own toString form.
 */
package ads.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.zza;
import com.google.android.gms.ads.internal.util.zzcd;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzblv;
import com.google.android.gms.internal.ads.zzcgz;

import ads.mediation.SurfaceOwner;
import results.ContinuationListener;
import results.ExecutionFailure;
import results.PendingResult;
import results.ResultExecutors;
import results.ResultSource;
import tasks.BoundTask;
import tasks.MarkupTask;
import wrapper.Wrapped;
import wrapper.WrappedValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

// Runs one of several small jobs; each constructor fixes the job type and its two operands.
public final class TaskRunnable implements Runnable {
    /**
     * Job code set by the constructor, from 0 to 23; run() and toString() branch on it, and code
     * 23 reaches only their default branches.
     */
    public final int type;
    /**
     * What first and second hold depends on type, so a cast in run() only succeeds when the
     * constructor and the case agree on both the code and the order of the operands.
     */
    public final Object first;
    public final Object second;

    public TaskRunnable(androidx.appcompat.widget.k_2 holder, Exception error) {
        type = 21;
        this.first = holder;
        this.second = error;
    }

    /**
     * Order is swapped here: the token goes into first, where case 2 locks on it, and run() never
     * reads the holder stored in second.
     */
    public TaskRunnable(androidx.appcompat.widget.k_2 holder, SyncToken token) {
        type = 2;
        second = holder;
        first = token;
    }

    public TaskRunnable(androidx.appcompat.widget.k_2 holder, PlaybackEvent event) {
        type = 20;
        this.first = holder;
        this.second = event;
    }

    /**
     * The string goes into first and the owner into second; run() reads neither for code 4.
     */
    public TaskRunnable(SurfaceOwner owner, String value) {
        type = 4;
        second = owner;
        first = value;
    }

    /**
     * The result goes into first and the listener into second, matching case 22, which applies the
     * listener's continuation to that result.
     */
    public TaskRunnable(ContinuationListener listener, PendingResult result) {
        type = 22;
        second = listener;
        first = result;
    }

    /**
     * This is the only constructor that yields code 23, which run() serves in its default branch
     * by storing the callable's outcome in the source.
     */
    public TaskRunnable(ResultSource source, Callable callable) {
        type = 23;
        first = source;
        second = callable;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.g_2 source, StateCallback callback) {
        type = 1;
        this.first = source;
        this.second = callback;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.WebViewJsEngine engine, String message) {
        type = 5;
        this.first = engine;
        this.second = message;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.SdkJavascriptFactory factory, EngineRequest request) {
        type = 6;
        this.first = factory;
        this.second = request;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.y0_2 owner, zzbcz error) {
        type = 16;
        this.first = owner;
        this.second = error;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.e1_2 collector, Bitmap bitmap) {
        type = 7;
        this.first = collector;
        this.second = bitmap;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.z1_2 view, Map params) {
        type = 9;
        this.first = view;
        this.second = params;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.AdapterInitializer initializer, Runnable callback) {
        type = 10;
        this.first = initializer;
        this.second = callback;
    }

    /**
     * Code 19 pairs a future with the target that receives its value or failure; it is also the
     * only code with a custom toString.
     */
    public TaskRunnable(Future future, CompletionTarget target) {
        type = 19;
        this.first = future;
        this.second = target;
    }

    public TaskRunnable(PlayerInternals player, QueuedMessage message) {
        type = 0;
        this.first = player;
        this.second = message;
    }

    /**
     * The error goes into first and the task into second, which is the order case 3 reads them in.
     */
    public TaskRunnable(LoadTask task, IOException error) {
        type = 3;
        second = task;
        first = error;
    }

    public TaskRunnable(CallbackRelay relay, String value) {
        type = 13;
        this.first = relay;
        this.second = value;
    }

    public TaskRunnable(PlayerAdapter adapter, String message) {
        type = 8;
        this.first = adapter;
        this.second = message;
    }

    public TaskRunnable(ActiveViewReporter reporter, JSONObject update) {
        type = 11;
        this.first = reporter;
        this.second = update;
    }

    public TaskRunnable(RequestTracker tracker, RequestHandle handle) {
        type = 17;
        this.first = tracker;
        this.second = handle;
    }

    public TaskRunnable(EventHandler handler, Object event) {
        type = 12;
        this.first = handler;
        this.second = event;
    }

    public TaskRunnable(NativeAdViewBinder binder, NativeAdViewContainer container) {
        type = 14;
        this.first = binder;
        this.second = container;
    }

    public TaskRunnable(SettingsLoader loader, com.google.android.gms.internal.ads.SettableFuture callback) {
        type = 15;
        this.first = loader;
        this.second = callback;
    }

    /**
     * The holder's webView is read once, here, so case 18 destroys the WebView the holder had at
     * construction time; a null holder throws a NullPointerException at this point.
     */
    public TaskRunnable(WebViewHolder holder) {
        type = 18;
        second = holder;
        first = holder.webView;
    }

    /**
     * Runs in two stages: it places the AdChoices view, either inside a host asset group or
     * wrapped in the overlay frame, and then fills the first media asset group with media, a
     * fallback host or the main image. Every early return sits in the last step, so no later work
     * is skipped.
     */
    private final void attachMainImage() {
        final NativeAdViewBinder binder = (NativeAdViewBinder) first;
        final NativeAdViewContainer container = (NativeAdViewContainer) second;
        boolean hasContainer = binder.config.hasAdChoicesContainer();
        Context context = null;
        ViewGroup viewGroup;
        // Look for an asset container that should host the AdChoices view.
        findGroup: {
            // The host lookup happens only when the config reports container support; the two
            // asset ids are tried in order and the first ViewGroup found wins. If no lookup
            // happens or no ViewGroup is found, viewGroup stays null and the view goes to the
            // overlay.
            if (hasContainer || binder.config.supportsAdChoicesContainer()) {
                String[] assetIds = {"1098", "3011"};
                for (int i = 0; i < 2; i++) {
                    View view = container.getAssetView(assetIds[i]);
                    if (view != null && view instanceof ViewGroup) {
                        viewGroup = (ViewGroup) view;
                        break findGroup;
                    }
                }
            }
            viewGroup = null;
        }
        final Context rootContext = container.getContainerView().getContext();
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final NativeAdAssets assets = binder.assets;
        View customView;
        // This read under the assets monitor only picks the branch; the view that is actually used
        // comes from the second locked read inside the branch.
        synchronized (assets) {
            customView = assets.adChoicesView;
        }
        View adChoicesView;
        if (customView != null) {
            final NativeAdAssets sameAssets = binder.assets;
            synchronized (sameAssets) {
                adChoicesView = sameAssets.adChoicesView;
            }
            final zzblv options = binder.nativeAdOptions;
            // Placement from the ad options is applied only when there is no host group, that is,
            // only when the view will be wrapped into the overlay.
            if (options != null && viewGroup == null) {
                NativeAdViewBinder.applyPlacement(layoutParams, options.j);
                adChoicesView.setLayoutParams(layoutParams);
            }
        } else if (!(binder.assets.getAdChoicesInfo() instanceof AdChoicesInfo)) {
            adChoicesView = null;
        } else {
            final AdChoicesInfo info = (AdChoicesInfo) binder.assets.getAdChoicesInfo();
            if (viewGroup == null) {
                NativeAdViewBinder.applyPlacement(layoutParams, info.placement);
            }
            // A new view is built from the info and layoutParams; its content description comes
            // from the adChoicesDescription flag.
            adChoicesView = new com.google.android.gms.internal.ads.AdChoicesView(rootContext, info, layoutParams);
            AdFlag<String> description = AdFlags.adChoicesDescription;
            adChoicesView.setContentDescription(AdClientSettings.instance.flags.get(description));
        }
        if (adChoicesView != null) {
            // The view is detached from any current parent first because ViewGroup.addView throws
            // IllegalStateException for a child that already has a parent.
            if (adChoicesView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adChoicesView.getParent()).removeView(adChoicesView);
            }
            if (viewGroup != null) {
                // The host group is emptied so that the AdChoices view becomes its only child.
                viewGroup.removeAllViews();
                viewGroup.addView(adChoicesView);
            } else {
                final RelativeLayout layout = new zza(container.getContainerView().getContext());
                // The wrapper fills the overlay.
                layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layout.addView(adChoicesView);
                final FrameLayout overlay = container.getOverlayFrame();
                // With no overlay frame the wrapper is attached nowhere, yet the view is still
                // registered on the next step.
                if (overlay != null) {
                    overlay.addView(layout);
                }
            }
            container.registerView(container.getAdChoicesAssetId(), adChoicesView, true);
        }
        // Media asset ids are scanned in order and the first one whose view is a ViewGroup becomes
        // the media host. For example, with ids [A, B], a missing A and a FrameLayout for B, index
        // reaches 2 with B chosen. If no id matches, index reaches length and mediaGroup is null.
        final com.google.android.gms.internal.ads.s6_2 mediaAssetIds =
                (com.google.android.gms.internal.ads.s6_2) com.google.android.gms.internal.ads.u2_2.s;
        final int length = mediaAssetIds.size;
        int index = 0;
        ViewGroup mediaGroup;
        while (true) {
            if (index >= length) {
                mediaGroup = null;
                break;
            }
            final View assetView = container.getAssetView((String) mediaAssetIds.get(index));
            ++index;
            if (assetView instanceof ViewGroup) {
                mediaGroup = (ViewGroup) assetView;
                break;
            }
        }
        // The BoundTask is posted with whatever mediaGroup was found, null included, before the
        // synchronous placement below runs.
        binder.executor.execute(new BoundTask(binder, mediaGroup));
        if (mediaGroup != null) {
            // There are three tiers. placeMedia(group, true) is tried first; if it fails,
            // placeMedia(group, false) is tried, but only when allowFallbackMedia is on; if both
            // are out, the group is filled with the main image.
            if (binder.placeMedia(mediaGroup, true)) {
                if (binder.assets.getMediaHost() != null) {
                    binder.assets.getMediaHost().O(new com.google.android.gms.internal.ads.q2_2(container, mediaGroup));
                }
            } else {
                AdFlag<Boolean> fallbackFlag = AdFlags.allowFallbackMedia;
                AdClientSettings settings = AdClientSettings.instance;
                // The settings instance read here is reused by the scale-type check further down.
                if (settings.flags.get(fallbackFlag).booleanValue() && binder.placeMedia(mediaGroup, false)) {
                    final NativeAdAssets hostAssets = binder.assets;
                    com.google.android.gms.internal.ads.v1_2 fallbackHost;
                    synchronized (hostAssets) {
                        fallbackHost = hostAssets.fallbackMediaHost;
                    }
                    if (fallbackHost != null) {
                        final NativeAdAssets currentAssets = binder.assets;
                        com.google.android.gms.internal.ads.v1_2 currentHost;
                        synchronized (currentAssets) {
                            currentHost = currentAssets.fallbackMediaHost;
                        }
                        currentHost.O(new com.google.android.gms.internal.ads.q2_2(container, mediaGroup));
                    }
                } else {
                    // The group is cleared before the image is attempted, so it ends empty when
                    // the context, the image, the wrapped drawable or the unwrapped drawable is
                    // null.
                    mediaGroup.removeAllViews();
                    final View containerView = container.getContainerView();
                    if (containerView != null) {
                        context = containerView.getContext();
                    }
                    if (context != null) {
                        final AdImage image = binder.imageProvider.get();
                        if (image != null) {
                            Wrapped wrappedDrawable;
                            // A null wrapped drawable or a RemoteException ends the method with
                            // the media group left empty; only the RemoteException is logged.
                            try {
                                wrappedDrawable = image.getDrawable();
                                if (wrappedDrawable == null) {
                                    return;
                                }
                            } catch (RemoteException ex) {
                                AdLogger.warn("Could not get main image drawable");
                                return;
                            }
                            final Drawable drawable = (Drawable) WrappedValue.unwrap(wrappedDrawable);
                            if (drawable != null) {
                                final ImageView imageView = new ImageView(context);
                                imageView.setImageDrawable(drawable);
                                final Wrapped scaleType = container.getMediaScaleType();
                                // The container's scale type is used only when it exists and
                                // useCustomScaleType is on; every other case gets CENTER_INSIDE.
                                if (scaleType != null) {
                                    AdFlag<Boolean> scaleFlag = AdFlags.useCustomScaleType;
                                    if (settings.flags.get(scaleFlag).booleanValue()) {
                                        imageView.setScaleType((ImageView.ScaleType) WrappedValue.unwrap(scaleType));
                                    } else {
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    }
                                } else {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                }
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                mediaGroup.addView(imageView);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only code 19 builds its own string: it links a holder carrying the CompletionTarget from
     * second onto the helper's chain, then calls the helper's toString. Every other code uses
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (type) {
            case 19: {
                final com.google.android.gms.internal.ads.y0_2 helper =
                        new com.google.android.gms.internal.ads.y0_2(TaskRunnable.class.getSimpleName(), 2);
                final CompletionTarget target = (CompletionTarget) this.second;
                final com.google.android.gms.internal.ads.d5_2 valueHolder = new com.google.android.gms.internal.ads.d5_2();
                ((com.google.android.gms.internal.ads.d5_2) helper.i).next = valueHolder;
                helper.i = valueHolder;
                valueHolder.value = target;
                return helper.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            // A delivery failure is logged and rethrown as a RuntimeException, so it propagates
            // out of run() on the executing thread.
            case 0: {
                final QueuedMessage message = (QueuedMessage) this.second;
                try {
                    PlayerInternals.deliverMessage(message);
                    return;
                }
                catch (PlaybackFailure failure) {
                    com.google.android.gms.internal.ads.f_2.i("ExoPlayerImplInternal",
                            "Unexpected error delivering message on external thread.", failure);
                    throw new RuntimeException(failure);
                }
            }
            // The state is read under source.lock, but the callback runs after the lock is
            // released, so the callback never runs while holding it.
            case 1: {
                final com.google.android.gms.internal.ads.g_2 source = (com.google.android.gms.internal.ads.g_2) this.first;
                final StateCallback callback = (StateCallback) this.second;
                int state;
                synchronized (source.lock) {
                    state = source.state;
                }
                callback.onState(state);
                return;
            }
            // The empty synchronized block blocks until any thread holding the token's monitor
            // releases it, then returns at once; that wait is the only effect of code 2.
            case 2: {
                synchronized ((SyncToken) this.first) {
                }
                return;
            }
            // With no listener the error is dropped; otherwise the boolean at loader.m.k decides
            // whether onLoadException or onLoadError receives it.
            case 3: {
                final LoadCallback callback = ((LoadTask) this.second).callback;
                final IOException error = (IOException) this.first;
                final com.google.android.gms.internal.ads.s1_2 loader = (com.google.android.gms.internal.ads.s1_2) callback;
                final LoadErrorListener listener = loader.listener;
                if (listener != null) {
                    if (loader.m.k) {
                        listener.onLoadException("onLoadException", error);
                    }
                    else {
                        listener.onLoadError("onLoadError", error);
                    }
                }
                return;
            }
            case 4: {
                break;
            }
            case 5: {
                final com.google.android.gms.internal.ads.WebViewJsEngine engine = (com.google.android.gms.internal.ads.WebViewJsEngine) this.first;
                final String message = (String) this.second;
                engine.webView.a(message);
                break;
            }
            // If the engine cannot be created, the failure is logged and reported, request.fail()
            // is called and nothing is registered or loaded. On success, the ready listener and
            // both message handlers are attached before any content load is scheduled.
            case 6: {
                final com.google.android.gms.internal.ads.SdkJavascriptFactory factory = (com.google.android.gms.internal.ads.SdkJavascriptFactory) this.first;
                final EngineRequest request = (EngineRequest) this.second;
                Objects.requireNonNull(factory);
                com.google.android.gms.internal.ads.WebViewJsEngine engine;
                try {
                    final Context context = factory.context;
                    final zzcgz versionInfo = factory.versionInfo;
                    engine = new com.google.android.gms.internal.ads.WebViewJsEngine(context, versionInfo);
                }
                catch (Throwable t) {
                    AdLogger.error("Error creating webview.", t);
                    final com.google.android.gms.internal.ads.SdkState sdkState = zzt.zzg();
                    com.google.android.gms.internal.ads.ExceptionReporter.d(sdkState.e, sdkState.f)
                            .report(t, "SdkJavascriptFactory.loadJavascriptEngine");
                    request.fail();
                    return;
                }
                final com.google.android.gms.internal.ads.y0_2 readyCallback =
                        new com.google.android.gms.internal.ads.y0_2(factory, request, engine);
                final EngineClient client = engine.webView.getClient();
                final ReadyListener readyListener = new ReadyListener(readyCallback);
                ((com.google.android.gms.internal.ads.w1_2) client).readyListener = readyListener;
                final EngineMessageHandler loadedHandler = new EngineMessageHandler(factory, request, engine);
                engine.webView.addHandler("/jsLoaded", new GuardedHandler(engine, loadedHandler));
                final zzcd reloadHolder = new zzcd<>();
                final EngineMessageHandler reloadHandler = new EngineMessageHandler(factory, engine, reloadHolder);
                // The holder is created empty, passed into the handler and then filled with that
                // same handler, so the handler and its holder refer to each other.
                reloadHolder.zzb(reloadHandler);
                engine.webView.addHandler("/requestReload", new GuardedHandler(engine, reloadHandler));
                // factory.source is read three ways. "x.js" is wrapped as a script tag in a
                // generated page, text starting "<html>" is loaded as markup, and anything else is
                // passed on as a URL.
                if (factory.source.endsWith(".js")) {
                    final String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>",
                            factory.source);
                    com.google.android.gms.internal.ads.WebViewJsEngine.c(new BoundTask(engine, html));
                }
                else if (factory.source.startsWith("<html>")) {
                    final String html = factory.source;
                    com.google.android.gms.internal.ads.WebViewJsEngine.c(new MarkupTask(engine, html));
                }
                else {
                    final String url = factory.source;
                    // work.TaskRunnable is a different class from this one, in the package work.
                    com.google.android.gms.internal.ads.WebViewJsEngine.c(new work.TaskRunnable(engine, url));
                }
                // The EngineTimeout is posted after 60000 ms, that is 60 seconds, on every load
                // path, including the URL path.
                zzs.zza.postDelayed(new EngineTimeout(factory, request, engine, 1), 60000L);
                return;
            }
            // The PNG compression runs outside collector.lock, so only building the image part and
            // storing it into the report hold the lock. PNG is lossless, so Bitmap.compress
            // ignores the quality value of 0.
            case 7: {
                final com.google.android.gms.internal.ads.e1_2 collector = (com.google.android.gms.internal.ads.e1_2) this.first;
                final Bitmap bitmap = (Bitmap) this.second;
                Objects.requireNonNull(collector);
                // 128 is the initial size of the output buffer.
                final BytesOutput output = new BytesOutput(128);
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
                // The image part is built and stored into the report while holding collector.lock.
                synchronized (collector.lock) {
                    final MessageBuilder report = collector.report;
                    final MessageBuilder image = ImagePart.newBuilder();
                    final Bytes data = output.toBytes();
                    // Every mutation is preceded by the same check: if needsCopy is set,
                    // copyOnWrite runs and then clears the flag. The image builder is checked
                    // before each of its three setters, and the report builder before setImage.
                    if (image.needsCopy) {
                        image.copyOnWrite();
                        image.needsCopy = false;
                    }
                    ImagePart.setData((ImagePart) image.message, data);
                    if (image.needsCopy) {
                        image.copyOnWrite();
                        image.needsCopy = false;
                    }
                    ImagePart.setDefaultType((ImagePart) image.message);
                    if (image.needsCopy) {
                        image.copyOnWrite();
                        image.needsCopy = false;
                    }
                    ImagePart.setDefaultFormat((ImagePart) image.message);
                    final ImagePart part = (ImagePart) image.build();
                    if (report.needsCopy) {
                        report.copyOnWrite();
                        report.needsCopy = false;
                    }
                    ReportMessage.setImage((ReportMessage) report.message, part);
                }
                return;
            }
            // With no listener attached, the adapter's error message is dropped.
            case 8: {
                final PlayerAdapter adapter = (PlayerAdapter) this.first;
                final String message = (String) this.second;
                final com.google.android.gms.internal.ads.VideoPlayerListener listener = adapter.listener;
                if (listener != null) {
                    ((com.google.android.gms.internal.ads.q1_2) listener).h("ExoPlayerAdapter error", message);
                }
                return;
            }
            case 9: {
                final com.google.android.gms.internal.ads.z1_2 view = (com.google.android.gms.internal.ads.z1_2) this.first;
                final Map params = (Map) this.second;
                view.f.f("pubVideoCmd", params);
                return;
            }
            // Preconditions.checkMainThread throws when this runs off the main thread. With empty
            // adapter settings, neither the callback nor any adapter is run. If the callback
            // throws, a warning is logged and no adapter is initialized.
            case 10: {
                final com.google.android.gms.internal.ads.AdapterInitializer initializer = (com.google.android.gms.internal.ads.AdapterInitializer) this.first;
                final Runnable runnable = (Runnable) this.second;
                Objects.requireNonNull(initializer);
                com.google.android.gms.common.internal.Preconditions.checkMainThread("Adapters must be initialized on the main thread.");
                final Map<String, AdapterSettings> adapterSettings = zzt.zzg().f().zzn().adapterSettings;
                if (!adapterSettings.isEmpty()) {
                    if (runnable != null) {
                        try {
                            runnable.run();
                        }
                        catch (Throwable t) {
                            AdLogger.warnWithCause("Could not initialize rewarded ads.", t);
                            return;
                        }
                    }
                    if (initializer.h.b.get() != null) {
                        // Class names are grouped by id across all settings entries. Each id gets
                        // a list even when its className is null, and a null className adds
                        // nothing to it. For example, {A, [x, y]}, {B, [y]} and {null, [z]} give
                        // x: [A], y: [A, B] and z: [], so z is still looked up below.
                        final HashMap<String, ArrayList<String>> classNamesById = new HashMap<>();
                        final Iterator<AdapterSettings> iterator = adapterSettings.values().iterator();
                        while (iterator.hasNext()) {
                            for (final com.google.android.gms.internal.ads.u0_2 entryConfig : iterator.next().entries) {
                                final String className = entryConfig.className;
                                for (String id : entryConfig.ids) {
                                    if (!classNamesById.containsKey(id)) {
                                        classNamesById.put(id, new ArrayList<>());
                                    }
                                    if (className != null) {
                                        classNamesById.get(id).add(className);
                                    }
                                }
                            }
                        }
                        // The same JSONObject is passed to the lookup for every key.
                        final JSONObject jsonObject = new JSONObject();
                        for (final Map.Entry<String, ArrayList<String>> entry : classNamesById.entrySet()) {
                            final String key = entry.getKey();
                            try {
                                final AdapterBinding binding = initializer.i.a(key, jsonObject);
                                if (binding != null) {
                                    final AdapterHolder holder = (AdapterHolder) binding.holder;
                                    // An adapter is skipped when it is unavailable or when zzx()
                                    // returns false. A throw from zzx() or l2 is wrapped in
                                    // AdapterException and caught per key, so one failing adapter
                                    // is logged and the loop goes on to the next key.
                                    if (!holder.isUnavailable()) {
                                        boolean initialized;
                                        try {
                                            initialized = holder.adapter.zzx();
                                        }
                                        catch (Throwable t) {
                                            throw new AdapterException(t);
                                        }
                                        if (initialized) {
                                            final com.google.android.gms.internal.ads.k3_2 listener =
                                                    (com.google.android.gms.internal.ads.k3_2) binding.listener;
                                            final List<String> value = entry.getValue();
                                            final Context context = initializer.context;
                                            try {
                                                holder.adapter.l2(new WrappedValue<>(context), listener, value);
                                            }
                                            catch (Throwable t) {
                                                throw new AdapterException(t);
                                            }
                                            // String.valueOf turns a null key into "null", so the
                                            // shorter message is chosen only for an empty key. A
                                            // key "Foo" yields "Initialized rewarded video
                                            // mediation adapter Foo".
                                            final String name = String.valueOf(key);
                                            String message;
                                            if (name.length() != 0) {
                                                message = "Initialized rewarded video mediation adapter ".concat(name);
                                            }
                                            else {
                                                message = "Initialized rewarded video mediation adapter ";
                                            }
                                            AdLogger.debug(message);
                                        }
                                    }
                                }
                            }
                            catch (AdapterException failure) {
                                // The extra 56 characters cover the fixed text: 55 for the prefix
                                // up to the opening quote and 1 for the closing quote. A key "Foo"
                                // gives a capacity of 59 and exactly fills it.
                                final int length = String.valueOf(key).length();
                                final StringBuilder sb = new StringBuilder(length + 56);
                                sb.append("Failed to initialize rewarded video mediation adapter \"");
                                sb.append(key);
                                sb.append("\"");
                                AdLogger.warnWithCause(sb.toString(), failure);
                            }
                        }
                    }
                }
                return;
            }
            case 11: {
                ((ActiveViewReporter) this.first).target.k("AFMA_updateActiveView", (JSONObject) this.second);
                return;
            }
            // Any Throwable from the handler is reported and logged, not rethrown, so a failing
            // handler never escapes run().
            case 12: {
                try {
                    ((EventHandler) this.first).handle(this.second);
                }
                catch (Throwable t) {
                    zzt.zzg().reportException(t, "EventEmitter.notify");
                    zze.zzb("Event emitter exception.", t);
                }
                return;
            }
            case 13: {
                final CallbackRelay relay = (CallbackRelay) this.first;
                final String value = (String) this.second;
                final StringReceiver receiver = (StringReceiver) relay.receiver;
                receiver.receive(value);
                return;
            }
            case 14: {
                this.attachMainImage();
                return;
            }
            // TextUtils.isEmpty is true for null or a length of 0; in both cases the future fails
            // with a plain Exception instead of receiving the value. The loader stored in first is
            // not read here.
            case 15: {
                final com.google.android.gms.internal.ads.SettableFuture callback = (com.google.android.gms.internal.ads.SettableFuture) this.second;
                final String value = zzt.zzg().f().zzn().e;
                if (!TextUtils.isEmpty(value)) {
                    callback.set(value);
                }
                else {
                    callback.setException(new Exception());
                }
                return;
            }
            case 16: {
                final com.google.android.gms.internal.ads.y0_2 owner = (com.google.android.gms.internal.ads.y0_2) this.first;
                final zzbcz error = (zzbcz) this.second;
                ((AdFailureListener) ((com.google.android.gms.internal.ads.w3_2) owner.i).d.i).onFailure(error);
                return;
            }
            // The handle stored in second is passed to onRemoved of the observer held by the
            // tracker's monitor.
            case 17: {
                ((RequestMonitor) ((RequestTracker) this.first).monitor).observer.onRemoved((RequestHandle) this.second);
                return;
            }
            // WebView methods must be called on the thread that created the WebView, so code 18
            // has to be run on that thread.
            case 18: {
                ((WebView) this.first).destroy();
                return;
            }
            // A failure that the future already reports is passed on without calling Futures.x.
            case 19: {
                final Future future = (Future) this.first;
                if (future instanceof FailableFuture) {
                    final Throwable failure = ((FailableFuture) future).getFailure();
                    if (failure != null) {
                        ((CompletionTarget) this.second).fail(failure);
                        return;
                    }
                }
                Object result;
                // An ExecutionException is unwrapped, so the target sees its cause; a
                // RuntimeException or an Error is passed on as is. Only when nothing is thrown
                // does complete receive the value.
                try {
                    result = com.google.android.gms.internal.ads.Futures.x(future);
                }
                catch (ExecutionException ex) {
                    ((CompletionTarget) this.second).fail(ex.getCause());
                    return;
                }
                catch (RuntimeException ex) {
                    ((CompletionTarget) this.second).fail(ex);
                    return;
                }
                catch (Error error) {
                    ((CompletionTarget) this.second).fail(error);
                    return;
                }
                ((CompletionTarget) this.second).complete(result);
                return;
            }
            // Codes 20 and 21 both go through the dispatcher held by the holder: 20 sends a
            // playback event and 21 sends an error.
            case 20: {
                final androidx.appcompat.widget.k_2 holder = (androidx.appcompat.widget.k_2) this.first;
                final PlaybackEvent event = (PlaybackEvent) this.second;
                final EventDispatcher dispatcher = (EventDispatcher) holder.h;
                dispatcher.dispatchEvent(event);
                return;
            }
            case 21: {
                final androidx.appcompat.widget.k_2 holder = (androidx.appcompat.widget.k_2) this.first;
                final Exception error = (Exception) this.second;
                final EventDispatcher dispatcher = (EventDispatcher) holder.h;
                dispatcher.dispatchError(error);
                return;
            }
            // The continuation is applied to the result in first, and any failure goes to the
            // listener's target instead of escaping run().
            case 22: {
                PendingResult next;
                try {
                    next = (PendingResult) ((ContinuationListener) this.second).continuation.apply((PendingResult) this.first);
                }
                catch (ExecutionFailure ex) {
                    // An ExecutionFailure whose cause is an Exception is unwrapped to that cause;
                    // with a null or non-Exception cause, the ExecutionFailure itself is set.
                    if (ex.getCause() instanceof Exception) {
                        ((ContinuationListener) this.second).target.setException((Exception) ex.getCause());
                        return;
                    }
                    ((ContinuationListener) this.second).target.setException(ex);
                    return;
                }
                catch (Exception ex) {
                    ((ContinuationListener) this.second).target.setException(ex);
                    return;
                }
                // A null PendingResult from the continuation becomes a NullPointerException on the
                // target rather than a crash.
                if (next == null) {
                    final ContinuationListener listener = (ContinuationListener) this.second;
                    final NullPointerException ex = new NullPointerException("Continuation returned null");
                    listener.target.setException(ex);
                }
                else {
                    // The same listener is registered for success, failure and cancellation on the
                    // returned result, using ResultExecutors.direct, so whichever way it finishes
                    // reaches the listener.
                    final Executor executor = ResultExecutors.direct;
                    next.addSuccessListener(executor, (ContinuationListener) this.second);
                    next.addFailureListener(executor, (ContinuationListener) this.second);
                    next.addCancelListener(executor, (ContinuationListener) this.second);
                }
                return;
            }
            // Serves code 23 and any other code without a case: the callable's value goes to
            // setResult, and an Exception goes to setException. Any other Throwable is wrapped in
            // a RuntimeException first, so nothing thrown by call() or setResult escapes run().
            default: {
                try {
                    ((ResultSource) this.first).setResult(((Callable) this.second).call());
                }
                catch (Exception ex) {
                    ((ResultSource) this.first).setException(ex);
                }
                catch (Throwable t) {
                    ((ResultSource) this.first).setException(new RuntimeException(t));
                }
                return;
            }
        }
    }
}
