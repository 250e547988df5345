// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class OutputStreamHolder implements StreamWriter {
    public void write(byte[] a, int b, int c, RequestOptions d) throws ProcessingException {}
}
