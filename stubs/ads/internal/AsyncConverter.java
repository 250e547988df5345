// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface AsyncConverter {
    ChannelItem convert(Object a) throws Exception;
}
