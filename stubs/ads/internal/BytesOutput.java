// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.io.OutputStream;

public class BytesOutput extends OutputStream {
    public BytesOutput(int a) {}
    public void write(int a) {}
    public Bytes toBytes() { return null; }
}
