/*
 * Lets the user pick one of three visualizer styles and stores the choice as an int (0 Minimal, 1
 * Capsule, 2 Ambient) in the "player_prefs" shared preferences. onCreate binds the views, checks
 * the saved style's button, and only then attaches the change listener, so restoring the saved
 * choice neither writes it back nor broadcasts. Each later pick saves the new value and sends an
 * app-defined broadcast.
 */
package com.ixmelia.limusic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class VisualizerStyleActivity extends AppCompatActivity {

    private static final String PREFS = "player_prefs";
    private static final String KEY_VISUALIZER_STYLE = "visualizer_style";

    private RadioGroup radioGroupStyle;
    private RadioButton radioMinimal;
    private RadioButton radioCapsule;
    private RadioButton radioAmbient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and layout inflation, or the views would
        // not pick it up.
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visualizer_style);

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
        radioGroupStyle = findViewById(R.id.radio_group_style);
        radioMinimal = findViewById(R.id.radio_minimal);
        radioCapsule = findViewById(R.id.radio_capsule);
        radioAmbient = findViewById(R.id.radio_ambient);
    }

    private void loadSettings() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // A missing key reads as 0, so a fresh install shows Minimal.
        int style = prefs.getInt(KEY_VISUALIZER_STYLE, 0);

        switch (style) {
            case 1: // Capsule
                radioCapsule.setChecked(true);
                break;
            case 2: // Ambient
                radioAmbient.setChecked(true);
                break;
            case 0: // Minimal (默认)
            // Any stored value outside 0–2 also falls back to Minimal.
            default:
                radioMinimal.setChecked(true);
                break;
        }
    }

    private void setupListeners() {
        final SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);

        radioGroupStyle.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than Capsule or Ambient, including Minimal, saves 0.
            int style = 0;
            if (checkedId == R.id.radio_capsule) {
                style = 1;
            } else if (checkedId == R.id.radio_ambient) {
                style = 2;
            }
            // apply() writes to disk in the background without blocking the UI thread.
            prefs.edit().putInt(KEY_VISUALIZER_STYLE, style).apply();
            notifyVisualizerChanged();
        });
    }

    private void notifyVisualizerChanged() {
        // A failed broadcast is ignored; the style saved just before stays saved.
        try {
            sendBroadcast(new Intent("com.ixmelia.limusic.VISUALIZER_SETTINGS_CHANGED"));
        } catch (Exception e) {
            // 忽略广播发送失败
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's Up arrow behaves exactly like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
