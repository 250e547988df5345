// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class ConfigRegistry {
    public static ConfigRegistry instance;
    public ConfigRegistry.Store store;
    public static class Store {
        public <T> T getValue(FlagKey<T> a) { return null; }
    }
}
