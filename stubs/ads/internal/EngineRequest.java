// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EngineRequest {
    public void cancel() {}
    public void fail() {}
}
