// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface PeekableInput {
    boolean peekFully(byte[] a, int b, int c, boolean d);
}
