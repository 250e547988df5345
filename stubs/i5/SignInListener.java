// Part of the ad-SDK stand-in (stubs/); does nothing.
package i5;

public interface SignInListener {
}
