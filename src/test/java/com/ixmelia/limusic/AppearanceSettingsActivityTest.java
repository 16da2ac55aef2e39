/*
 * Robolectric test of the appearance settings screen. It opens the activity with empty preferences
 * and checks the default blur switch and intensity. It then clicks two rows and expects each
 * change to be written to the player_prefs file and announced by a broadcast. A second activity
 * built afterwards must read the stored value back, so the test relies on both activities sharing
 * the same application preferences.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppearanceSettingsActivityTest {

    @Test
    public void opensWithDefaultsAndStoresAndBroadcastsChanges() {
        AppearanceSettingsActivity activity =
                Robolectric.buildActivity(AppearanceSettingsActivity.class).setup().get();
        SwitchCompat blur = activity.findViewById(R.id.switch_bg_blur);
        assertTrue(blur.isChecked());
        // The intensity defaults to 50, and the label shows that same progress with a percent
        // sign.
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.seek_blur_intensity)).getProgress());
        assertEquals("50%", ((TextView) activity.findViewById(R.id.txt_blur_intensity)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences("player_prefs", Context.MODE_PRIVATE);

        // The click goes to the whole row rather than the switch, so the row's click handler is
        // what toggles blur.
        activity.findViewById(R.id.item_bg_blur).performClick();
        assertFalse(sp.getBoolean("bg_blur_enabled", true));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the most recent broadcast is inspected, so any sent earlier during setup do not
        // matter.
        Intent blurChange = sent.get(sent.size() - 1);
        assertEquals("com.ixmelia.limusic.UI_SETTINGS_CHANGED", blurChange.getAction());
        // The blur change carries no "what" extra, while the badge change below is tagged "badge",
        // so receivers can tell the two apart by that extra.
        assertNull(blurChange.getStringExtra("what"));

        activity.findViewById(R.id.item_show_audio_type).performClick();
        assertFalse(sp.getBoolean("show_audio_type_badge", true));
        sent = shadowOf(app).getBroadcastIntents();
        assertEquals("badge", sent.get(sent.size() - 1).getStringExtra("what"));

        // A stored value is what the screen shows when it opens again.
        AppearanceSettingsActivity reopened =
                Robolectric.buildActivity(AppearanceSettingsActivity.class).setup().get();
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.switch_bg_blur)).isChecked());
    }
}
