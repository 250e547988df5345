/*
 * Expects child 0 to be the content and child 1 the panel, and reads both by index, so it needs at
 * least two children. Each state change goes through collapsePanel or expandPanel, which store
 * slideState, request layout and notify the listener; onLayout then places the panel from that
 * state. A tap reaches togglePanel through the drag view's click listener, or through onTouchEvent
 * when this layout intercepts touches on the drag view.
 */
package com.beldalio.video.maker.vieweradpts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds two children: the main content and a panel over it at the bottom. Collapsed, the panel
 * shows only as much as the drag view's height and the content fills the rest; expanded, the
 * panel covers the whole layout. A tap on the drag view switches between the two.
 */
public class VerticalSlidingPanel extends ViewGroup {

    /**
     * Only EXPANDED and COLLAPSED are assigned in this class; onLayout places the panel as
     * collapsed for every state other than EXPANDED.
     */
    public enum SlideState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN
    }

    public interface PanelSlideListener {
        void onPanelAnchored(View panel);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelShown(View panel);
    }

    /**
     * Starts collapsed, so the first layout shows only the collapsed strip of the panel.
     */
    public SlideState slideState = SlideState.COLLAPSED;
    public View dragView;
    public boolean enableDragViewTouchEvents;
    public PanelSlideListener panelSlideListener;

    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableDragViewTouchEvents(boolean enable) {
        enableDragViewTouchEvents = enable;
    }

    /**
     * The view must not be null; its measured height also becomes collapsedHeight, and any click
     * listener it had is replaced.
     */
    public void setDragView(View view) {
        dragView = view;
        dragView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel();
            }
        });
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    public void collapsePanel() {
        slideState = SlideState.COLLAPSED;
        requestLayout();
        // The listener is told right away, before the requested layout pass has moved the panel,
        // and receives child 1.
        if (panelSlideListener != null) {
            panelSlideListener.onPanelCollapsed(getChildAt(1));
        }
    }

    public void expandPanel() {
        slideState = SlideState.EXPANDED;
        requestLayout();
        if (panelSlideListener != null) {
            panelSlideListener.onPanelExpanded(getChildAt(1));
        }
    }

    /**
     * Any state other than EXPANDED, including ANCHORED or HIDDEN, leads to expansion.
     */
    public void togglePanel() {
        if (slideState == SlideState.EXPANDED) {
            collapsePanel();
        } else {
            expandPanel();
        }
    }

    // With drag view touch events off, its children get no touches and the tap is handled here.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !enableDragViewTouchEvents && isOnDragView(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside the drag view are declined, so this layout handles none of them.
        if (!isOnDragView(event)) {
            return false;
        }
        // Returning true for the down event keeps the rest of the gesture coming here, so the
        // toggle fires once, on the up event.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            togglePanel();
        }
        return true;
    }

    public boolean isOnDragView(MotionEvent event) {
        if (dragView == null) {
            return false;
        }
        int[] location = new int[2];
        // Raw screen coordinates are compared with the drag view's screen position, so nesting
        // depth does not matter; a view at (0,1500) sized 1080x120 gets raw (500,1560) as
        // (500,60), which is inside.
        dragView.getLocationOnScreen(location);
        float x = event.getRawX() - location[0];
        float y = event.getRawY() - location[1];
        return x >= 0 && y >= 0 && x < dragView.getWidth() && y < dragView.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The panel is always measured to the full height so expanding only moves it; it is
        // measured before the content, so a drag view inside it has a fresh measured height when
        // collapsedHeight is read next.
        getChildAt(1).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - collapsedHeight()), MeasureSpec.EXACTLY));
        // Takes the spec sizes as they are, so a wrap_content parent gets its full available size.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View content = getChildAt(0);
        View panel = getChildAt(1);
        content.layout(0, 0, width, content.getMeasuredHeight());
        // Expanded the panel starts at the top; otherwise at height minus collapsedHeight, e.g.
        // 1800 of 1920, leaving its top 120 pixels on screen.
        int panelTop = slideState == SlideState.EXPANDED ? 0 : height - collapsedHeight();
        panel.layout(0, panelTop, width, panelTop + panel.getMeasuredHeight());
    }

    public int collapsedHeight() {
        // With no drag view this is 0, so a collapsed panel starts at the bottom edge and none of
        // it shows.
        return dragView == null ? 0 : dragView.getMeasuredHeight();
    }
}
