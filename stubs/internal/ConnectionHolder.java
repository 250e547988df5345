// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

import java.io.InputStream;

public class ConnectionHolder {
    public final Object lock = new Object();
    public boolean connecting;
    public com.google.android.gms.internal.ads.SettableFuture<InputStream> future;
    public com.google.android.gms.internal.ads.zzcbj request;
    public com.google.android.gms.common.internal.ApiClient client;
}
