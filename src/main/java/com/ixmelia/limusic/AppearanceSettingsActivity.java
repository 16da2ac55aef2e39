/*
 * Edits display preferences in the "player_prefs" file: sync status bar, background blur and its
 * intensity, the audio type badge, and automatic opening of the full player. onCreate binds the
 * views, loads stored values into them and only then attaches listeners. Each change is written to
 * preferences at once. Every change except auto-open is also announced by a broadcast so other
 * screens can refresh, and the badge switch reuses the UI settings action with an extra that marks
 * it.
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
 * 外观设置页面
 * 管理 UI 相关的设置：同步状态栏、背景模糊、徽章显示、自动打开播放页等
 */
public class AppearanceSettingsActivity extends AppCompatActivity {

    /**
     * The audio processing settings screen uses the same file name, so keys on both screens must
     * stay distinct.
     */
    private static final String PREFS = "player_prefs";
    private static final String KEY_SHOW_SYNC_STATUS_BAR = "show_sync_status_bar";
    private static final String KEY_BG_BLUR_ENABLED = "bg_blur_enabled";
    private static final String KEY_BG_BLUR_INTENSITY = "bg_blur_intensity";
    private static final String KEY_SHOW_AUDIO_TYPE = "show_audio_type_badge";
    private static final String KEY_AUTO_OPEN_FULL_PLAYER = "auto_open_full_player";

    private SwitchCompat switchShowSyncStatusBar;
    private SwitchCompat switchBgBlur;
    private SeekBar seekBlurIntensity;
    private TextView txtBlurIntensity;
    private SwitchCompat switchShowAudioType;
    private SwitchCompat switchAutoOpenPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appearance_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Order matters: loading before setupListeners keeps setChecked and setProgress from
        // triggering saves and broadcasts for values that are already stored.
        initViews();
        loadSettings();
        setupListeners();
    }

    private void initViews() {
        switchShowSyncStatusBar = findViewById(R.id.switch_show_sync_status_bar);
        switchBgBlur = findViewById(R.id.switch_bg_blur);
        seekBlurIntensity = findViewById(R.id.seek_blur_intensity);
        txtBlurIntensity = findViewById(R.id.txt_blur_intensity);
        switchShowAudioType = findViewById(R.id.switch_show_audio_type);
        switchAutoOpenPlayer = findViewById(R.id.switch_auto_open_player);
    }

    private void loadSettings() {
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);

        // Defaults apply only when a key has never been written: status bar, blur and badge
        // default to on, auto-open to off.
        switchShowSyncStatusBar.setChecked(sp.getBoolean(KEY_SHOW_SYNC_STATUS_BAR, true));
        switchBgBlur.setChecked(sp.getBoolean(KEY_BG_BLUR_ENABLED, true));
        // Intensity defaults to 50, shown as "50%"; the same number drives both the seek bar and
        // its label.
        int intensity = sp.getInt(KEY_BG_BLUR_INTENSITY, 50);
        seekBlurIntensity.setProgress(intensity);
        txtBlurIntensity.setText(intensity + "%");
        switchShowAudioType.setChecked(sp.getBoolean(KEY_SHOW_AUDIO_TYPE, true));
        switchAutoOpenPlayer.setChecked(sp.getBoolean(KEY_AUTO_OPEN_FULL_PLAYER, false));
    }

    private void setupListeners() {
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);

        switchShowSyncStatusBar.setOnCheckedChangeListener((v, isChecked) -> {
            sp.edit().putBoolean(KEY_SHOW_SYNC_STATUS_BAR, isChecked).apply();
            notifySyncStatusBarSettingChanged();
        });
        // Tapping the whole row clicks the switch, which toggles it and runs the checked-change
        // listener above, so the row and the switch share one save path.
        findViewById(R.id.item_show_sync_status_bar).setOnClickListener(v ->
                switchShowSyncStatusBar.performClick());

        switchBgBlur.setOnCheckedChangeListener((v, isChecked) -> {
            sp.edit().putBoolean(KEY_BG_BLUR_ENABLED, isChecked).apply();
            notifyUiSettingsChanged();
        });
        findViewById(R.id.item_bg_blur).setOnClickListener(v ->
                switchBgBlur.performClick());

        seekBlurIntensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                txtBlurIntensity.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sp.edit().putInt(KEY_BG_BLUR_INTENSITY, seekBar.getProgress()).apply();
                notifyUiSettingsChanged();
            }
        });

        switchShowAudioType.setOnCheckedChangeListener((v, isChecked) -> {
            sp.edit().putBoolean(KEY_SHOW_AUDIO_TYPE, isChecked).apply();
            notifyBadgeSettingsChanged();
        });
        findViewById(R.id.item_show_audio_type).setOnClickListener(v ->
                switchShowAudioType.performClick());

        // Auto-open is only stored; unlike the other settings it sends no broadcast.
        switchAutoOpenPlayer.setOnCheckedChangeListener((v, isChecked) -> {
            sp.edit().putBoolean(KEY_AUTO_OPEN_FULL_PLAYER, isChecked).apply();
        });
        findViewById(R.id.item_auto_open_player).setOnClickListener(v ->
                switchAutoOpenPlayer.performClick());
    }

    /**
     * 广播 UI 设置已更改（背景模糊）
     */
    private void notifyUiSettingsChanged() {
        // A failed broadcast is swallowed so the toggle cannot crash the screen from here; the
        // preference has already been saved by then.
        try {
            sendBroadcast(new Intent("com.ixmelia.limusic.UI_SETTINGS_CHANGED"));
        } catch (Exception ignored) {
        }
    }

    /**
     * 广播徽章设置已更改
     */
    private void notifyBadgeSettingsChanged() {
        try {
            Intent broadcast = new Intent("com.ixmelia.limusic.UI_SETTINGS_CHANGED");
            // This uses the same action as notifyUiSettingsChanged. The "what" extra set to
            // "badge" lets a receiver tell a badge change from a blur change, which carries no
            // extra.
            broadcast.putExtra("what", "badge");
            sendBroadcast(broadcast);
        } catch (Exception ignored) {
        }
    }

    /**
     * 广播同步状态栏显示设置已更改
     */
    private void notifySyncStatusBarSettingChanged() {
        try {
            sendBroadcast(new Intent("com.ixmelia.limusic.SYNC_STATUS_BAR_SETTING_CHANGED"));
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
