// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class KeyFactoryAdapter extends com.google.android.gms.internal.ads.a_2 {
    public KeyFactoryAdapter(KeyManagerBase a, Class b) { super(b); }
    public KeyFactoryAdapter(KeyManagerBase a, Class b, Object c) { super(b); }
}
