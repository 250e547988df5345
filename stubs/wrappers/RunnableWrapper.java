// Part of the ad-SDK stand-in (stubs/); does nothing.
package wrappers;

public class RunnableWrapper<T> {
    public RunnableWrapper(T a) {}
}
