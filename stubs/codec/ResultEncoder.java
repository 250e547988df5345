// Part of the ad-SDK stand-in (stubs/); does nothing.
package codec;

import java.io.File;

public interface ResultEncoder {
    com.bumptech.glide.load.c_2 getStrategy(EncoderOptions a);
    boolean encode(Object a, File b, EncoderOptions c);
}
