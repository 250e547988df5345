// Part of the ad-SDK stand-in (stubs/); does nothing.
package codec;

public class EncoderOptions {
}
