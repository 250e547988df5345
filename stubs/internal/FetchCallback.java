// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class FetchCallback implements Runnable {
    public FetchCallback(ConnectionHolder a) {}
    public void run() {}
}
