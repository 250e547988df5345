// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.security.GeneralSecurityException;

public class Validators {
    public static void validateVersion(int a, int b) throws GeneralSecurityException {}
    public static void validateKeySize(int a) throws GeneralSecurityException {}
}
