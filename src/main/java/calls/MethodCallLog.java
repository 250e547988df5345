package calls;

import java.util.HashMap;
import java.util.Map;

/**
 * Which lifecycle methods were already called, by name, as a bit mask.
 */
public class MethodCallLog {
    public Map<String, Integer> calledMethods = new HashMap<>();
}
