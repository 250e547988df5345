// Part of the ad-SDK stand-in (stubs/); does nothing.
package tasks;

public class ChainStep {
    public ChainStep(ads.internal.LoadCoordinator a, ads.internal.ResultCallback b, ads.internal.ChannelItem c) {}
}
