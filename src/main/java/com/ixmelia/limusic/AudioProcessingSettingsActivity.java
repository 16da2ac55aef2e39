/*
 * Edits transcoding preferences: a compatibility mode switch, output format, bitrate and a
 * separate download transcoding switch, all kept in "player_prefs". The chosen format and bitrate
 * live in currentFormat and currentBitrate, are mirrored into two spinners and are written
 * together by saveTranscodingSettings. Turning compat mode on forces "mp3", swaps in the
 * compatibility format list and locks the format spinner. Changing the format resets the bitrate
 * to that format's default and rebuilds the bitrate spinner, which is hidden when the format has
 * no bitrate options. The isSettingSpinner flag mutes the spinner listeners while the code itself
 * repopulates them.
 */
package com.ixmelia.limusic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.ixmelia.limusic.config.TranscodingConfig;

/**
 * 音频处理设置页面
 * 管理转码相关的设置：仅兼容模式、流播放转码、下载转码、输出格式、码率
 */
public class AudioProcessingSettingsActivity extends AppCompatActivity {

    private static final String PREFS = "player_prefs";
    private static final String KEY_FORCE_TRANSCODE = "force_transcode_non_mp3";
    private static final String KEY_FORCE_DOWNLOAD_TRANSCODE = "force_transcode_download_non_mp3";

    private Spinner spinnerFormat;
    private Spinner spinnerBitrate;
    private View itemBitrate;
    private SwitchCompat switchTranscoding;
    private SwitchCompat switchDownloadTranscoding;

