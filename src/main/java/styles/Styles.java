package styles;

import com.lornetra.my.photo.love.lyrical.status.videomaker.R;

/**
 * The array is shared with the generated resources, not copied; writing to an entry changes it for
 * every reader.
 */
public class Styles {
    // Index 0 is designHeight (integer or float), index 1 is designWidth.
    public static int[] layoutAttrs = R.styleable.Styles;
}
