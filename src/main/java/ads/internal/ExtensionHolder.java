/*
 * Holds one shared ExtensionFactory built with argument 0.
 */
package ads.internal;

public final class ExtensionHolder {
    public static final ExtensionFactory INSTANCE = new ExtensionFactory(0);
}
