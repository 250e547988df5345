// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class FetchCallback implements Runnable {
    public FetchCallback(ResultCallback a) {}
    public void run() {}
}
