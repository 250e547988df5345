/*
 * On each ad failure, builds an event from the stored request, a null second argument and the
 * AdConfig entries, then sends it to the sink.
 */
package ads.internal;

import com.google.android.gms.internal.ads.zzbcz;

public final class RequestDispatcher implements AdFailureListener {

    public final EventBuilder builder;
    public final AdConfig config;
    public final AdRequestContext request;
    public final EventSink sink;

    public RequestDispatcher(AdRequestContext request, EventSink sink, EventBuilder builder) {
        this.request = request;
        this.sink = sink;
        this.builder = builder;
        // The request's settings must be an AdConfig; otherwise construction throws
        // ClassCastException.
        this.config = (AdConfig) request.info.settings;
    }

    @Override
    public final void handle(zzbcz error) {
        sink.send(builder.build(request, null, config.entries));
    }
}
