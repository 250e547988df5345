/*
 * Makes its height follow its width by a ratio read from the first entry of Styles.layoutAttrs,
 * 1.5 by default. When a height is offered, it picks whichever of the two derived specs fits.
 */
package com.beldalio.video.maker.vieweradpts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import styles.Styles;

public class ProportionalRelativeLayout extends RelativeLayout {

    public float aspectRatio;

    public ProportionalRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray value = context.obtainStyledAttributes(attrs, Styles.layoutAttrs);
        aspectRatio = value.getFloat(0, (float)720 / (float)480);
        value.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Height from width: width 400 at ratio 1.5 gives ceil(600) = 600. Both derived specs
        // reuse the height spec's mode.
        int newHeightSpec = MeasureSpec.makeMeasureSpec((int) Math.ceil(width * aspectRatio),
                MeasureSpec.getMode(heightMeasureSpec));
        if (height != 0) {
            int newWidthSpec = MeasureSpec.makeMeasureSpec((int) Math.ceil(height / aspectRatio),
                    MeasureSpec.getMode(heightMeasureSpec));
            // compares the full measure specs, mode bits included
            if (heightMeasureSpec > newHeightSpec) {
                super.onMeasure(widthMeasureSpec, newHeightSpec);
                return;
            } else {
                super.onMeasure(newWidthSpec, heightMeasureSpec);
                return;
            }
        }
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }
}
