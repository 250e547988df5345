// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.List;

public class PlayerImpl {
    public int pendingAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingChangeReason;
    public MediaPeriodInfo currentInfo;
    public int maskingIndex;
    public long maskingPosition;
    public List<PlayerImpl.Holder> holders;
    public boolean loading;
    public long toWindowPosition(Timeline a, MediaPeriodInfo.PeriodId b, long c) { return c; }
    public void updateInfo(MediaPeriodInfo a, int b, int c, boolean d, boolean e, int f, long g, int h) {}
    public static class Holder {
        public Timeline timeline;
    }
}
