// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ConnectionFailure extends Exception {
    public ConnectionFailure(int a) {}
}
