// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ReportMessage {
    public static void setImage(ReportMessage a, ImagePart b) {}
}
