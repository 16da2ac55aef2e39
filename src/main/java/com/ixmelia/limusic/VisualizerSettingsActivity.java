/*
 * Lets the user turn the visualizer on or off, open the style picker, and set its opacity and
 * frame rate, storing each choice in the player_prefs SharedPreferences. Values are loaded into
 * the widgets before any listener is attached, so filling the screen writes nothing back. Each
 * later change is saved and then followed by a VISUALIZER_SETTINGS_CHANGED broadcast, so any
 * receiver of that action can reload the settings. The style is picked in VisualizerStyleActivity
 * and its name is re-read from the preferences on every resume.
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

/**
 * 波形频谱设置
 */
public class VisualizerSettingsActivity extends AppCompatActivity {

    private static final String PREFS = "player_prefs";
    private static final String KEY_VISUALIZER_ENABLED = "visualizer_enabled";
    /**
     * This class reads the style key but never writes it.
     */
    private static final String KEY_VISUALIZER_STYLE = "visualizer_style";
    private static final String KEY_VISUALIZER_ALPHA = "visualizer_alpha";
    private static final String KEY_VISUALIZER_FPS = "visualizer_fps";

    /**
     * The frame rate is stored as an absolute value, but the seek bar starts at 0, so progress =
     * fps - FPS_MIN. A stored 45 shows as progress 15, and progress 0 saves 30.
     */
    private static final int FPS_MIN = 30;
    private static final int FPS_MAX = 60;

    /**
     * Stored style values are indexes into this array, with 0 meaning Minimal.
     */
    private static final String[] STYLE_NAMES = { "Minimal", "Capsule", "Ambient" };

    private SwitchCompat switchVisualizer;
    private TextView txtVisualizerStyle;
    private SeekBar seekVisualizerAlpha;
    private TextView txtVisualizerAlpha;

    private SeekBar seekVisualizerFps;
    private TextView txtVisualizerFps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visualizer_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initViews();
        // loadSettings runs before setupListeners so that setting the switch and seek bars does
        // not fire the listeners that save and broadcast.
        loadSettings();
        setupListeners();
    }

    private void initViews() {
        switchVisualizer = findViewById(R.id.switch_visualizer);
        txtVisualizerStyle = findViewById(R.id.txt_visualizer_style);
        seekVisualizerAlpha = findViewById(R.id.seek_visualizer_alpha);
        txtVisualizerAlpha = findViewById(R.id.txt_visualizer_alpha);

        seekVisualizerFps = findViewById(R.id.seek_visualizer_fps);
        txtVisualizerFps = findViewById(R.id.txt_visualizer_fps);
    }

    private void loadSettings() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);

        switchVisualizer.setChecked(prefs.getBoolean(KEY_VISUALIZER_ENABLED, false));

        int style = prefs.getInt(KEY_VISUALIZER_STYLE, 0);
        // An out-of-range stored index leaves the style text as the layout set it.
        if (style >= 0 && style < STYLE_NAMES.length)
            txtVisualizerStyle.setText(STYLE_NAMES[style]);

        // Alpha is stored as the raw seek bar progress and shown with a percent sign. The default
        // is 50.
        int alpha = prefs.getInt(KEY_VISUALIZER_ALPHA, 50);
        seekVisualizerAlpha.setProgress(alpha);
        txtVisualizerAlpha.setText(alpha + "%");

        int fps = prefs.getInt(KEY_VISUALIZER_FPS, 45);
        seekVisualizerFps.setProgress(fps - FPS_MIN);
        txtVisualizerFps.setText(fps + " FPS");
    }

    private void setupListeners() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);

        switchVisualizer.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a reader in this process sees the new value by the time the broadcast
            // is sent.
            prefs.edit().putBoolean(KEY_VISUALIZER_ENABLED, isChecked).apply();
            notifyVisualizerChanged();
        });

        // Tapping anywhere on the row clicks the switch, which toggles it and so runs the
        // checked-change listener above.
        findViewById(R.id.item_visualizer_enable)
                .setOnClickListener(v -> switchVisualizer.performClick());

        findViewById(R.id.item_visualizer_style).setOnClickListener(v -> {
            Intent intent = new Intent(this, VisualizerStyleActivity.class);
            startActivity(intent);
        });

        seekVisualizerAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the label changes. The value is saved and broadcast once,
                // when the touch is released.
                txtVisualizerAlpha.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                prefs.edit().putInt(KEY_VISUALIZER_ALPHA, seekBar.getProgress()).apply();
                notifyVisualizerChanged();
            }
        });

        seekVisualizerFps.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int fps = progress + FPS_MIN;
                txtVisualizerFps.setText(fps + " FPS");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The same offset as in loadSettings: progress 20 is saved as 50 FPS.
                int fps = seekBar.getProgress() + FPS_MIN;
                prefs.edit().putInt(KEY_VISUALIZER_FPS, fps).apply();
                notifyVisualizerChanged();
            }
        });
    }

    private void updateStyleText() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        int style = prefs.getInt(KEY_VISUALIZER_STYLE, 0);
        // The same bounds check as loadSettings. This runs on every resume, including the first
        // one right after onCreate.
        if (style >= 0 && style < STYLE_NAMES.length)
            txtVisualizerStyle.setText(STYLE_NAMES[style]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从样式页返回时刷新选中样式
        updateStyleText();
    }

    private void notifyVisualizerChanged() {
        try {
            // A failure to send is ignored, since the preference has already been saved by the
            // time this runs.
            sendBroadcast(new Intent("com.ixmelia.limusic.VISUALIZER_SETTINGS_CHANGED"));
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
