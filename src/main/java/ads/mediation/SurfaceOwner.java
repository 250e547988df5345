/*
 * Bundles many small adapters into one class: each constructor fixes an integer kind and stores
 * two objects in first and second, and each method casts those fields to what its matching
 * constructor stored, so calling a method on an instance built for another pairing fails with
 * ClassCastException when the stored types differ. Methods shared by several interfaces, such as
 * handle, release, onFailure, onSuccess and accept, switch on kind to choose the pairing. The
 * behaviours include a program-stream timestamp search over a peeked byte window, mediation load
 * callbacks that log and relay results over remote interfaces, key and primitive creation through
 * an InternalKeyManager, sequential chaining of futures on a coordinator's executor, a weak-keyed
 * map of suppressed exceptions, and a bitmap encoder wrapper. Kind 22 reuses one byte buffer
 * across searches, and onSeekFinished empties it. Kind 21 collects items through addFirst and
 * addSecond before build.
 */
package ads.mediation;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.RemoteException;

import androidx.appcompat.widget.k_2;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.SettableFuture;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.v1_2;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import ads.internal.ResultConsumer;
import ads.internal.ByteSource;
import ads.internal.ProcessingException;
import ads.internal.ChannelItem;
import ads.internal.LoadedItem;
import ads.internal.WeakThrowableKey;
import ads.internal.ExecutorHolder;
import ads.internal.ListenerTarget;
import ads.internal.MediationAdapterWrapper;
import ads.internal.AdRequestInfo;
import ads.internal.ReleaseCallback;
import ads.internal.ComponentProvider;
import ads.internal.InterscrollerAdWrapper;
import ads.internal.ThreadPools;
import ads.internal.Initializer;
import ads.internal.AdResponseInfo;
import ads.internal.SearchResult;
import ads.internal.AdCallbackForwarder;
import ads.internal.EnginePool;
import ads.internal.PositionSeeker;
import ads.internal.AdResultBatch;
import ads.internal.AdLifecycleListener;
import ads.internal.TaskRunnable;
import ads.internal.AdComponent;
import ads.internal.LoadCoordinator;
import ads.internal.KeyDataProto;
import ads.internal.PeekableInput;
import ads.internal.ByteArrayInput;
import ads.internal.StreamWriter;
import ads.internal.EngineRequest;
import ads.internal.DisplayHolder;
import ads.internal.ClockAdjuster;
import ads.internal.SeekInput;
import ads.internal.PrefixedByteSource;
import ads.internal.ListenerEntry;
import ads.internal.InterscrollerCallback;
import ads.internal.Constants;
import ads.internal.GroupedList;
import ads.internal.EngineException;
import ads.internal.MediationCallback;
import ads.internal.ByteData;
import ads.internal.Component;
import ads.internal.AdEventListener;
import ads.internal.GroupedItem;
import ads.internal.FallbackFunction;
import ads.internal.ItemHandler;
import ads.internal.AdsAdapter;
import ads.internal.InternalKeyManager;
import ads.internal.AdSession;
import ads.internal.KeyMessage;
import ads.internal.ByteUtils;
import ads.internal.FetchCallback;
import ads.internal.PsTimestampReader;
import ads.internal.KeyFactoryHelper;
import ads.internal.ResultCallback;
import ads.internal.AdLoader;
import ads.internal.AdsClient;
import ads.internal.Logger;
import ads.internal.EngineManager;
import ads.internal.SizeChangeRunnable;
import ads.internal.ByteSourceFactory;
import ads.internal.SurfaceHolder;

import listeners.Listener;
import listeners.ListenerHost;
import listeners.ListenerRemover;
import registry.ListenerRegistry;
import tasks.ChainStep;
import work.Source;
import work.Target;
import wrapper.ObjectHolder;

import ads.internal.ParsableBytes;

