// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ForwardingRunnable implements Runnable {
    public ForwardingRunnable(com.google.android.gms.internal.ads.AdapterInitializer a, Runnable b) {}
    public ForwardingRunnable(FetchRequest a, com.google.android.gms.internal.ads.SettableFuture b) {}
    public void run() {}
}
