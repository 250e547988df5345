/*
 * List view over a backing list. listIterator hands the backing list's iterator, at the same
 * index, to a TransformingIterator, and size and clear go directly to the backing list. The view
 * stores no elements of its own, so its size always matches the backing list.
 */
package ads.internal;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformingList<F, T> extends AbstractSequentialList<T> implements Serializable {
    public final List<F> fromList;
    public final Mapper<? super F, ? extends T> function;

    public TransformingList(List<F> list, Mapper<? super F, ? extends T> function) {
        this.fromList = list;
        this.function = function;
    }

    @Override
    public final ListIterator<T> listIterator(int index) {
        return new TransformingIterator(this, fromList.listIterator(index));
    }

    @Override
    public final void clear() {
        fromList.clear();
    }

    @Override
    public final int size() {
        return fromList.size();
    }
}
