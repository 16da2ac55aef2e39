/*
 * Lets the user pick one of three progress broadcast modes with a radio group and stores it as 0,
 * 1 or 2 under "progress_broadcast_mode" in "player_prefs", the value PerformanceSettingsActivity
 * turns into its label. onCreate checks the stored button before registering the listener, so
 * restoring the selection does not rewrite the preference. Each later change is saved at once with
 * apply(), with no confirm step.
 */
package com.ixmelia.limusic;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * 进度广播频率设置页面
 * 提供快速设置选项：正常、慢速、最慢
 */
public class ProgressRateSettingsActivity extends AppCompatActivity {

    private static final String PREFS = "player_prefs";
    private static final String KEY_PROGRESS_MODE = "progress_broadcast_mode";

    private RadioGroup radioGroupRate;
    private RadioButton radioNormal;
    private RadioButton radioSlow;
    private RadioButton radioSlowest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_rate_settings);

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
        radioGroupRate = findViewById(R.id.radio_group_rate);
        radioNormal = findViewById(R.id.radio_normal);
        radioSlow = findViewById(R.id.radio_slow);
        radioSlowest = findViewById(R.id.radio_slowest);
    }

    private void loadSettings() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // An unknown stored value, such as 5, selects the normal button, but it stays in storage
        // until the user picks an option.
        int mode = prefs.getInt(KEY_PROGRESS_MODE, 0);

        switch (mode) {
            case 1:
                radioSlow.setChecked(true);
                break;
            case 2:
                radioSlowest.setChecked(true);
                break;
            case 0:
            default:
                radioNormal.setChecked(true);
                break;
        }
    }

    private void setupListeners() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);

        radioGroupRate.setOnCheckedChangeListener((group, checkedId) -> {
            // Starts at 0, so any id other than the two slower buttons, the normal button
            // included, saves mode 0.
            int mode = 0;
            if (checkedId == R.id.radio_slow) {
                mode = 1;
            } else if (checkedId == R.id.radio_slowest) {
                mode = 2;
            }
            prefs.edit().putInt(KEY_PROGRESS_MODE, mode).apply();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back; PerformanceSettingsActivity refreshes its label in onResume
        // after this screen closes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
