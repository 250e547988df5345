// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SettingsHolder {
    public SettingsHolder.Request request;
    public static class Request {
        public com.google.android.gms.internal.ads.zzbis config;
    }
}
