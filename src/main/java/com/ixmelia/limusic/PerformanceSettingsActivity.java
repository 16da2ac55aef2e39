/*
 * Shows and edits three playback-related preferences kept in the shared "player_prefs" store: a
 * low-power switch, a crown haptic switch, and a read-only label for the progress broadcast mode.
 * onCreate binds the views, copies the stored values into them, and only then attaches listeners,
 * so the initial setChecked calls cannot write prefs, show toasts or send broadcasts. Toggling low
 * power saves the flag and sends two broadcasts. The progress mode is chosen in
 * ProgressRateSettingsActivity, and onResume re-reads it so the label shows a choice made there.
 */
package com.ixmelia.limusic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

public class PerformanceSettingsActivity extends AppCompatActivity {

    /**
     * The store name and the progress key must match the copies in ProgressRateSettingsActivity,
     * which is the only place the progress mode is written.
     */
    private static final String PREFS = "player_prefs";
    private static final String KEY_LOW_POWER_MODE = "low_power_mode_enabled";
    private static final String KEY_PROGRESS_MODE = "progress_broadcast_mode";
    private static final String KEY_CROWN_HAPTIC = "crown_haptic_enabled";

    private SwitchCompat switchLowPower;
    private SwitchCompat switchCrownHaptic;
    private TextView txtLowPowerDesc;
    private TextView txtProgressRate;
    private TextView txtCrownHapticDesc;

    /**
     * Indexed by the stored progress mode, so the order must follow the 0, 1, 2 values
     * ProgressRateSettingsActivity writes; for example, mode 1 shows the second label.
     */
    private static final String[] PROGRESS_RATE_OPTIONS = {
            "正常（0.5 秒）",
            "慢速（1.5 秒）",
            "最慢（2.5 秒）"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initViews();
        loadSettings();
        setupListeners();
    }

    private void initViews() {
        switchLowPower = findViewById(R.id.switch_low_power);
        txtLowPowerDesc = findViewById(R.id.txt_low_power_desc);
        txtProgressRate = findViewById(R.id.txt_progress_rate);
        switchCrownHaptic = findViewById(R.id.switch_crown_haptic);
        txtCrownHapticDesc = findViewById(R.id.txt_crown_haptic_desc);
    }

    private void loadSettings() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        boolean lowPowerEnabled = prefs.getBoolean(KEY_LOW_POWER_MODE, false);
        switchLowPower.setChecked(lowPowerEnabled);
        updateLowPowerDesc(lowPowerEnabled);

        int progressMode = prefs.getInt(KEY_PROGRESS_MODE, 0);
        // A stored value outside 0..2 leaves the label as the layout set it instead of throwing an
        // index error.
        if (progressMode >= 0 && progressMode < PROGRESS_RATE_OPTIONS.length) {
            txtProgressRate.setText(PROGRESS_RATE_OPTIONS[progressMode]);
        }

        // When nothing is stored, haptic feedback defaults to on, while low power defaults to off.
        boolean hapticEnabled = prefs.getBoolean(KEY_CROWN_HAPTIC, true);
        switchCrownHaptic.setChecked(hapticEnabled);
        updateCrownHapticDesc(hapticEnabled);
    }

    private void setupListeners() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);

        switchLowPower.setOnCheckedChangeListener((buttonView, isChecked) -> {
            prefs.edit().putBoolean(KEY_LOW_POWER_MODE, isChecked).apply();
            updateLowPowerDesc(isChecked);
            Toast.makeText(this, isChecked ? "已开启省电模式" : "已关闭省电模式", Toast.LENGTH_SHORT).show();
            notifyLowPowerChanged();
        });
        // Tapping the whole row toggles the switch through performClick, which fires the listener
        // above, so both paths save and update the text the same way.
        findViewById(R.id.item_low_power).setOnClickListener(v -> switchLowPower.performClick());

        findViewById(R.id.item_progress_rate).setOnClickListener(v -> {
            Intent intent = new Intent(this, ProgressRateSettingsActivity.class);
            startActivity(intent);
        });

        // Saves the value and updates the text only; unlike low power, no broadcast announces this
        // change.
        switchCrownHaptic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            prefs.edit().putBoolean(KEY_CROWN_HAPTIC, isChecked).apply();
            updateCrownHapticDesc(isChecked);
        });
        findViewById(R.id.item_crown_haptic).setOnClickListener(v -> switchCrownHaptic.performClick());
    }

    private void updateLowPowerDesc(boolean enabled) {
        txtLowPowerDesc.setText(enabled
                ? "已开启，限制动画与刷新频率"
                : "限制动画与刷新频率以节省电量");
    }

    private void updateCrownHapticDesc(boolean enabled) {
        txtCrownHapticDesc.setText(enabled
                ? "滚动数字表冠时提供轻量震动反馈"
                : "已关闭震动反馈");
    }

    /**
     * Uses the same bounds check as loadSettings; it is called from onResume, so returning from
     * the rate screen shows the newly saved mode.
     */
    private void updateProgressRateText() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        int mode = prefs.getInt(KEY_PROGRESS_MODE, 0);
        if (mode >= 0 && mode < PROGRESS_RATE_OPTIONS.length) {
            txtProgressRate.setText(PROGRESS_RATE_OPTIONS[mode]);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateProgressRateText();
    }

    /**
     * Each broadcast has its own try, so a failure sending the first does not stop the second; any
     * exception is discarded.
     */
    private void notifyLowPowerChanged() {
        // 发送 UI 设置变更广播
        try {
            Intent intent = new Intent("com.ixmelia.limusic.UI_SETTINGS_CHANGED");
            intent.putExtra("what", "low_power");
            sendBroadcast(intent);
        } catch (Exception ignored) { }

        // 发送播放状态变更广播
        try {
            sendBroadcast(new Intent("com.ixmelia.limusic.PLAYBACK_STATE_CHANGED"));
        } catch (Exception ignored) { }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
