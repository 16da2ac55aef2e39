/*
 * Turns a rightward, mostly horizontal drag over this layout into swipe-back progress reported to
 * a registered callback, and leaves other gestures to children or default handling.
 * onInterceptTouchEvent records the down point and, once movement passes the touch slop, locks the
 * gesture's direction; a qualifying move claims the touch from children and ancestors.
 * onTouchEvent then reports progress as the share of the view width moved and ends the gesture
 * with either a complete or a cancel call. With no callback set, every touch gets default
 * handling.
 */
package com.ixmelia.limusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackFrameLayout extends FrameLayout {

    /**
     * Share of the width a release must reach to complete: 350 pixels on a 1000-pixel-wide view.
     */
    private static final float SWIPE_THRESHOLD = 0.35f;
    /**
     * Screen coordinates, so distances measured against them do not shift if this view itself
     * moves during the drag.
     */
    private float downX, downY, lastX;
    private int touchSlop;
    private boolean isDragging = false;
    private boolean directionLocked = false;
    private boolean isHorizontal = false;
    private SwipeBackCallback callback;

    /**
     * Progress is always between 0 and 1 and dx is never negative; a claimed gesture gets drag
     * calls per move, then exactly one complete or cancel call.
     */
    public interface SwipeBackCallback {
        void onSwipeDrag(float progress, float dx);

        void onSwipeComplete(float progress);

        void onSwipeCancel(float progress);
    }

    public SwipeBackFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeBackFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeBackFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Slop in pixels, scaled to the display density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeBackCallback(SwipeBackCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callback == null) return super.onInterceptTouchEvent(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                lastX = downX;
                isDragging = false;
                directionLocked = false;
                isHorizontal = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // The direction is decided once per gesture, so a vertical or leftward start never
                // turns into a swipe later.
                if (directionLocked) {
                    return isHorizontal;
                }

                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                float absDx = Math.abs(dx);
                float absDy = Math.abs(dy);

                if (absDx > touchSlop || absDy > touchSlop) {
                    directionLocked = true;
                    // With slop 16, dx 30 and dy 20 claims the touch (30 > 24), but dx 30 and dy
                    // 26 does not (30 < 31.2) and locks it as non-horizontal.
                    if (dx > touchSlop && absDx > absDy * 1.2f) {
                        isHorizontal = true;
                        isDragging = true;

                        lastX = ev.getRawX();

                        // Stops a scrolling ancestor from taking the touch back mid-drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    } else {
                        isHorizontal = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                directionLocked = false;
                isHorizontal = false;
                break;
        }

        // Returning false here lets the event go on to the children.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // isDragging is set only by onInterceptTouchEvent. A touch that no child takes comes here
        // without passing it again, so it is checked here too, and its down is kept so that its
        // moves arrive. Touches it does not claim get default handling.
        if (!isDragging && callback != null && !onInterceptTouchEvent(ev)) {
            return super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        if (!isDragging || callback == null) return super.onTouchEvent(ev);

        int width = getWidth();
        // 360 is used as the width while the view has not yet been laid out.
        if (width <= 0) width = 360; // Fallback for initial layout

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getRawX();
                float moveDx = currentX - downX;
                // Dragging back left of the start clamps to zero; on a 400-wide view, a 100-pixel
                // drag gives progress 0.25.
                if (moveDx < 0) moveDx = 0;

                float progress = Math.min(1f, moveDx / width);
                callback.onSwipeDrag(progress, moveDx);
                lastX = currentX;
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float totalDx = ev.getRawX() - downX;
                if (totalDx < 0) totalDx = 0;

                float finalProgress = Math.min(1f, totalDx / width);

                // The threshold is inclusive, so exactly 0.35 completes. Only a release completes;
                // a cancel by the system never does.
                if (finalProgress >= SWIPE_THRESHOLD && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    callback.onSwipeComplete(finalProgress);
                } else {
                    callback.onSwipeCancel(finalProgress);
                }

                // Clears the gesture state so the next touch starts undecided.
                isDragging = false;
                directionLocked = false;
                isHorizontal = false;
                return true;
        }
        // While dragging, every other action is consumed
        return true;
    }
}
