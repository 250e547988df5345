/*
 * Pairs an object built from a RequestSpec and a flag with a listener list and a dedicated lock,
 * exposing the config of the built object and that lock. position and closed are never set by the
 * constructor, so they start at 0 and false.
 */
package ads.internal;

import java.util.ArrayList;
import java.util.List;

public final class TrackedRequest implements RequestSource {

    public final com.google.android.gms.internal.ads.r8 request;
    public int position;
    /**
     * The lock is created once per instance and never replaced, because the field is final;
     * getLock returns this object.
     */
    public final Object lock;
    public boolean closed;
    public final List<RequestListener> listeners;

    public TrackedRequest(final RequestSpec spec, final boolean flag) {
        this.request = new com.google.android.gms.internal.ads.r8(spec, flag);
        this.listeners = new ArrayList<>();
        this.lock = new Object();
    }

    @Override
    public final RequestConfig getConfig() {
        return this.request.config;
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }
}
