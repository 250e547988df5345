// Part of the ad-SDK stand-in (stubs/); does nothing.
package h5;

public class ApiSpec {
    public static class Builder<A, B> {}
}
