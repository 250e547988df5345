// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface CompletionTarget {
    void fail(Throwable a);
    void complete(Object a);
}
