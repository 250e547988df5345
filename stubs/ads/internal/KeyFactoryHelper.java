// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class KeyFactoryHelper {
    public KeyFactoryHelper(com.google.android.gms.internal.ads.a_2 a) {}
    public KeyMessage createKey(ByteData a) throws ProcessingException { return null; }
}
