// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

import java.util.concurrent.Future;

public class PendingState {
    public Future pendingFuture;
    public Payload payload;
}
