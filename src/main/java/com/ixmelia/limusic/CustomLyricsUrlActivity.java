/*
 * Provides a settings screen for one custom lyrics URL, kept in the "player_prefs" shared
 * preferences under "custom_lyrics_url". onCreate applies the theme, inflates the layout and then
 * calls initViews, loadSettings and setupListeners in that order, because the last two use the
 * views the first one looks up. On save, the input is trimmed and checked, then stored. A
 * LYRIC_SOURCE_CHANGED broadcast goes out and the screen closes.
 */
package com.ixmelia.limusic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CustomLyricsUrlActivity extends AppCompatActivity {

    private static final String PREFS = "player_prefs";
    private static final String KEY_CUSTOM_LYRICS_URL = "custom_lyrics_url";

    private TextInputEditText etUrl;
    private Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views inflated by setContentView take
        // their styling from it.
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_lyrics_url);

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
        etUrl = findViewById(R.id.et_url);
        btnSave = findViewById(R.id.btn_save);
    }

    private void loadSettings() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        String url = prefs.getString(KEY_CUSTOM_LYRICS_URL, "");
        // With nothing stored, the field stays empty and shows an example template with {artist}
        // and {title} placeholders, so saving it unedited keeps custom lyrics off.
        if (TextUtils.isEmpty(url)) {
            TextInputLayout tilUrl = findViewById(R.id.til_url);
            tilUrl.setPlaceholderText("https://your.domain/lyrics?artist={artist}&title={title}");
        } else {
            etUrl.setText(url);
        }
    }

    private void setupListeners() {
        btnSave.setOnClickListener(v -> saveUrl());
    }

    private void saveUrl() {
        // A null Editable counts as empty, and trimming means a field of only spaces is also
        // stored as empty.
        String url = etUrl.getText() == null ? "" : etUrl.getText().toString().trim();
        if (!TextUtils.isEmpty(url) && !(url.startsWith("http://") || url.startsWith("https://"))) {
            Toast.makeText(this, "URL 必须以 http:// 或 https:// 开头", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so readers in the same process see the new value before the broadcast below.
        prefs.edit().putString(KEY_CUSTOM_LYRICS_URL, url).apply();
        Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show();
        notifyLyricSourceChanged();
        finish();
    }

    private void notifyLyricSourceChanged() {
        try {
            // The broadcast carries only an action string and names no target package or
            // component.
            Intent intent = new Intent("com.ixmelia.limusic.LYRIC_SOURCE_CHANGED");
            sendBroadcast(intent);
        } catch (Exception e) {
            // 忽略
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press, so it closes the screen without
        // saving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
