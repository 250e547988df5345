/*
 * An ImageView that acts as a focusable marker and forwards its input to one MarkerListener.
 * Touches report raw screen x positions on down, move and release. D-pad left and right report a
 * step that grows while keys stay down, center reports a select, and any key release resets the
 * step. It also tells the listener after each draw and whenever it gains focus.
 */
package com.beldalio.video.maker.vieweradpts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MarkerView extends ImageView {
    public MarkerListener listener = null;
    public int keyPressCount = 0;

    public interface MarkerListener {
        void onFocus(MarkerView markerView);

        void onKeyReleased();

        void onMove(MarkerView markerView, float x);

        void onMoveLeft(MarkerView markerView, int step);

        void onMoveRight(MarkerView markerView, int step);

        void onSelect(MarkerView markerView);

        void onTouchDown(MarkerView markerView, float x);

        void onTouchRelease(MarkerView markerView);

        void onDrawn();
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MarkerListener markerListener = this.listener;
        if (markerListener != null) {
            markerListener.onDrawn();
        }
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus && this.listener != null) {
            this.listener.onFocus(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * The count rises on each key down, including auto-repeats, and resets in onKeyUp; the step is
     * the integer square root of count / 2 + 1, so counts 1, 6 and 16 give steps 1, 2 and 3.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        this.keyPressCount++;
        int repetition = (int) Math.sqrt((this.keyPressCount / 2) + 1);
        if (this.listener != null) {
            // Other keys fall through to the default handling.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                this.listener.onMoveLeft(this, repetition);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                this.listener.onMoveRight(this, repetition);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                this.listener.onSelect(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release resets the acceleration, not only the D-pad keys.
        this.keyPressCount = 0;
        MarkerListener markerListener = this.listener;
        if (markerListener != null) {
            markerListener.onKeyReleased();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw x is in screen coordinates, so it does not depend on this view's own position.
        float x = event.getRawX();
        // A listener must be set before touches arrive, because these calls are not null-checked.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Requesting focus first lets a focus gain reach onFocus before onTouchDown.
                requestFocus();
                this.listener.onTouchDown(this, x);
                break;
            case MotionEvent.ACTION_UP:
                this.listener.onTouchRelease(this);
                break;
            case MotionEvent.ACTION_MOVE:
                this.listener.onMove(this, x);
                break;
        }
        // Every event is consumed, including ones outside the three handled actions.
        return true;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }
}
