/*
 * Runs one of four deferred jobs on whichever thread calls call(), chosen by the taskId each
 * constructor sets. The jobs are: configuring a WebView's WebSettings, writing a pending payload
 * to an output stream once an earlier future settles, refreshing a cache entry keyed by Context,
 * or starting or joining a shared connection and waiting for its stream. Each constructor puts its
 * two arguments into target and argument in a fixed order, and call() casts them back by taskId,
 * so the two must stay in step.
 */
package app.ads.tasks;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.SettableFuture;
import com.google.android.gms.internal.ads.zzcbj;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import internal.CacheEntry;
import internal.CacheFetcher;
import internal.CacheMap;
import internal.CacheResult;
import internal.ConfigRegistry;
import internal.ConnectionHolder;
import internal.FetchCallback;
import internal.FlagDefinitions;
import internal.FlagKey;
import internal.Flags;
import internal.OutputStreamHolder;
import internal.Payload;
import internal.PendingState;
import internal.ProcessingException;
import internal.RequestOptions;
import internal.StreamWriter;
import internal.TaskExecutor;
import internal.ThreadPools;

public final class CallableTask implements Callable {
    // Selects which captured task call() performs.
    public final int taskId;
    /**
     * Holds one constructor argument: the Context for ids 0 and 2, the PendingState for 1, the
     * m3_2 for 3.
     */
    public final Object target;
    /**
     * Holds the other constructor argument: the WebSettings, OutputStreamHolder, CacheMap or zzcbj
     * for ids 0, 1, 2 and 3 in turn.
     */
    public final Object argument;

    public CallableTask(CacheMap cacheMap, Context context) {
        this.taskId = 2;
        this.argument = cacheMap;
        this.target = context;
    }

    public CallableTask(m3_2 service, zzcbj request) {
        this.taskId = 3;
        this.target = service;
        this.argument = request;
    }

    public CallableTask(Context context, WebSettings webSettings) {
        this.taskId = 0;
        this.target = context;
        this.argument = webSettings;
    }

    public CallableTask(PendingState pendingState, OutputStreamHolder outputStreamHolder) {
        this.taskId = 1;
        this.target = pendingState;
        this.argument = outputStreamHolder;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        // Ids 0, 1 and 2 have their own cases; every other value falls to default, and the
        // constructors set only 3 for it.
        switch (this.taskId) {
            case 0:
                {
                    Context context = (Context) this.target;
                    WebSettings webSettings = (WebSettings) this.argument;
                    // Without a cache directory the app cache settings are skipped, but the
                    // database, DOM storage and zoom settings below still apply.
                    if (context.getCacheDir() != null) {
                        webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
                        webSettings.setAppCacheMaxSize(0);
                        webSettings.setAppCacheEnabled(true);
                    }
                    webSettings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                    webSettings.setDatabaseEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setDisplayZoomControls(false);
                    // Pinch zoom stays available through the built-in controls, while their
                    // on-screen buttons stay hidden.
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setSupportZoom(true);
                    FlagKey<Boolean> textZoomFlag = FlagDefinitions.textZoomFixed;
                    // Text zoom is pinned to 100 percent only when the flag is on; otherwise the
                    // WebView keeps its current text zoom.
                    if (ConfigRegistry.instance.store.getValue(textZoomFlag).booleanValue()) {
                        webSettings.setTextZoom(100);
                    }
                    webSettings.setAllowContentAccess(false);
                    return true;
                }
            case 1:
                {
                    Future pendingFuture = ((PendingState) this.target).pendingFuture;
                    if (pendingFuture != null) {
                        // Blocks until the earlier future finishes; its failure or an interrupt
                        // leaves call() as ExecutionException or InterruptedException, and the
                        // payload is then not written.
                        pendingFuture.get();
                    }
                    Payload payload = ((PendingState) this.target).payload;
                    if (payload != null) {
                        try {
                            // Locking the holder keeps this write from interleaving with other
                            // code that locks the same holder. A ProcessingException or
                            // NullPointerException during the write is swallowed, so the task
                            // returns null either way.
                            synchronized ((OutputStreamHolder) this.argument) {
                                StreamWriter writer = (OutputStreamHolder) this.argument;
                                byte[] bytes = payload.toBytes();
                                RequestOptions options = RequestOptions.getDefault();
                                writer.write(bytes, 0, bytes.length, options);
                            }
                        } catch (ProcessingException | NullPointerException e) {
                        }
                    }
                    return null;
                }
            case 2:
                {
                    CacheResult cacheResult;
                    CacheEntry cacheEntry = ((CacheMap) this.argument).entries.get((Context) this.target);
                    // Fetches from scratch when nothing is cached or the entry is stale. With
                    // timestamp 1000 and cacheDuration 500, a zzt.zzj().b() of 1600 gives 1500 <
                    // 1600 and a fresh fetch, while 1500 or less reuses the entry's state.
                    if (cacheEntry == null || cacheEntry.timestamp + ((Long) Flags.cacheDuration.getValue()).longValue() < zzt.zzj().b()) {
                        cacheResult = new CacheFetcher((Context) this.target).fetch();
                    } else {
                        cacheResult = new CacheFetcher((Context) this.target, cacheEntry.state).fetch();
                    }
                    ((CacheMap) this.argument).entries.put((Context) this.target, new CacheEntry(cacheResult));
                    return cacheResult;
                }
            default:
                {
                    ConnectionHolder connectionHolder = (ConnectionHolder) ((m3_2) this.target).i;
                    zzcbj request = (zzcbj) this.argument;
                    SettableFuture<InputStream> future;
                    // Under the lock, only a caller that finds connecting false starts the
                    // connection; later callers take the same future, so concurrent calls share
                    // one fetch.
                    synchronized (connectionHolder.lock) {
                        if (connectionHolder.connecting) {
                            future = connectionHolder.future;
                        } else {
                            connectionHolder.connecting = true;
                            // Only the request of the caller that starts the connection is
                            // recorded; the requests of callers that join are not stored.
                            connectionHolder.request = request;
                            connectionHolder.client.checkAvailabilityAndConnect();
                            SettableFuture pending = connectionHolder.future;
                            FetchCallback callback = new FetchCallback(connectionHolder);
                            TaskExecutor executor = ThreadPools.defaultExecutor;
                            // pending.f.a is given a FetchCallback over the holder and the default
                            // thread-pool executor before any caller waits on the future.
                            pending.f.a(callback, executor);
                            future = connectionHolder.future;
                        }
                    }
                    FlagKey timeoutFlag = FlagDefinitions.streamTimeoutSeconds;
                    // The wait happens outside the lock, so other callers can join meanwhile; if
                    // the stream is not ready within streamTimeoutSeconds seconds,
                    // TimeoutException leaves call().
                    return future.get(((Integer) ConfigRegistry.instance.store.getValue(timeoutFlag)).intValue(), TimeUnit.SECONDS);
                }
        }
    }
}
