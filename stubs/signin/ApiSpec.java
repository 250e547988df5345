// Part of the ad-SDK stand-in (stubs/); does nothing.
package signin;

public class ApiSpec {
    public static class Builder<A, B> {}
}
