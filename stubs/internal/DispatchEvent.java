// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class DispatchEvent {
}
