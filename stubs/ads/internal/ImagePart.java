// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ImagePart {
    public static MessageBuilder newBuilder() { return null; }
    public static void setData(ImagePart a, Bytes b) {}
    public static void setDefaultType(ImagePart a) {}
    public static void setDefaultFormat(ImagePart a) {}
}