public class SurfaceOwner implements ResourceEncoder,ListenerRemover,ResultConsumer,Initializer,MediationAdLoadCallback,ItemHandler,ByteSourceFactory,ComponentProvider,ResultCallback,ReleaseCallback,PositionSeeker {
    /**
     * Selects the behaviour of the switching methods; each constructor assigns its own value in
     * the range 1 to 22, except the int-only constructor, which takes whatever value the caller
     * passes.
     */
    public final int kind;
    /**
     * Meaning depends on kind; the constructors for kinds 4, 8 and 14 store their second argument
     * here and their first in second, and the methods for those kinds read them in that order.
     */
    public final Object first;
    public final Object second;
    /**
     * Kind 20 backs getSuppressedExceptions with a concurrent map and a reference queue. Any other
     * value gets an AtomicReference and an ArrayMap.
     */
    public SurfaceOwner(int kind) {
        this.kind = kind;
        if (kind != 20) {
            this.first = new AtomicReference<>();
            this.second = new ArrayMap<>();
        } else {
            // getSuppressedExceptions hands this queue to each key it stores and drains it before
            // every lookup to drop entries whose keys were enqueued.
            this.first = new ConcurrentHashMap<>(16, 0.75f, 10);
            this.second = new ReferenceQueue<>();
        }
    }

    public SurfaceOwner(Context context, String str) {
        this.kind = 11;
        this.first = context;
        this.second = str;
    }
    public SurfaceOwner(int capacity, int nonCapacity) {
        super();
        this.kind = 21;
        // Collections.emptyList() is immutable, so with a zero capacity, addFirst or addSecond on
        // that side throws UnsupportedOperationException; build still works with an empty side.
        this.first = (capacity == 0) ? Collections.emptyList() : new ArrayList<>(capacity);
        this.second = (nonCapacity == 0) ? Collections.emptyList() : new ArrayList<>(nonCapacity);
    }

    public SurfaceOwner(MediationAdapterWrapper adapterWrapper, MediationCallback callback) {
        kind = 8;
        // The wrapper goes in second and the callback in first; onFailure and onSuccess for kind 8
        // read them in that order.
        this.second = adapterWrapper;
        this.first = callback;
    }

    public SurfaceOwner(SettableFuture engineTarget, EngineRequest request) {
        this.kind = 7;
        this.first = engineTarget;
        this.second = request;
    }
    public SurfaceOwner(ListenerRegistry registry, Listener listener) {
        this.kind = 4;
        // The listener ends up in first and the registry in second, which is the order
        // removeListener casts them in.
        this.second = registry;
        this.first = listener;
    }

    public SurfaceOwner(EngineManager manager,j0_2 engine) {
        this.kind = 18;
        this.first = manager;
        this.second = engine;
    }
    public SurfaceOwner(BitmapPool bitmapPool,ResourceEncoder encoder) {
          this.kind = 1;
          this.first = bitmapPool;
          this.second = encoder;
    }

    public SurfaceOwner(Source source, Target target) {
        this.kind = 3;
        this.first = source;
        this.second = target;
    }

    public SurfaceOwner(AdLoader loader,Exception e) {
        this.kind = 6;
        this.first = loader;
        this.second  = e;
    }

    public SurfaceOwner(u1_2 ad, ComponentProvider provider) {
        this.kind = 13;
        this.first = ad;
        this.second = provider;
    }
    public SurfaceOwner(Handler handler,SurfaceHolder surfaceHolder) {
        this.kind = 5;
        // Rejected here because onVideoSizeChanged posts to this handler without checking it for
        // null.
        Objects.requireNonNull(handler);
        this.first = handler;
        this.second = surfaceHolder;
    }
    public SurfaceOwner(AdLoader loader,DisplayHolder displayHolder) {
        this.kind = 10;
        this.first = loader;
        this.second  = displayHolder;
    }

    public SurfaceOwner(InterscrollerCallback interscrollerCallback, MediationCallback callback) {
        this.kind = 9;
        this.first = interscrollerCallback;
        this.second = callback;
    }
    public SurfaceOwner(ClockAdjuster clockAdjuster) {
        this.kind = 22;
        this.first = clockAdjuster;
        // Starts as a one-byte buffer; searchForTimestamp resets it to the window size on each
        // call, and onSeekFinished swaps in an empty array.
        this.second = new ParsableBytes(1);
    }

    public SurfaceOwner(AdRequestInfo requestInfo, AdResponseInfo responseInfo) {
        this.kind = 17;
        this.first = requestInfo;
        this.second = responseInfo;
    }

