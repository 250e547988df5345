// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ConnectorState {
    public final Object lock = new Object();
    public int status;
    public boolean connecting;
    public com.google.android.gms.internal.ads.zzcbj pending;
    public com.google.android.gms.common.internal.ApiClient client;
    public com.google.android.gms.internal.ads.SettableFuture result;
}
