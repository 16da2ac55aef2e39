/*
 * Lets the user adjust lyric display settings and saves every change at once to the "player_prefs"
 * preferences file. onCreate binds the views, fills them from stored values and only then attaches
 * listeners, so loading does not write anything back or send broadcasts. Each control writes its
 * key and then sends an intent action with no extras, so a receiver can learn the new value only
 * from the preferences. Each row is clickable and forwards the click to its switch, so the switch
 * listener is the only place a setting is saved.
 */
package com.ixmelia.limusic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

public class LyricsSettingsActivity extends AppCompatActivity {

    /**
     * Preferences file name; preferences elsewhere that use the same name and keys read the values
     * saved here.
     */
    private static final String PREFS = "player_prefs";

    private static final String KEY_LYRIC_SIZE_CURRENT = "lyric_size_current_sp";
    private static final String KEY_LYRIC_SIZE_OTHER = "lyric_size_other_sp";
    private static final String KEY_LYRIC_SMOOTH = "lyric_smooth_enabled";
    private static final String KEY_LYRIC_BOLD_ENLARGED = "lyric_bold_enlarged_enabled";
    private static final String KEY_LYRIC_LONG_MARQUEE = "lyric_long_marquee_enabled";
    private static final String KEY_LYRIC_FILL_ANIM = "lyric_fill_anim_enabled";
    private static final String KEY_LYRICS_KEEP_SCREEN_ON = "lyrics_keep_screen_on";
    private static final String KEY_CUSTOM_LYRICS_ENABLED = "custom_lyrics_enabled";
    private static final String KEY_CUSTOM_LYRICS_URL = "custom_lyrics_url";

    /**
     * Font size ranges in sp; each seek bar's progress is the offset from its MIN, so progress 0
     * means the minimum size.
     */
    private static final int CURRENT_SIZE_MIN = 18;
    private static final int CURRENT_SIZE_MAX = 30;
    private static final int OTHER_SIZE_MIN = 12;
    private static final int OTHER_SIZE_MAX = 22;

