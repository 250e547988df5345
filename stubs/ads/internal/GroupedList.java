// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.List;

public class GroupedList<A, B> {
    public GroupedList(List a, List b) {}
}
