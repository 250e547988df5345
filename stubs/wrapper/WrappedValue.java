// Part of the ad-SDK stand-in (stubs/); does nothing.
package wrapper;

public class WrappedValue<T> implements Wrapped {
    public WrappedValue(T a) {}
    public static Object unwrap(Wrapped a) { return null; }
}
