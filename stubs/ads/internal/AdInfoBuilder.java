// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdInfoBuilder {
    public String key;
    public Object unitInfo;
    public com.google.android.gms.internal.ads.zzbdl extras;
    public AdInfoBuilder() {}
    public Object build() { return null; }
}
