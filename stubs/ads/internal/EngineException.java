// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EngineException extends Exception {
    public EngineException(String a) {}
}
