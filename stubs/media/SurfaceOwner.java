// Part of the ad-SDK stand-in (stubs/); does nothing.
package media;

public class SurfaceOwner {
    public Object holder;
}
