// Stand-in for Material shape helpers used only by GlUtil: compiles, does nothing.
package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import overlay.OffsetOverlay;

public class OffsetDrawable extends Drawable {
    public State state = new State();

    public static class State {
        public OffsetOverlay overlay;
        public float parentOffset;
        public float offset;
    }

    public void updateOffset() {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
