// Part of the ad-SDK stand-in (stubs/); does nothing.
package tasks;

import android.view.ViewGroup;

public class BoundTask implements Runnable {
    public BoundTask(com.google.android.gms.internal.ads.WebViewJsEngine a, String b) {}
    public BoundTask(ads.internal.NativeAdViewBinder a, ViewGroup b) {}
    public void run() {}
}
