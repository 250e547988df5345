// Stand-in for Material shape helpers used only by GlUtil: compiles, does nothing.
package views;

import android.view.View;

public class ViewOffsets {
    public static class Impl {
        public static float getOffset(View view) {
            return 0.0f;
        }
    }
}
