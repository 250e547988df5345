// Part of the ad-SDK stand-in (stubs/); does nothing.
package listeners;

public class ListenerHost {
}
