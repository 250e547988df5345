// Part of the ad-SDK stand-in (stubs/); does nothing.
package androidx.appcompat.widget;

public class k_2 implements ads.internal.CompletionTarget {
    public Object h;
    public k_2(ads.internal.LoadCoordinator a, ads.internal.ResultCallback b) {}
    public void fail(Throwable a) {}
    public void complete(Object a) {}
}
