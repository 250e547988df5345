/*
 * Contract for a byte-array computation over input and extra bytes that may throw
 * GeneralSecurityException.
 */
package ads.internal;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    byte[] compute(byte[] input,
                   byte[] extra)
            throws GeneralSecurityException;
}
