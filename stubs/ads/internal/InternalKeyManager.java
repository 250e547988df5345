// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.security.GeneralSecurityException;
import java.util.Collection;

public class InternalKeyManager {
    public Collection supportedPrimitives() { return null; }
    public com.google.android.gms.internal.ads.a_2 keyFactory() { return null; }
    public String getTypeUrl() { return null; }
    public int getMaterialType() { return 0; }
    public void validate(KeyMessage a) throws GeneralSecurityException {}
    public Object getPrimitive(KeyMessage a, Class b) throws GeneralSecurityException { return null; }
}
