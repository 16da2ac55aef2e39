/*
 * Checks the performance settings screen and the progress-rate picker it opens, through the shared
 * player_prefs file. Turning on low power stores a flag and sends two broadcasts. The rate label
 * is checked again after the picker changes the stored mode and the first screen is paused and
 * then resumed, which is when it shows the new rate.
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
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PerformanceSettingsActivityTest {

    @Test
    public void lowPowerIsAnnouncedAndTheChosenRateShowsOnResume() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
        ActivityController<PerformanceSettingsActivity> controller =
                Robolectric.buildActivity(PerformanceSettingsActivity.class).setup();
        PerformanceSettingsActivity activity = controller.get();
        TextView rate = activity.findViewById(R.id.txt_progress_rate);
        // With nothing stored, the rate starts at the normal mode of 0.5 seconds.
        assertEquals("正常（0.5 秒）", rate.getText().toString());

        activity.findViewById(R.id.item_low_power).performClick();
        assertTrue(sp.getBoolean("low_power_mode_enabled", false));
        assertEquals("已开启，限制动画与刷新频率",
                ((TextView) activity.findViewById(R.id.txt_low_power_desc)).getText().toString());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The second-to-last broadcast carries the low_power extra, and the playback-state action
        // follows it as the last one.
        assertEquals("low_power", sent.get(sent.size() - 2).getStringExtra("what"));
        assertEquals("com.ixmelia.limusic.PLAYBACK_STATE_CHANGED", sent.get(sent.size() - 1).getAction());

        activity.findViewById(R.id.item_progress_rate).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Pausing first means the later resume is what refreshes the label.
        controller.pause();
        ProgressRateSettingsActivity rates =
                Robolectric.buildActivity(ProgressRateSettingsActivity.class, next).setup().get();
        assertTrue(((RadioButton) rates.findViewById(R.id.radio_normal)).isChecked());
        rates.findViewById(R.id.radio_slowest).performClick();
        // Choosing the slowest option stores mode 2 at once, without a separate save.
        assertEquals(2, sp.getInt("progress_broadcast_mode", 0));

        controller.resume();
        // The label follows the stored mode, so mode 2 reads as the slowest rate of 2.5 seconds.
        assertEquals("最慢（2.5 秒）", rate.getText().toString());
    }
}
