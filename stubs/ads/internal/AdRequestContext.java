// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdRequestContext {
    public AdRequestContext.Info info;
    public static class Info {
        public Object settings;
    }
}
