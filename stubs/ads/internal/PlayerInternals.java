// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class PlayerInternals {
    public static void deliverMessage(QueuedMessage a) throws PlaybackFailure {}
}
