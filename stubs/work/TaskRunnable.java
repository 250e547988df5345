// Part of the ad-SDK stand-in (stubs/); does nothing.
package work;

public class TaskRunnable implements Runnable {
    public TaskRunnable(com.google.android.gms.internal.ads.WebViewJsEngine a, String b) {}
    public void run() {}
}
