// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class CacheEntry {
    public long timestamp;
    public Object state;
    public CacheEntry(CacheResult a) {}
}
