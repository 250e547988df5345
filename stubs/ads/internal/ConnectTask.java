// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ConnectTask implements Runnable {
    public ConnectTask(ConnectorState a, int b) {}
    public void run() {}
}