    /**
     * In-memory copy of the stored format and bitrate; the spinner listeners compare against these
     * so only real changes are saved.
     */
    private String currentFormat;
    private int currentBitrate;
    /**
     * True only while updateFormatSpinner or updateBitrateSpinner rebuild adapters and selections;
     * both listeners return early while it is set.
     */
    private boolean isSettingSpinner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_processing_settings);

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
        spinnerFormat = findViewById(R.id.spinner_format);
        spinnerBitrate = findViewById(R.id.spinner_bitrate);
        itemBitrate = findViewById(R.id.item_bitrate);
        switchTranscoding = findViewById(R.id.switch_transcoding);
        switchDownloadTranscoding = findViewById(R.id.switch_download_transcoding);
    }

    private void loadSettings() {
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);

        // These literal keys must match the ones written in saveTranscodingSettings; the defaults
        // are "raw" and 320.
        currentFormat = sp.getString("transcode_format", "raw");
        currentBitrate = sp.getInt("transcode_bitrate", 320);
        boolean forceTranscode = sp.getBoolean(KEY_FORCE_TRANSCODE, false);
        switchTranscoding.setChecked(forceTranscode);

        switchDownloadTranscoding.setChecked(sp.getBoolean(KEY_FORCE_DOWNLOAD_TRANSCODE, false));

        // The format spinner is rebuilt first because it may replace currentFormat with "mp3", and
        // the bitrate options depend on the final format.
        updateFormatSpinner(forceTranscode);
        updateBitrateSpinner();
    }

    private void updateFormatSpinner(boolean compatMode) {
        isSettingSpinner = true;

        String[] values;
        String[] names;
        // In compat mode currentFormat becomes "mp3" in memory only; it reaches preferences when
        // the switch listener or a later format or bitrate change saves it.
        if (compatMode) {
            values = TranscodingConfig.COMPAT_MODE_FORMAT_VALUES;
            names = TranscodingConfig.COMPAT_MODE_FORMAT_DISPLAY_NAMES;
            currentFormat = "mp3";
        } else {
            values = TranscodingConfig.FORMAT_VALUES;
            names = TranscodingConfig.FORMAT_DISPLAY_NAMES;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerFormat.setAdapter(adapter);

        // The index is looked up in the same array the adapter was built from, so spinner position
        // and value stay aligned.
        int idx = TranscodingConfig.getFormatIndex(currentFormat, values);
        spinnerFormat.setSelection(idx);

        // A locked spinner is also dimmed to half opacity as a visual cue.
        spinnerFormat.setEnabled(!compatMode);
        spinnerFormat.setAlpha(compatMode ? 0.5f : 1.0f);

        isSettingSpinner = false;
    }

    private void updateBitrateSpinner() {
        isSettingSpinner = true;

        int[] options = TranscodingConfig.getBitrateOptionsForFormat(currentFormat);
        // A null options array means the format takes no bitrate, so the whole row is hidden. The
        // flag must be cleared on this early return too, or later user selections would be
        // ignored.
        if (options == null) {
            itemBitrate.setVisibility(View.GONE);
            isSettingSpinner = false;
            return;
        }

        itemBitrate.setVisibility(View.VISIBLE);

        String[] names = TranscodingConfig.getBitrateDisplayNames(options);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerBitrate.setAdapter(adapter);

        // The stored bitrate is passed through validateBitrate for this format before its index is
        // looked up, and the returned value replaces currentBitrate.
        currentBitrate = TranscodingConfig.validateBitrate(currentFormat, currentBitrate);
        int idx = TranscodingConfig.getBitrateIndex(currentBitrate, options);
        spinnerBitrate.setSelection(idx);

        isSettingSpinner = false;
    }

    private void saveTranscodingSettings() {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                .putString("transcode_format", currentFormat)
                .putInt("transcode_bitrate", currentBitrate)
                .apply();
    }

    private void setupListeners() {
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);

        spinnerFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (isSettingSpinner) return;

                // This array has to match the list updateFormatSpinner installed, which depends on
                // the switch state, so that pos maps to the right format string.
                String[] values = switchTranscoding.isChecked()
                        ? TranscodingConfig.COMPAT_MODE_FORMAT_VALUES
                        : TranscodingConfig.FORMAT_VALUES;

                if (pos >= 0 && pos < values.length) {
                    String newFormat = values[pos];
                    // Reselecting the current format does nothing, so the bitrate is not reset to
                    // the default.
                    if (!newFormat.equals(currentFormat)) {
                        currentFormat = newFormat;
                        currentBitrate = TranscodingConfig.getDefaultBitrateForFormat(currentFormat);
                        updateBitrateSpinner();
                        saveTranscodingSettings();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerBitrate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (isSettingSpinner) return;

                // The options are recomputed from currentFormat, the same source
                // updateBitrateSpinner used, to turn the position into a bitrate.
                int[] options = TranscodingConfig.getBitrateOptionsForFormat(currentFormat);
                if (options != null && pos >= 0 && pos < options.length) {
                    int newBitrate = options[pos];
                    if (newBitrate != currentBitrate) {
                        currentBitrate = newBitrate;
                        saveTranscodingSettings();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A row tap opens its spinner; the format row does nothing while compat mode locks it.
        findViewById(R.id.item_format).setOnClickListener(v -> {
            if (spinnerFormat.isEnabled()) spinnerFormat.performClick();
        });
        itemBitrate.setOnClickListener(v -> spinnerBitrate.performClick());

        findViewById(R.id.item_transcoding_info).setOnClickListener(v -> {
            startActivity(new Intent(this, TranscodingInfoActivity.class));
        });

        // Turning compat on stores "mp3" with a bitrate validated for it before the spinners are
        // rebuilt. Turning it off keeps currentFormat and reselects it in the full list.
        switchTranscoding.setOnCheckedChangeListener((v, isChecked) -> {
            sp.edit().putBoolean(KEY_FORCE_TRANSCODE, isChecked).apply();
            if (isChecked) {
                currentFormat = "mp3";
                currentBitrate = TranscodingConfig.validateBitrate(currentFormat, currentBitrate);
                saveTranscodingSettings();
            }
            updateFormatSpinner(isChecked);
            updateBitrateSpinner();
        });
        findViewById(R.id.item_transcoding).setOnClickListener(v ->
                switchTranscoding.performClick());

        // Download transcoding is a separate flag and does not affect the format or bitrate
        // controls on this screen.
        switchDownloadTranscoding.setOnCheckedChangeListener((v, isChecked) -> {
            sp.edit().putBoolean(KEY_FORCE_DOWNLOAD_TRANSCODE, isChecked).apply();
        });
        findViewById(R.id.item_download_transcoding).setOnClickListener(v ->
                switchDownloadTranscoding.performClick());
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
