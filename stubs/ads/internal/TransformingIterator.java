// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.ListIterator;

public class TransformingIterator implements ListIterator {
    public TransformingIterator(TransformingList a, ListIterator b) {}
    public boolean hasNext() { return false; }
    /**
     * This stub gives null here, where the ListIterator contract throws NoSuchElementException.
     */
    public Object next() { return null; }
    public boolean hasPrevious() { return false; }
    public Object previous() { return null; }
    public int nextIndex() { return 0; }
    public int previousIndex() { return 0; }
    public void remove() {}
    public void set(Object a) {}
    public void add(Object a) {}
}
