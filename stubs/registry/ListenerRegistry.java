// Part of the ad-SDK stand-in (stubs/); does nothing.
package registry;

import java.util.Collection;

public class ListenerRegistry {
    public final Collection listeners = null;
}
