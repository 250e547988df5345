// Part of the ad-SDK stand-in (stubs/); does nothing.
package bitmap;

public class BitmapStore {
}
