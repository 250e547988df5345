/*
 * Forwards global layout callbacks to a listener it holds only weakly. Once that listener has been
 * collected, the next callback removes this wrapper from the ViewTreeObserver returned by the
 * inherited s().
 */
package ads.internal;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.internal.zzt;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends com.google.android.gms.internal.ads.a_2
        implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The weak reference means this wrapper alone does not keep the listener from being garbage
     * collected; callbacks go on only while something else holds a strong reference to it.
     */
    public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

    public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        super(view);
        this.listenerRef = new WeakReference<>(onGlobalLayoutListener);
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.listenerRef.get();
        if (onGlobalLayoutListener != null) {
            onGlobalLayoutListener.onGlobalLayout();
            return;
        }
        // this is passed to the removal because the wrapper itself is the registered object; with
        // a null observer nothing is removed.
        ViewTreeObserver observer = s();
        if (observer != null) {
            zzt.zze();
            observer.removeOnGlobalLayoutListener(this);
        }
    }
}
