// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class JsBridge {
    public void addHandler(String a, Object b) {}
    public void finish() {}
}
