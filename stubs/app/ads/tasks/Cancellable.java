// Part of the ad-SDK stand-in (stubs/); does nothing.
package app.ads.tasks;

import java.util.List;

public class Cancellable {
    public Cancellable(List a) {}
}
