/*
 * Holds one value in a final field set at construction.
 */
package ads.internal;

public final class ValueHolder<V> {
    public final V value;

    public ValueHolder(V value) {
        this.value = value;
    }
}
