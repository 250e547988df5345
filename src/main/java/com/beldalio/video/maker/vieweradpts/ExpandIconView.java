/*
 * Draws one open chevron as a rounded grey stroke scaled to the view's bounds. onMeasure supplies
 * the default size and onDraw rebuilds the shared path on each draw.
 */
package com.beldalio.video.maker.vieweradpts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * An upward arrow head, 24dp square unless the layout gives it a size.
 */
public class ExpandIconView extends View {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF808080);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 2dp stroke width; at density 2 that is 4 pixels.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact spec win and caps at an at-most limit; at density 2 the
        // default is 48 pixels.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path field is reused, so it is cleared first or every draw would add more segments.
        path.reset();
        // At 48x48 the points are (12,30), (24,18) and (36,30): the tip sits at the centre column,
        // above both ends.
        path.moveTo(w * 0.25f, h * 0.625f);
        path.lineTo(w * 0.5f, h * 0.375f);
        path.lineTo(w * 0.75f, h * 0.625f);
        canvas.drawPath(path, paint);
    }
}
