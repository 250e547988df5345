// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.List;

public class AdResultBatch {
    public List futures;
}
