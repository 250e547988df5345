// Part of the ad-SDK stand-in (stubs/); does nothing.
package app.ads.tasks;

public class DelayedTask implements Runnable {
    public DelayedTask(com.google.android.gms.ads.internal.util.zzav a, int b) {}
    public void run() {}
}
