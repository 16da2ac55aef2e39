/*
 * Checks that SwipeBackFrameLayout finishes a swipe that starts over a child taking no touches. A
 * drag to the right past the threshold, followed by a release, must give a drag callback for each
 * move and then one completion with the dragged fraction of the width.
 */
package com.ixmelia.limusic.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackFrameLayoutTest {

    @Test
    public void swipeStartingOnStaticTextCompletes() {
        // The layout in a window-like parent, holding only a plain text that takes no touches.
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        SwipeBackFrameLayout layout = new SwipeBackFrameLayout(context);
        layout.addView(new TextView(context));
        // Touches are sent through the parent, so they reach the layout by the normal dispatch
        // path, its intercept step included.
        parent.addView(layout);
        // The exact 360 px width becomes the layout's width, the divisor of the reported progress.
        parent.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 360, 640);
        StringBuilder calls = new StringBuilder();
        layout.setSwipeBackCallback(new SwipeBackFrameLayout.SwipeBackCallback() {
            @Override public void onSwipeDrag(float progress, float dx) { calls.append("drag "); }
            @Override public void onSwipeComplete(float progress) { calls.append("complete ").append(progress); }
            @Override public void onSwipeCancel(float progress) { calls.append("cancel ").append(progress); }
        });

        // A drag to the right over 190 of 360 px (past the 0.35 threshold), then a release.
        float[] xs = {10, 60, 200, 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            // Each event is 16 ms after the one before, with y fixed at 100 and a down time of 0.
            parent.dispatchTouchEvent(MotionEvent.obtain(0, i * 16L, actions[i], xs[i], 100, 0));
        }
        // Two moves give two drag calls, and the completion reports (200 - 10) / 360, about 0.53.
        assertEquals("drag drag complete " + (190f / 360), calls.toString());
    }
}
