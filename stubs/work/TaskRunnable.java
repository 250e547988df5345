// Part of the ad-SDK stand-in (stubs/); does nothing.
package work;

public class TaskRunnable implements Runnable {
    public TaskRunnable(com.google.android.gms.internal.ads.p0_2 a, String b) {}
    public void run() {}
}
