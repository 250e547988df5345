/*
 * Converter whose result is always an already-completed future: mode 0 maps the input through the
 * JsonMapper, and any other mode completes with an empty string without reading the mapper.
 */
package ads.internal;

import org.json.JSONException;

public final class JsonResponseConverter implements AsyncConverter {
    // 0 maps the input through the source; any other value yields an empty result.
    public final int mode;
    public final JsonMapper source;

    public JsonResponseConverter(JsonMapper source, int mode) {
        this.mode = mode;
        if (mode == 1) {
            this.source = source;
        } else {
            this.source = source;
        }
    }

    @Override
    public final ChannelItem convert(Object input) throws JSONException, ProcessingException, WrappedException {
        switch (this.mode) {
            case 0:
                // The mapping runs before the future is built, so an exception from map propagates
                // from convert instead of becoming a failed future.
                return com.google.android.gms.internal.ads.Futures.immediateFuture(this.source.map(input));
            default:
                Exception exc = (Exception) input;
                return com.google.android.gms.internal.ads.Futures.immediateFuture("");
        }
    }
}
