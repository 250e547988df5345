// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ImageLoader {
    public Object image;
    public void onLoaded(Object a) {}
    public void onError(ErrorInfo a) {}
}
