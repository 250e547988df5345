// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class RequestHolder {
    public String adUnitId;
    public Object signalHolder;
    public Object requestInfo;
    public Object unitHolder;
    public Object scheduler;
    public Object executor;
}
