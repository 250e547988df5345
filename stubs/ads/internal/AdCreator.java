// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface AdCreator {
    ChannelItem createAd(com.google.android.gms.internal.ads.zzcbj a);
}
