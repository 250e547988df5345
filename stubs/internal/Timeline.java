// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class Timeline {
    public long getDuration() { return 0; }
    public boolean isSeekable() { return false; }
}
