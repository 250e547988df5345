// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class PlaybackInfo {
    public int ackCount;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public boolean hasChangeReason;
    public int changeReason;
    public MediaPeriodInfo periodInfo;
    public boolean playing;
}
