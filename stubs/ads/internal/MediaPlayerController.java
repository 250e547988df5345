// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class MediaPlayerController {
    public Object runnable;
    public Object status;
    public Object listeners;
}
