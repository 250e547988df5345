/*
 * Measures itself exactly to the largest box that fits the offered size with a ratio taken from
 * designWidth and designHeight. Those are static, so each new instance overwrites them for every
 * instance.
 */
package com.beldalio.video.maker.vieweradpts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import styles.Styles;

public class ScaleRelativeLayout extends RelativeLayout {
    public static int designHeight = 640;
    public static int designWidth = 360;

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray value = context.obtainStyledAttributes(attrs,
                        Styles.layoutAttrs);
        // The defaults 480 and 720 apply when the attributes are missing.
        designHeight = value.getInt(0, 480);
        designWidth = value.getInt(1, 720);
        value.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (designWidth == designHeight) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
        int computedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int computedHeight = MeasureSpec.getSize(heightMeasureSpec);
        // With the defaults, width 360 gives 720 * 360 / 480 = 540; if only 500 is offered, the
        // width becomes 480 * 500 / 720 = 333 and the height stays 500.
        int desHeight = (int) ((float) (designWidth * computedWidth) / designHeight);
        if (desHeight > computedHeight) {
            computedWidth = (int) ((float) (designHeight * computedHeight) / designWidth);
        } else {
            computedHeight = desHeight;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(computedWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(computedHeight, MeasureSpec.EXACTLY));
    }

}
