package ads.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicStateHelper extends SlotTable {
    /**
     * State starts as default parameters, so it is non-null before any set.
     */
    public final AtomicReference<SelectionParameters> state = new AtomicReference<>(new SelectionParameters());

    public AtomicStateHelper(SelectionFactory factory) {
    }

    // True when both low bits are set, or when allowed and the low bits equal 2.
    public static boolean hasFlag(int current, boolean flag) {
        // Example: current 7 masks to 3 and gives true. Current 6 masks to 2 and gives true only
        // when flag is set.
        int lowBits = current & 3;
        if (lowBits != 3) {
            return flag && lowBits == 2;
        }
        return true;
    }

    // Orders values ascending, with -1 placed before every other value.
    public static int compare(int x, int y) {
        int i;
        if (x == -1) {
            i = -1;
            if (y == -1) {
                return 0;
            }
        } else if (y == -1) {
            return 1;
        } else {
            // Example: compare(3, 5) is -2, while compare(-1, 0) is -1.
            i = x - y;
        }
        return i;
    }
}