    public SurfaceOwner(LoadCoordinator coordinator, ResultCallback callback) {
        this.kind = 14;
        // The coordinator goes in second and the callback in first, matching the casts in handle
        // and onLoadFailed.
        this.second = coordinator;
        this.first = callback;
    }

    public SurfaceOwner(AdSession session, v1_2 ad) {
        this.kind = 15;
        this.first = session;
        this.second = ad;
    }
    public SurfaceOwner(JSONObject json,AdMetadata metadata) {
        this.kind = 16;
        this.first = json;
        this.second = metadata;
    }

    public SurfaceOwner(InternalKeyManager keyManager, Class primitiveClass) {
        this.kind = 19;
        // The manager must list the class among its supported primitives; Void is also accepted,
        // and getPrimitive then refuses to build anything for it. Any other class throws
        // IllegalArgumentException, so no instance is created.
        if (keyManager.supportedPrimitives().contains(primitiveClass) || Void.class.equals(primitiveClass)) {
              this.first = keyManager;
              this.second = primitiveClass;
        } else {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", keyManager.toString(), primitiveClass.getName()));
        }
    }

    public SurfaceOwner(ByteSourceFactory factory, byte[] bytes) {
        this.kind = 12;
        this.first = factory;
        this.second = bytes;
    }

    @Override
    public SearchResult searchForTimestamp(SeekInput input, long targetTimestamp) {
        // Offsets found in the buffer are relative to this position, so every returned
        // SearchResult position adds it back.
        long startPosition = input.getPosition();
        // Peeks at most 20000 bytes without consuming them; near the end of input the window
        // shrinks, e.g. a length of 50000 and a position of 45000 give 5000 bytes.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ((ParsableBytes) this.second).reset(bytesToSearch);
        byte[] data = ((ParsableBytes) this.second).data;
        ((PeekableInput) input).peekFully(data, 0, bytesToSearch, false);
        ParsableBytes buffer = (ParsableBytes) this.second;
        // -9223372036854775807 marks a timestamp as not set; lastScrTimestamp keeps that value
        // until a readable SCR at least 100000 below the target is seen.
        int lastPackEndPosition = -1;
        long lastScrTimestamp = -9223372036854775807L;
        int lastPackStartPosition = -1;
        // Each pass needs four bytes for a start code; with fewer left, the scan ends with the
        // best result so far.
        while (buffer.bytesLeft() >= 4) {
            // 442 (0x1BA) starts a pack header
            if (ByteUtils.readInt(buffer.data, buffer.getPosition()) != 442) {
                // Advancing by a single byte finds a pack start at any offset, even after
                // truncated or unexpected data.
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            long scrValue = PsTimestampReader.readScrTimestamp(buffer);
            // An unreadable SCR leaves the best-so-far values untouched, but the pack is still
            // skipped below.
            if (scrValue != -9223372036854775807L) {
                long scrTimestamp = ((ClockAdjuster) first).adjust(scrValue);
                // Worked example with a target of 500000: adjusted SCRs of 300000 and 390000 are
                // both recorded, because 390000 + 100000 is not above 500000. A third SCR of
                // 520000 overshoots, so the search returns the position just after the 390000 SCR.
                // Had 520000 been the first SCR seen, the result would be overestimated at the
                // window start.
                if (scrTimestamp > targetTimestamp) {
                    if (lastScrTimestamp == -9223372036854775807L) {
                        return SearchResult.overestimated(scrTimestamp, startPosition);
                    }
                    return SearchResult.targetFound(startPosition + lastPackStartPosition);
                }
                // An SCR less than 100000 units below the target counts as close enough, and the
                // position right after it is returned, e.g. 450000 against a target of 500000.
                if (100000L + scrTimestamp > targetTimestamp) {
                    return SearchResult.targetFound(startPosition + buffer.getPosition());
                }
                // Kept as the buffer position just after this SCR; that offset is returned if a
                // later pack overshoots the target.
                lastPackStartPosition = buffer.getPosition();
                lastScrTimestamp = scrTimestamp;
            }
            // skip the rest of the current pack
            int limit = buffer.limit();
            skipPack:
            {
                // Ten more bytes are needed here, nine skipped plus the byte that carries the
                // stuffing length; with fewer, the position jumps to the limit, which also ends
                // the outer loop.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skipBytes(9);
                    // Only the low three bits give the stuffing length, so at most 7 bytes are
                    // skipped, e.g. a byte of 0xFA yields 2.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // 443 (0x1BB) starts a system header
                            if (ByteUtils.readInt(buffer.data, buffer.getPosition()) == 443) {
                                buffer.skipBytes(4);
                                // Two-byte length of the system header body that follows; a header
                                // longer than the remaining bytes sends the position to the limit.
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            while (buffer.bytesLeft() >= 4) {
                                int startCode = ByteUtils.readInt(buffer.data, buffer.getPosition());
                                // The packet loop stops at the next pack start (442), at 441, or
                                // at any word whose top three bytes are not 00 00 01, leaving that
                                // position as the end of the pack.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // Clamped to the limit, so a length that runs past the window
                                // cannot move the position beyond the peeked data.
                                buffer.setPosition(Math.min(buffer.limit(), buffer.getPosition() + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Recorded for every pack, whether or not its SCR was readable, so the underestimated
            // result points past the last pack walked.
            lastPackEndPosition = buffer.getPosition();
        }
        // Reaching here means every readable SCR lay at least 100000 below the target; with none
        // at all the result is NONE, otherwise it carries the last such SCR and where its pack
        // ended, relative to the input.
        return lastScrTimestamp != -9223372036854775807L
                ? SearchResult.underestimated(lastScrTimestamp, startPosition + lastPackEndPosition)
                : SearchResult.NONE;
    }

    /**
     * Kind 21: adds to the first list and returns this, so calls can be chained before build.
     */
    public SurfaceOwner addFirst(GroupedItem item) {
        ((List) first).add(item);
        return this;
    }

    @Override
    public void handle(Object o) {
        switch (kind) {
            // Kind 14 runs the batch's futures one after another on the coordinator's executor,
            // building each step on the chain so far.
            case 14: {
                AdResultBatch batch = (AdResultBatch) o;
                LoadCoordinator coordinator = (LoadCoordinator) this.second;
                List futures = batch.futures;
                ResultCallback callback = (ResultCallback) this.first;
                if (futures != null && !futures.isEmpty()) {
                    // Seeded with an already-completed future, so the first element is chained the
                    // same way as the rest.
                    ChannelItem chain = Futures.immediateFuture(null);
                    for (ChannelItem next : (List<ChannelItem>) futures) {
                        // For each element, the current chain goes through Futures.q with
                        // Throwable.class and a FallbackFunction over the callback, then through
                        // Futures.s with a ChainStep for that element; both use the coordinator's
                        // executor, and list order sets step order.
                        chain = Futures.s(Futures.q(chain, Throwable.class, new FallbackFunction(callback), coordinator.executor),
                                new ChainStep(coordinator, callback, next), coordinator.executor);
                    }
                    k_2 completion = new k_2(coordinator, callback);
                    Executor executor = coordinator.executor;
                    // Registered on the final chain with the coordinator's executor, pairing the
                    // chain with the k_2 built from the coordinator and the callback.
                    chain.addListener(new TaskRunnable(chain, completion), executor);
                } else {
                    // A null or empty list skips chaining and just runs a FetchCallback for the
                    // callback on the executor.
                    coordinator.executor.execute(new FetchCallback(callback));
                }
                return;
            }
            // Other kinds assume the kind 17 pairing and pass its request info and response info
            // to the handled object's m0.
            default:
                ((v1_2) o).m0((AdRequestInfo) this.first, (AdResponseInfo) this.second);
                return;
        }
    }

    /**
     * Kind 4: removes the listener captured at construction from the registry's listener
     * collection, whichever host is passed.
     */
    @Override
    public void removeListener(ListenerHost host) {
        ((ListenerRegistry) this.second).listeners.remove((Listener) this.first);
    }
    @Override
    public void release() {
        switch (kind){
            // Kind 7: fails the future with an EngineException before cancelling the request, so
            // whoever holds the future sees the failure.
            case 7:
                ((SettableFuture)first).setException(new EngineException("Unable to obtain a JavascriptEngine."));
                ((EngineRequest)second).cancel();
                return;
            // Every other kind is treated as kind 18 and returns the stored engine to the
            // manager's pool.
            default:
                EngineManager manager = (EngineManager) first;
                j0_2 engine = (j0_2) second;
                ((EnginePool)manager.pool).recycle(engine);
        }
    }

    @Override
    public  void initialize(AdsClient client) {
        // Kind 11: the context is wrapped in an ObjectHolder and sent with the stored id and the
        // context's package name.
        Context context=(Context)this.first;
        String ads_id=(String)this.second;
        client.start(new ObjectHolder<>(context),ads_id,context.getPackageName());
    }

    public SurfaceOwner addSecond(GroupedItem item) {
        ((List) second).add(item);
        return this;
    }

    /**
     * Kind 19: builds a key from serialized data through a fresh KeyFactoryHelper; a
     * ProcessingException becomes a GeneralSecurityException that names the key factory's key
     * class.
     */
    public KeyMessage newKey(ByteData data) throws GeneralSecurityException {
        try {
            return newKeyFactory().createKey(data);
        } catch (ProcessingException e) {
            String name = ((Class) ((InternalKeyManager) first).keyFactory().keyClass).getName();
            throw new GeneralSecurityException(name.length() != 0
                    ? "Failures parsing proto of type ".concat(name) : "Failures parsing proto of type ", e);
        }
    }

    public GroupedList build() {
        return new GroupedList<>((List) first, (List) second);
    }

    public Set<ListenerEntry<AdEventListener>> adListeners(ListenerTarget target) {
        ExecutorHolder executor = ThreadPools.executor;
        return Collections.singleton(new ListenerEntry<>(target, executor));
    }

    public Set<ListenerEntry<AdLifecycleListener>> lifecycleListeners(ListenerTarget target) {
        ExecutorHolder executor = ThreadPools.executor;
        return Collections.singleton(new ListenerEntry<>(target, executor));
    }

    public KeyDataProto newKeyData(ByteData data) throws GeneralSecurityException {
        try {
            KeyMessage key = newKeyFactory().createKey(data);
            // Fills a KeyDataProto with the manager's type URL, the new key serialized back to
            // bytes, and the manager's material type.
            StreamWriter builder = KeyDataProto.newBuilder();
            String typeUrl = ((InternalKeyManager) first).getTypeUrl();
            // Each of the three setters is preceded by this check: once isBuilt is set,
            // copyOnWrite runs and the flag is cleared before instance is written.
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            KeyDataProto.setTypeUrl((KeyDataProto) builder.instance, typeUrl);
            ByteData value = key.toByteData();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            KeyDataProto.setValue((KeyDataProto) builder.instance, value);
            int materialType = ((InternalKeyManager) first).getMaterialType();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            KeyDataProto.setMaterialType((KeyDataProto) builder.instance, materialType);
            // A ProcessingException from key creation or from building surfaces as a
            // GeneralSecurityException, with the original exception as its cause.
            return (KeyDataProto) builder.build();
        } catch (ProcessingException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    /**
     * Kind 5: the size change is posted to the stored handler, so the SizeChangeRunnable, which
     * receives this object, runs on that handler's thread rather than the caller's.
     */
    public void onVideoSizeChanged(int width, int height, int rotation, float pixelRatio) {
        ((Handler) first).post(new SizeChangeRunnable(this, width, height, rotation, pixelRatio));
    }

    public Object getPrimitive(KeyMessage key) throws GeneralSecurityException {
        // Kind 19: Void is allowed at construction only to fail here; for any other class the
        // manager validates the key before the primitive of the stored class is requested.
        if (Void.class.equals(second)) {
            throw new GeneralSecurityException("Cannot create a primitive for Void");
        }
        ((InternalKeyManager) first).validate(key);
        return ((InternalKeyManager) first).getPrimitive(key, (Class) second);
    }

    /**
     * A new helper is made on each call, around the manager's current key factory.
     */
    public KeyFactoryHelper newKeyFactory() {
        return new KeyFactoryHelper(((InternalKeyManager) first).keyFactory());
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // Kind 1: the strategy comes straight from the wrapped encoder.
        return ((ResourceEncoder) second).getEncodeStrategy(options);
    }

    /**
     * The resource must hold a BitmapDrawable. Its bitmap is wrapped with the pool before being
     * passed to the inner encoder.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        Resource resource=(Resource)data;
        BitmapDrawable bitmapDrawable=(BitmapDrawable)(resource.get());
        return  ((ResourceEncoder)second).encode(new BitmapResource(bitmapDrawable.getBitmap(), (BitmapPool) first), file, options);
    }

    @Override
    public Component provide() {
        u1_2 ad = (u1_2) this.first;
        ComponentProvider provider = (ComponentProvider) this.second;
        // Kind 13: each call asks the inner provider for a new component and builds a fresh
        // AdComponent from the ad's context, that component, the ad's u and v fields, the ad
        // itself and an AdsAdapter over it.
        return new AdComponent(ad.context, provider.provide(), ad.u, ad.v, ad, new AdsAdapter(ad));
    }

    @Override
    public void onSeekFinished() {
        ParsableBytes buffer = (ParsableBytes) this.second;
        byte[] empty = Constants.EMPTY_BYTES;
        // Kind 22: once seeking is done, the buffer is pointed at the shared empty array, so the
        // peeked window is no longer held; the next search calls reset again before using it.
        buffer.replaceData(empty, 0);
    }

    @Override
    public ByteSource create() {
        ByteSourceFactory factory = (ByteSourceFactory) this.first;
        byte[] bytes = (byte[]) this.second;
        // Kind 12: every call makes a new source from the wrapped factory and a new ByteArrayInput
        // over the same stored array, and passes the array's length alongside.
        ByteSource source = factory.create();
        ByteArrayInput input = new ByteArrayInput(bytes);
        return new PrefixedByteSource(input, bytes.length, source);
    }

    @Override
    public void accept(Object o) {
        // the loaded item is only type-checked here
        switch (kind) {
            // Both branches only cast: anything other than a LoadedItem or null throws
            // ClassCastException, and nothing else happens.
            case 6: {
                LoadedItem item = (LoadedItem) o;
                return;
            }
            default: {
                LoadedItem item = (LoadedItem) o;
                return;
            }
        }
    }

    @Override
    public void onFailure(String message) {
        switch (kind){
            // Kind 8 logs the failure, then reports code 0 with the message and then code 0 alone;
            // a RemoteException from either call is logged and stops the rest.
            case 8:
                try {
                    String canonicalName = ((MediationAdapterWrapper)second).adapter.getClass().getCanonicalName();
                    // The 31 is the length of the literal appended next; String.valueOf makes a
                    // null name or message count as four characters, which matches what append
                    // writes for null.
                    StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 31 + String.valueOf(message).length());
                    sb.append(canonicalName);
                    sb.append("failed to loaded mediation ad: ");
                    sb.append(message);
                    Logger.debug(sb.toString());
                    ((MediationCallback) this.first).onAdLoadFailedWithMessage(0, message);
                    ((MediationCallback) this.first).onAdLoadFailed(0);
                    return;
                } catch (RemoteException e) {
                    Logger.error("", e);
                    return;
                }
            default:
               // Other kinds wrap the text in an AdError with code 0 and domain "undefined" and
               // take the AdError path, which for kinds other than 8 goes to the interscroller
               // callback.
               onFailure(new AdError(0, message, "undefined"));
        }
    }

    @Override
    public void onFailure(AdError adError) {
        switch (kind){

        case 8:
            try {
                String canonicalName = ((MediationAdapterWrapper)second).adapter.getClass().getCanonicalName();
                int code = adError.getCode();
                String message = adError.getMessage();
                String domain = adError.getDomain();
                // The 85 covers the three literals (41, 17 and 16 characters) plus 11 for the
                // error code, the longest an int can print as, e.g. -2147483648.
                StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 85 + String.valueOf(message).length() + String.valueOf(domain).length());
                sb.append(canonicalName);
                sb.append("failed to load mediation ad: ErrorCode = ");
                sb.append(code);
                sb.append(". ErrorMessage = ");
                sb.append(message);
                sb.append(". ErrorDomain = ");
                sb.append(domain);
                // The callback then hears of the error three ways, in a fixed order: the converted
                // error, the code with the message, and the code alone; a RemoteException skips
                // whatever remains.
                Logger.debug(sb.toString());
                ((MediationCallback)first).onAdLoadError(adError.zza());
                ((MediationCallback) first).onAdLoadFailedWithMessage(adError.getCode(), adError.getMessage());
                ((MediationCallback) first).onAdLoadFailed(adError.getCode());
                return;
            } catch (RemoteException e) {
                Logger.error("", e);
                return;
            }

        default:
                // Other kinds assume kind 9 and pass the converted error to the interscroller
                // callback, logging any RemoteException.
                try {
                    ((InterscrollerCallback)first).onLoadError(adError.zza());
                } catch (RemoteException e) {
                    Logger.error("", e);
                }
    }
}

    @Override
    public Object onSuccess(Object o) {
        switch (kind){
            case 8:
                // Kind 8: the rewarded ad is stored on the wrapper before onAdLoaded, so the
                // wrapper already holds it when the callback runs; the forwarder is returned even
                // if that call threw.
                MediationRewardedAd ad = (MediationRewardedAd) o;
                try {
                    ((MediationAdapterWrapper)second).rewardedAd = ad;
                    ((MediationCallback)first).onAdLoaded();
                } catch (RemoteException e) {
                    Logger.error("", e);
                }
                return new AdCallbackForwarder(((MediationCallback)this.first),1);
                default:

                    MediationInterscrollerAd interscrollerAd=(MediationInterscrollerAd)o;
                    // A null ad is reported to the interscroller callback as an error message, and
                    // null is returned instead of a forwarder.
                    if (interscrollerAd==null){
                        Logger.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                        try {
                            ((InterscrollerCallback)first).onLoadErrorMessage("Adapter returned null.");
                        } catch (RemoteException e) {
                            Logger.error("", e);
                        }
                        return null;
                    }else {
                        try {
                            ((InterscrollerCallback)first).onInterscrollerLoaded(new InterscrollerAdWrapper(interscrollerAd));
                        } catch (RemoteException e) {
                            Logger.error("", e);
                        }
                        // The forwarder is built from second, which the kind 9 constructor sets to
                        // its MediationCallback.
                        return new AdCallbackForwarder(((MediationCallback)second),0);
                    }

        }

    }

    public List<Throwable> getSuppressedExceptions(Throwable th,boolean createIfAbsent) {
        while(true){
            // Kind 20: before each lookup, stale keys are drained from the queue and removed from
            // the map, so such entries do not pile up.
            Reference<? extends Throwable> reference = ((ReferenceQueue)this.second).poll();
            if (reference==null) break ;
            ((ConcurrentHashMap)this.first).remove(reference);
        }

        // The lookup key is made without a queue, while stored keys are given one; whether a match
        // is found depends on WeakThrowableKey's equality and hashing.
        WeakThrowableKey key = new WeakThrowableKey(th, null);
        List list=(List)((ConcurrentHashMap)this.first).get(key);
        // Without createIfAbsent, the result is the existing list or null.
        if (!createIfAbsent) {
            return list;
        }
        if (list != null) {
            return list;
        }
        // putIfAbsent settles a race: if another thread stored a list for the same throwable
        // first, that list is returned and this Vector is discarded.
        Vector<Throwable> vector = new Vector<>(2);
        WeakThrowableKey newKey = new WeakThrowableKey(th, (ReferenceQueue) this.second);
        List existing = (List) ((ConcurrentHashMap) this.first).putIfAbsent(newKey, vector);
        return existing == null ? vector : existing;

    }

    @Override
    public void onLoadFailed(Throwable error) {
        switch (this.kind){
            // Kind 14: the callback is told of the error first, and the coordinator is completed
            // afterwards.
            case 14:
                ((ResultCallback)first).onLoadFailed(error);
                LoadCoordinator.complete((LoadCoordinator)second);
                return;
        }
    }
}
