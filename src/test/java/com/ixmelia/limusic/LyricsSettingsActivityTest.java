/*
 * Tests two lyrics screens through their views and the shared player_prefs file. Moving a size
 * slider stores an absolute sp value and sends a settings-changed broadcast. The fill and
 * custom-source rows toggle booleans and send their own broadcasts. The URL editor checks the
 * scheme, trims the input, stores the result and closes. Each assertion reads preferences or the
 * last broadcast right after a click, because these screens write synchronously.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LyricsSettingsActivityTest {

    /** A tap at the right end of a seek bar, as a finger gives it: down, then up. */
    static void tapEnd(SeekBar bar) {
        // x is the bar's full width, so the touch lands at or past the last position, and y is the
        // vertical middle of the bar.
        float x = bar.getWidth(), y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the down time t. The up arrives 50 ms later, which ends the gesture as
        // a real tap would.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String lastAction(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Returns the action of the newest recorded broadcast. It throws if no broadcast has been
        // sent yet.
        return sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void sizesAndCustomSourceAreStoredAndAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
        // Values are seeded before the screen is built, so its initial slider, labels and status
        // must come from preferences.
        sp.edit().putInt("lyric_size_current_sp", 20)
                .putString("custom_lyrics_url", "https://lrc.example.com/api?a={artist}").apply();

        LyricsSettingsActivity activity =
                Robolectric.buildActivity(LyricsSettingsActivity.class).setup().get();
        SeekBar current = activity.findViewById(R.id.seek_lyric_current_size);
        TextView currentLabel = activity.findViewById(R.id.txt_lyric_current_size);
        // A stored 20sp shows as progress 2, so the bar's progress is offset from the sp value
        // rather than equal to it.
        assertEquals(2, current.getProgress());
        assertEquals("20sp", currentLabel.getText().toString());
        // Nothing is stored for the other lines' size, so 16sp is the screen's own default.
        assertEquals("16sp", ((TextView) activity.findViewById(R.id.txt_lyric_other_size)).getText().toString());

        // The far end of each slider is its largest size, stored as absolute sp on release.
        tapEnd(current);
        assertEquals(30, sp.getInt("lyric_size_current_sp", 0));
        assertEquals("30sp", currentLabel.getText().toString());
        assertEquals("com.ixmelia.limusic.LYRIC_SETTINGS_CHANGED", lastAction(app));
        tapEnd(activity.findViewById(R.id.seek_lyric_other_size));
        // The other-lines slider tops out lower than the current-line one: 22sp against 30sp.
        assertEquals(22, sp.getInt("lyric_size_other_sp", 0));

        activity.findViewById(R.id.item_lyric_fill).performClick();
        // The default passed to getBoolean is the opposite of the expected value, so the assertion
        // only passes if the key was really written.
        assertTrue(sp.getBoolean("lyric_fill_anim_enabled", false));
        assertEquals("com.ixmelia.limusic.LYRIC_FILL_CHANGED", lastAction(app));

        TextView status = activity.findViewById(R.id.txt_custom_lyrics_status);
        assertEquals("未启用", status.getText().toString());
        activity.findViewById(R.id.item_custom_lyrics).performClick();
        assertTrue(sp.getBoolean("custom_lyrics_enabled", false));
        // Once enabled, the status names only the host of the stored URL, not its path or query.
        assertEquals("已启用：lrc.example.com", status.getText().toString());
        assertEquals("com.ixmelia.limusic.LYRIC_SOURCE_CHANGED", lastAction(app));

        activity.findViewById(R.id.item_edit_lyrics_url).performClick();
        // The edit row does not change anything itself; it only starts the URL editor.
        assertEquals(CustomLyricsUrlActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customUrlNeedsHttpAndAnEmptyFieldSavesEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
        CustomLyricsUrlActivity activity =
                Robolectric.buildActivity(CustomLyricsUrlActivity.class).setup().get();
        EditText url = activity.findViewById(R.id.et_url);
        // With nothing stored the example is only a placeholder, so an unedited save stores nothing.
        assertEquals("", url.getText().toString());
        assertTrue(((TextInputLayout) activity.findViewById(R.id.til_url)).getPlaceholderText()
                .toString().contains("{artist}"));

        // A scheme other than http or https is refused before anything is written. The key stays
        // absent and the screen stays open.
        url.setText("ftp://lrc.example.com/{title}");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("URL 必须以 http:// 或 https:// 开头", ShadowToast.getTextOfLatestToast());
        assertFalse(sp.contains("custom_lyrics_url"));
        assertFalse(activity.isFinishing());

        // Whitespace-only input is trimmed to empty and saved as an empty string, not removed. The
        // null default on the next line would fail if the key were missing.
        url.setText("   ");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("", sp.getString("custom_lyrics_url", null));
        assertEquals("com.ixmelia.limusic.LYRIC_SOURCE_CHANGED", lastAction(app));
        assertTrue(activity.isFinishing());

        // With a URL stored, the editor shows it as real field text rather than as the
        // placeholder.
        sp.edit().putString("custom_lyrics_url", "http://lrc.example.com/{title}").apply();
        CustomLyricsUrlActivity reopened =
                Robolectric.buildActivity(CustomLyricsUrlActivity.class).setup().get();
        assertEquals("http://lrc.example.com/{title}",
                ((EditText) reopened.findViewById(R.id.et_url)).getText().toString());
    }
}
