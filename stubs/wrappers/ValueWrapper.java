// Part of the ad-SDK stand-in (stubs/); does nothing.
package wrappers;

public class ValueWrapper<T> {
    public ValueWrapper(T a) {}
}