    private SeekBar seekLyricCurrentSize;
    private SeekBar seekLyricOtherSize;
    private TextView txtLyricCurrentSize;
    private TextView txtLyricOtherSize;
    private SwitchCompat switchLyricSmooth;
    private SwitchCompat switchLyricBold;
    private SwitchCompat switchLyricMarquee;
    private SwitchCompat switchLyricFill;
    private SwitchCompat switchKeepScreenOn;
    private SwitchCompat switchCustomLyrics;
    private TextView txtCustomLyricsStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Order matters: views must be bound before loadSettings uses them, and listeners come
        // last so the initial setProgress and setChecked calls neither save nor broadcast.
        initViews();
        loadSettings();
        setupListeners();
    }

    private void initViews() {
        seekLyricCurrentSize = findViewById(R.id.seek_lyric_current_size);
        seekLyricOtherSize = findViewById(R.id.seek_lyric_other_size);
        txtLyricCurrentSize = findViewById(R.id.txt_lyric_current_size);
        txtLyricOtherSize = findViewById(R.id.txt_lyric_other_size);
        switchLyricSmooth = findViewById(R.id.switch_lyric_smooth);
        switchLyricBold = findViewById(R.id.switch_lyric_bold);
        switchLyricMarquee = findViewById(R.id.switch_lyric_marquee);
        switchLyricFill = findViewById(R.id.switch_lyric_fill);
        switchKeepScreenOn = findViewById(R.id.switch_keep_screen_on);
        switchCustomLyrics = findViewById(R.id.switch_custom_lyrics);
        txtCustomLyricsStatus = findViewById(R.id.txt_custom_lyrics_status);
    }

    private void loadSettings() {
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);

        // Defaults apply when a key was never saved: 24sp for the current line and 16sp for the
        // other lines.
        int currentSz = sp.getInt(KEY_LYRIC_SIZE_CURRENT, 24);
        int otherSz = sp.getInt(KEY_LYRIC_SIZE_OTHER, 16);

        // Converts sp to progress: the default 24 gives progress 24 - 18 = 6, and 16 gives 16 - 12
        // = 4.
        seekLyricCurrentSize.setProgress(currentSz - CURRENT_SIZE_MIN);
        seekLyricOtherSize.setProgress(otherSz - OTHER_SIZE_MIN);

        // Set by hand because the progress listener is not attached yet and so cannot update the
        // label.
        txtLyricCurrentSize.setText(currentSz + "sp");
        txtLyricOtherSize.setText(otherSz + "sp");

        switchLyricSmooth.setChecked(sp.getBoolean(KEY_LYRIC_SMOOTH, true));
        switchLyricBold.setChecked(sp.getBoolean(KEY_LYRIC_BOLD_ENLARGED, true));
        switchLyricMarquee.setChecked(sp.getBoolean(KEY_LYRIC_LONG_MARQUEE, false));
        switchLyricFill.setChecked(sp.getBoolean(KEY_LYRIC_FILL_ANIM, false));
        switchKeepScreenOn.setChecked(sp.getBoolean(KEY_LYRICS_KEEP_SCREEN_ON, false));
        switchCustomLyrics.setChecked(sp.getBoolean(KEY_CUSTOM_LYRICS_ENABLED, false));
        updateCustomLyricsStatus();
    }

    private void setupListeners() {
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);

        seekLyricCurrentSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the label live while dragging, for example progress 6 gives "24sp", but
                // nothing is saved here.
                int sz = CURRENT_SIZE_MIN + progress;
                txtLyricCurrentSize.setText(sz + "sp");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves only when the drag ends, so a single drag causes one write and one
                // broadcast rather than one per step.
                int val = seekBar.getProgress() + CURRENT_SIZE_MIN;
                sp.edit().putInt(KEY_LYRIC_SIZE_CURRENT, val).apply();
                notifyLyricSettingsChanged();
            }
        });

        seekLyricOtherSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int sz = OTHER_SIZE_MIN + progress;
                txtLyricOtherSize.setText(sz + "sp");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int val = seekBar.getProgress() + OTHER_SIZE_MIN;
                sp.edit().putInt(KEY_LYRIC_SIZE_OTHER, val).apply();
                notifyLyricSettingsChanged();
            }
        });

        switchLyricSmooth.setOnCheckedChangeListener((b, checked) -> {
            sp.edit().putBoolean(KEY_LYRIC_SMOOTH, checked).apply();
            notifyLyricSettingsChanged();
        });
        // performClick toggles the switch, which fires the listener above, so a tap on the row and
        // a tap on the switch take the same save path.
        findViewById(R.id.item_lyric_smooth)
                .setOnClickListener(v -> switchLyricSmooth.performClick());

        switchLyricBold.setOnCheckedChangeListener((b, checked) -> {
            sp.edit().putBoolean(KEY_LYRIC_BOLD_ENLARGED, checked).apply();
            notifyLyricSettingsChanged();
        });
        findViewById(R.id.item_lyric_bold)
                .setOnClickListener(v -> switchLyricBold.performClick());

        switchLyricMarquee.setOnCheckedChangeListener((b, checked) -> {
            sp.edit().putBoolean(KEY_LYRIC_LONG_MARQUEE, checked).apply();
            notifyLyricSettingsChanged();
        });
        findViewById(R.id.item_lyric_marquee)
                .setOnClickListener(v -> switchLyricMarquee.performClick());

        switchLyricFill.setOnCheckedChangeListener((b, checked) -> {
            sp.edit().putBoolean(KEY_LYRIC_FILL_ANIM, checked).apply();
            // Fill animation sends its own action rather than the general lyric-settings one.
            notifyLyricFillChanged();
        });
        findViewById(R.id.item_lyric_fill)
                .setOnClickListener(v -> switchLyricFill.performClick());

        switchKeepScreenOn.setOnCheckedChangeListener((b, checked) -> {
            sp.edit().putBoolean(KEY_LYRICS_KEEP_SCREEN_ON, checked).apply();
            notifyLyricsScreenChanged();
        });
        findViewById(R.id.item_keep_screen_on)
                .setOnClickListener(v -> switchKeepScreenOn.performClick());

        // 自定义歌词开关
        switchCustomLyrics.setOnCheckedChangeListener((b, checked) -> {
            sp.edit().putBoolean(KEY_CUSTOM_LYRICS_ENABLED, checked).apply();
            // Re-reading works because apply() updates the in-memory preferences at once, before
            // the disk write finishes.
            updateCustomLyricsStatus();
            notifyLyricSourceChanged();
        });
        findViewById(R.id.item_custom_lyrics).setOnClickListener(v -> switchCustomLyrics.performClick());

        // 自定义URL编辑
        findViewById(R.id.item_edit_lyrics_url).setOnClickListener(v -> {
            startActivity(new Intent(this, CustomLyricsUrlActivity.class));
        });
    }

    /**
     * Builds the status text from stored values: one text when disabled, another when enabled with
     * an empty URL, otherwise the enabled text plus the URL's host part.
     */
    private void updateCustomLyricsStatus() {
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
        boolean enabled = sp.getBoolean(KEY_CUSTOM_LYRICS_ENABLED, false);
        String url = sp.getString(KEY_CUSTOM_LYRICS_URL, "");
        if (!enabled) {
            txtCustomLyricsStatus.setText("未启用");
        } else if (url.isEmpty()) {
            txtCustomLyricsStatus.setText("已启用，未配置URL");
        } else {
            // 只显示域名部分
            try {
                if (url.contains("://")) {
                    url = url.split("://")[1];
                    if (url.contains("/")) url = url.split("/")[0];
                }
            } catch (Exception ignored) { }
            txtCustomLyricsStatus.setText("已启用：" + url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the status when the user comes back, for example from the URL editing screen
        // opened from the URL row, since that screen is not tracked here.
        updateCustomLyricsStatus();
    }

    /**
     * Each notify method sends an implicit broadcast that carries only an action name; any
     * exception is swallowed so the settings screen keeps working.
     */
    private void notifyLyricSettingsChanged() {
        try {
            Intent intent = new Intent("com.ixmelia.limusic.LYRIC_SETTINGS_CHANGED");
            sendBroadcast(intent);
        } catch (Exception ignored) { }
    }

    private void notifyLyricFillChanged() {
        try {
            Intent intent = new Intent("com.ixmelia.limusic.LYRIC_FILL_CHANGED");
            sendBroadcast(intent);
        } catch (Exception ignored) { }
    }

    private void notifyLyricSourceChanged() {
        try {
            Intent intent = new Intent("com.ixmelia.limusic.LYRIC_SOURCE_CHANGED");
            sendBroadcast(intent);
        } catch (Exception ignored) { }
    }

    private void notifyLyricsScreenChanged() {
        try {
            Intent intent = new Intent("com.ixmelia.limusic.LYRICS_SCREEN_CHANGED");
            sendBroadcast(intent);
        } catch (Exception ignored) { }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
