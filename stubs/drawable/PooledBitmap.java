// Part of the ad-SDK stand-in (stubs/); does nothing.
package drawable;

import android.graphics.Bitmap;

public class PooledBitmap {
    public PooledBitmap(Bitmap a, bitmap.BitmapStore b) {}
}
