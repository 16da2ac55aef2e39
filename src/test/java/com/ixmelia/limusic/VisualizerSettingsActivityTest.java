/*
 * Checks that VisualizerSettingsActivity shows the values stored in "player_prefs", writes changes
 * back to it and broadcasts the visualizer settings-changed action after each change. The style
 * row opens VisualizerStyleActivity; a choice made there is stored and broadcast, and the settings
 * screen shows it once it resumes. The test drives both screens in the order Android would: the
 * settings screen pauses before the style screen appears.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VisualizerSettingsActivityTest {

    @Test
    public void storedValuesShowAndChangesAreStoredAndAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
        // Style 1 appears below as "Capsule", and the stored frame rate 50 sits at seek-bar
        // progress 20.
        sp.edit().putInt("visualizer_alpha", 30).putInt("visualizer_fps", 50)
                .putInt("visualizer_style", 1).apply();

        ActivityController<VisualizerSettingsActivity> controller =
                Robolectric.buildActivity(VisualizerSettingsActivity.class).setup();
        VisualizerSettingsActivity activity = controller.get();
        TextView style = activity.findViewById(R.id.txt_visualizer_style);
        SeekBar fps = activity.findViewById(R.id.seek_visualizer_fps);
        assertEquals("Capsule", style.getText().toString());
        assertEquals("30%", ((TextView) activity.findViewById(R.id.txt_visualizer_alpha)).getText().toString());
        // The bar's progress is offset from the frames-per-second value: 50 FPS shows as progress
        // 20.
        assertEquals(20, fps.getProgress());
        assertEquals("50 FPS", ((TextView) activity.findViewById(R.id.txt_visualizer_fps)).getText().toString());

        LyricsSettingsActivityTest.tapEnd(fps);
        // Moving the bar to its end stores 60 frames per second.
        assertEquals(60, sp.getInt("visualizer_fps", 0));
        assertEquals("com.ixmelia.limusic.VISUALIZER_SETTINGS_CHANGED", LyricsSettingsActivityTest.lastAction(app));

        // Tapping the enable row turns the stored flag on, from its default of false.
        activity.findViewById(R.id.item_visualizer_enable).performClick();
        assertTrue(sp.getBoolean("visualizer_enabled", false));

        activity.findViewById(R.id.item_visualizer_style).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Paused here, as Android pauses an activity when another one comes in front; resume()
        // below then runs the refresh.
        controller.pause();
        VisualizerStyleActivity styles =
                Robolectric.buildActivity(VisualizerStyleActivity.class, next).setup().get();
        // The stored style 1 preselects the Capsule option.
        assertTrue(((RadioButton) styles.findViewById(R.id.radio_capsule)).isChecked());
        // Clearing the earlier broadcasts ensures that the check at 382 sees one caused by the
        // radio tap.
        shadowOf(app).clearBroadcastIntents();
        styles.findViewById(R.id.radio_ambient).performClick();
        // Choosing Ambient stores style 2.
        assertEquals(2, sp.getInt("visualizer_style", 0));
        assertEquals("com.ixmelia.limusic.VISUALIZER_SETTINGS_CHANGED", LyricsSettingsActivityTest.lastAction(app));

        controller.resume();
        // The label changes only after resume, which re-reads the stored style.
        assertEquals("Ambient", style.getText().toString());
    }
}
