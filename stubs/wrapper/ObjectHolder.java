// Part of the ad-SDK stand-in (stubs/); does nothing.
package wrapper;

public class ObjectHolder<T> {
    public ObjectHolder(T a) {}
}
