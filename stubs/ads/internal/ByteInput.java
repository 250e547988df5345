// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface ByteInput {
    void advancePeek(int a);
    int read(byte[] a, int b, int c);
    void readFully(byte[] a, int b, int c);
    void peekFully(byte[] a, int b, int c);
    void skipFully(int a);
    int skip(int a);
    int peek(byte[] a, int b, int c);
    boolean tryReadFully(byte[] a, int b, int c, boolean d);
    boolean tryPeekFully(byte[] a, int b, int c, boolean d);
    void resetPeek();
    long getPeekPosition();
    long getPosition();
    long getLength();
}
