// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class PsTimestampReader {
    public static long readScrTimestamp(ParsableBytes a) { return 0; }
}
