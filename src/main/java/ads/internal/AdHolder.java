/*
 * Mutable holder grouping an ad component with its request, result and load time.
 */
package ads.internal;

public final class AdHolder<R extends AdComponent<AdT>, AdT extends BaseAd> {
    public R ad;
    public AdRequestConfig request;
    public AdT adResult;
    public long loadTimeMillis;
}
