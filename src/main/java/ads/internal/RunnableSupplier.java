/*
 * Exposes a MediaPlayerController's runnable field through Supplier, reading it on each call
 * rather than capturing it at construction.
 */
package ads.internal;

public final class RunnableSupplier implements Supplier {
    public final MediaPlayerController source;

    @Override
    public final Object getRunnable() {
        return (Runnable) this.source.runnable;
    }

    public RunnableSupplier(MediaPlayerController source) {
        this.source = source;
    }
}
