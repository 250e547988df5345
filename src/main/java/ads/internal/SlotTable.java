/*
 * Abstract base that gives subclasses int-keyed sparse tables of slot maps and enabled flags, plus
 * one replaceable event handler.
 */
package ads.internal;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;

public abstract class SlotTable {
    public final SparseArray<Map<SlotKey, SlotValue>> entriesByType = new SparseArray<>();
    public final SparseBooleanArray enabledFlags = new SparseBooleanArray();
    public EventHandler handler;
}
