/*
 * Checks that StickyPageIndicatorView follows the most recent setCurrentPage call. A jump to page
 * 0 without animation, made while the animation to page 1 is running, leaves progress at 0 once
 * time has passed, and a later animated call still reaches 1.
 */
package com.ixmelia.limusic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StickyPageIndicatorViewTest {

    /** Lets the clock run frame by frame, so an animation moves as it would on a device. */
    private static void passMillis(int millis) {
        // Advances the clock in 16 ms steps, about one frame each; 100 ms takes seven steps, 112
        // ms in all.
        for (int passed = 0; passed < millis; passed += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theLastPageCallWinsOverARunningAnimation() {
        // With the choreographer paused, frame callbacks run only as passMillis advances the
        // looper clock.
        ShadowChoreographer.setPaused(true);
        StickyPageIndicatorView indicator = new StickyPageIndicatorView(RuntimeEnvironment.getApplication());
        indicator.setCurrentPage(1, true);
        passMillis(100);
        assertTrue(indicator.getProgress() > 0f && indicator.getProgress() < 1f);
        indicator.setCurrentPage(0, false);
        passMillis(1000);
        assertEquals(0f, indicator.getProgress(), 0f);

        indicator.setCurrentPage(1, true);
        passMillis(1000);
        assertEquals(1f, indicator.getProgress(), 0f);
    }
}
