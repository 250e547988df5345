// Part of the ad-SDK stand-in (stubs/); does nothing.
package app.ads.tasks;

public class SuccessTask implements Runnable {
    public SuccessTask(ads.internal.AdsCallbackAdapter a, String b) {}
    public void run() {}
}
