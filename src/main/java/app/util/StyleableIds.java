/*
 * Holds a fixed array of attribute resource ids whose first two entries are the platform minWidth
 * and minHeight attributes. The position of each id in the array is its index.
 */
package app.util;

public final class StyleableIds {

   public static final int[] attributeIds;

    static {
        attributeIds = new int[]{
                android.R.attr.minWidth,
                android.R.attr.minHeight,
                2130903194,
                2130903195,
                2130903196,
                2130903198,
                2130903199,
                2130903200,
                2130903314,
                2130903315,
                2130903317,
                2130903318,
                2130903320
        };
    }
}
