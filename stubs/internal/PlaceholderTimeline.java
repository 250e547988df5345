// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class PlaceholderTimeline extends Timeline {
    public PlaceholderTimeline(long a, long b) {}
}
