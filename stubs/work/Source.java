// Part of the ad-SDK stand-in (stubs/); does nothing.
package work;

public class Source {
}
