// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.security.GeneralSecurityException;

public abstract class KeyManagerBase {
    public KeyManagerBase(Class a, KeyFormatSpec[] b) {}
    public KeyMessage parseKey(SerializedKey a) { return null; }
    public void validateKey(KeyMessage a) throws GeneralSecurityException {}
    public com.google.android.gms.internal.ads.a_2 keyFactory() { return null; }
    public String getTypeUrl() { return null; }
    public int getVersion() { return 0; }
}
