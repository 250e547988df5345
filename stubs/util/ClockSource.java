// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package util;

public class ClockSource {
    public static final ClockSource DEFAULT = new ClockSource();
}
