/*
 * Read-only, two-way list iterator over a fixed size; subclasses supply elements by index through
 * getElement. The cursor sits between elements: next returns the element at position and then
 * advances, while previous steps back and then returns. So next followed by previous returns the
 * same element twice. set and add always throw UnsupportedOperationException.
 */
package ads.internal;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends ReadOnlyIterator implements ListIterator {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        // Position may be anywhere from 0 to size inclusive; starting at size allows a pure
        // backward walk.
        com.google.android.gms.internal.ads.Preconditions.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    // Returns the element stored at the given index.
    public abstract Object getElement(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Example: with size 3 and position 2, next returns element 2 and leaves position 3,
            // after which hasNext is false.
            int i = position;
            position = i + 1;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Example: at position 1, previous returns element 0 and leaves position 0, so
            // hasPrevious becomes false.
            int i = position - 1;
            position = i;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    @Override
    public final void set(Object child) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object child) {
        throw new UnsupportedOperationException();
    }
}
