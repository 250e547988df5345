package crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Blurs a bitmap into an ImageView. The blur runs on a copy whose longer side is at most 300
 * pixels, as three box blur passes of the given radius; disabled, the bitmap is shown as it is.
 */
public class BlurEffect {
    public Bitmap bitmap;
    public float radius = 25.0f;
    public boolean enable;

    public BlurEffect(Context context) {
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * When enabled, bitmap must be set before this is called.
     */
    public void apply(ImageView imageView) {
        if (!enable) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        // Only scales down. A 1200x800 bitmap gives 0.25 and a 300x200 copy; smaller bitmaps keep
        // scale 1.
        float scale = Math.min(1.0f, 300.0f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // At least 1 pixel, so a very thin bitmap still gives a valid size.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is clamped to 1..25; 0.4 rounds to 0 and becomes 1.
        int r = Math.max(1, Math.min(25, Math.round(radius)));
        for (int pass = 0; pass < 3; pass++) {
            blurRows(pixels, temp, width, height, r);
            // Width and height are swapped because the first call wrote the pixels transposed;
            // after both calls pixels is back in row order.
            blurRows(temp, pixels, height, width, r);
        }
        imageView.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }

    // Blurs each row of src into dst transposed, so two calls blur both ways and restore the order.
    public static void blurRows(int[] src, int[] dst, int width, int height, int r) {
        // The window spans 2r+1 pixels; r=2 divides by 5.
        int div = r + r + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, red = 0, green = 0, blue = 0;
            // Indexes are clamped at the edges, so at the start the first pixel counts r+1 times.
            for (int i = -r; i <= r; i++) {
                int p = src[row + Math.min(width - 1, Math.max(i, 0))];
                // The unsigned shift keeps alpha positive; a signed shift would go negative for
                // alpha above 127.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                dst[x * height + y] = ((a / div) << 24) | ((red / div) << 16) | ((green / div) << 8) | (blue / div);
                // Slides the window one step: adds the pixel entering at x+r+1 and drops the one
                // leaving at x-r, both clamped to the row.
                int in = src[row + Math.min(x + r + 1, width - 1)];
                int out = src[row + Math.max(x - r, 0)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
