/*
 * Tests the audio processing settings screen and the TranscodingConfig rules it relies on. The
 * first test seeds player_prefs with opus at 96 kbps. It then drives the compat-mode row and the
 * format and bitrate spinners, checking after each step what the screen stored and what it shows.
 * The second test calls the static bitrate and index helpers directly.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.ixmelia.limusic.config.TranscodingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioProcessingSettingsActivityTest {

    /**
     * Setting a selection in code only posts the spinner's selection callback. Idling the main
     * looper runs it, so the listener stores the pick before the next assertion.
     */
    private static void pick(Spinner spinner, int pos) {
        spinner.setSelection(pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void compatModeFormatSwitchAndRaw() {
        SharedPreferences sp = RuntimeEnvironment.getApplication()
                .getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once, so the activity built next already
        // sees these values.
        sp.edit().putString("transcode_format", "opus").putInt("transcode_bitrate", 96).apply();

        AudioProcessingSettingsActivity activity =
                Robolectric.buildActivity(AudioProcessingSettingsActivity.class).setup().get();
        Spinner format = activity.findViewById(R.id.spinner_format);
        Spinner bitrate = activity.findViewById(R.id.spinner_bitrate);
        assertEquals("Opus", format.getSelectedItem());
        assertEquals("96 kbps", bitrate.getSelectedItem());

        // Compat mode: mp3 alone, the bitrate made valid for mp3, the format spinner locked.
        activity.findViewById(R.id.item_transcoding).performClick();
        assertTrue(sp.getBoolean("force_transcode_non_mp3", false));
        assertEquals("mp3", sp.getString("transcode_format", null));
        assertEquals(320, sp.getInt("transcode_bitrate", 0));
        // A single adapter entry shows the format list was rebuilt with mp3 alone.
        assertEquals(1, format.getAdapter().getCount());
        assertFalse(format.isEnabled());

        // Off again: every format on offer; a bitrate pick is stored.
        activity.findViewById(R.id.item_transcoding).performClick();
        assertTrue(format.isEnabled());
        assertEquals("MP3", format.getSelectedItem());
        // In the mp3 bitrate list, position 1 is 192 kbps.
        pick(bitrate, 1);
        assertEquals(192, sp.getInt("transcode_bitrate", 0));

        // Another format starts at its own default bitrate, even where 192 would be valid.
        pick(format, 3);
        assertEquals("aac", sp.getString("transcode_format", null));
        assertEquals(320, sp.getInt("transcode_bitrate", 0));
        assertEquals("320 kbps", bitrate.getSelectedItem());

        // "raw" takes no bitrate: its row goes.
        pick(format, 0);
        assertEquals("raw", sp.getString("transcode_format", null));
        assertEquals(View.GONE, activity.findViewById(R.id.item_bitrate).getVisibility());
    }

    @Test
    public void bitrateRules() {
        assertEquals(192, TranscodingConfig.validateBitrate("mp3", 192));
        assertEquals(TranscodingConfig.getDefaultBitrateForFormat("opus"),
                TranscodingConfig.validateBitrate("opus", 320));
        assertNull(TranscodingConfig.getBitrateOptionsForFormat("raw"));
        // An unknown format falls back to index 0. A bitrate missing from the aac list, such as
        // 100, also maps to index 0.
        assertEquals(0, TranscodingConfig.getFormatIndex("wma", TranscodingConfig.FORMAT_VALUES));
        assertEquals(0, TranscodingConfig.getBitrateIndex(100,
                TranscodingConfig.getBitrateOptionsForFormat("aac")));
    }
}
