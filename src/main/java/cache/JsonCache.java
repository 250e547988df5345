package cache;

import org.json.JSONObject;

/**
 * The last downloaded feed, as text and parsed.
 */
public class JsonCache {
    /**
     * Static, so one copy is shared across the process; null until something sets it.
     */
    public static String jsonText;
    public static JSONObject jsonObject;
}
