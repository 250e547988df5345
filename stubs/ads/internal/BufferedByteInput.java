// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface BufferedByteInput extends ByteInput {
    boolean tryAdvancePeek(int a, boolean b);
    boolean trySkipFully(int a, boolean b);
}
