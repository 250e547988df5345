// Part of the ad-SDK stand-in (stubs/); does nothing.
package wrapper;

public interface Wrapped {
}
