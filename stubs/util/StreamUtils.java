// Part of the ad-SDK stand-in (stubs/); does nothing.
package util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static long copy(InputStream a, OutputStream b, boolean c, int d) throws IOException { return 0; }
}
