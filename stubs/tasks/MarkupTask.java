// Part of the ad-SDK stand-in (stubs/); does nothing.
package tasks;

public class MarkupTask implements Runnable {
    public MarkupTask(com.google.android.gms.internal.ads.WebViewJsEngine a, String b) {}
    public void run() {}
}
