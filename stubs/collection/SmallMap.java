// Part of the ad-SDK stand-in (stubs/); does nothing.
package collection;

public class SmallMap<K, V> {
    public SmallMap() {}
}
