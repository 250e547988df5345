// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SearchResult {
    public static final SearchResult NONE = null;
    public static SearchResult overestimated(long a, long b) { return null; }
    public static SearchResult underestimated(long a, long b) { return null; }
    public static SearchResult targetFound(long a) { return null; }
}
