// Part of the ad-SDK stand-in (stubs/); does nothing.
package platform;

public class ApiLevel {
    public static boolean hasInstantAppApi() { return false; }
}
