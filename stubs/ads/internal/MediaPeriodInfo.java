// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class MediaPeriodInfo {
    public Timeline timeline;
    public MediaPeriodInfo.PeriodId periodId;
    public long startPosition;
    public long position;
    public static class PeriodId {
        public boolean isAd() { return false; }
    }
}
