// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface Loader {
    ChannelItem connect(com.google.android.gms.internal.ads.zzcbj a);
}
