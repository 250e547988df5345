// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ParsableBytes {
    public byte[] data;
    public ParsableBytes(int a) {}
    public void reset(int a) {}
    public int bytesLeft() { return 0; }
    public int getPosition() { return 0; }
    public void skipBytes(int a) {}
    public int limit() { return 0; }
    public void setPosition(int a) {}
    public int readUnsignedByte() { return 0; }
    public int readUnsignedShort() { return 0; }
    public void replaceData(byte[] a, int b) {}
}
