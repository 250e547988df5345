/*
 * Holds a shared FactoryProvider of type 1, whose create returns the string app_open_ad.
 */
package ads.internal;

public final class FactoryHolder {

    public static final FactoryProvider DEFAULT_FACTORY = new FactoryProvider(1);
}
