// Part of the ad-SDK stand-in (stubs/); does nothing.
package a6;

public class ClientBuilder {
}
