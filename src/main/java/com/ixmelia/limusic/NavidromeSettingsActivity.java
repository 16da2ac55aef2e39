/*
 * Edits the music server address, port, user name and password. They are stored in their own
 * SharedPreferences file under the public keys declared here, which SettingsMainActivity also
 * reads to describe the server. Both testing and saving go through readFields, so neither runs
 * unless all four fields are filled. Testing pings the server on a new thread with the typed
 * values and posts the outcome back to the main thread. Saving writes the four values in one edit.
 */
package com.ixmelia.limusic;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmelia.limusic.api.SubsonicClient;
import com.ixmelia.limusic.databinding.ActivityNavidromeSettingsBinding;

/**
 * 服务器设置页面
 * 服务器地址、端口、用户名、密码；测试连接（Subsonic ping）与保存。MusicRepository 读取这里保存的值。
 */
public class NavidromeSettingsActivity extends AppCompatActivity {

    /**
     * Public so other screens read the same file and keys. The port is kept as a string and is
     * never checked to be a number.
     */
    public static final String PREFS = "navidrome_prefs";
    public static final String KEY_URL = "server_url";
    public static final String KEY_PORT = "server_port";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";

    private ActivityNavidromeSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        binding = ActivityNavidromeSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
        binding.serverUrl.setText(sp.getString(KEY_URL, ""));
        binding.serverPort.setText(sp.getString(KEY_PORT, ""));
        binding.username.setText(sp.getString(KEY_USERNAME, ""));
        binding.password.setText(sp.getString(KEY_PASSWORD, ""));

        binding.testButton.setOnClickListener(v -> testConnection());
        binding.saveButton.setOnClickListener(v -> save());
    }

    /** The four fields, trimmed (the password as typed), or null after telling the user one is empty. */
    private String[] readFields() {
        String[] fields = {
                String.valueOf(binding.serverUrl.getText()).trim(),
                String.valueOf(binding.serverPort.getText()).trim(),
                String.valueOf(binding.username.getText()).trim(),
                String.valueOf(binding.password.getText())
        };
        // The first empty field stops the check with a single toast. A password of only spaces
        // passes, since it is not trimmed.
        for (String s : fields) {
            if (s.isEmpty()) {
                Toast.makeText(this, R.string.settings_empty_fields, Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        return fields;
    }

    private void testConnection() {
        String[] fields = readFields();
        if (fields == null) return;
        Toast.makeText(this, R.string.settings_testing, Toast.LENGTH_SHORT).show();
        // Disabled until the result is posted, so repeated taps cannot start parallel pings.
        binding.testButton.setEnabled(false);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String error = null;
            try {
                // Uses the typed values rather than the saved ones, so a setting can be tried
                // before saving. Any exception from construction or from ping counts as a failure.
                new SubsonicClient(fields[0], fields[1], fields[2], fields[3]).ping();
            } catch (Exception e) {
                error = e.getMessage();
            }
            // Built on the worker thread. The failure text is the exception message after a
            // full-width colon, so a null message reads as null.
            String result = error == null
                    ? getString(R.string.settings_test_success)
                    : getString(R.string.settings_test_failed) + "：" + error;
            mainHandler.post(() -> {
                binding.testButton.setEnabled(true);
                Toast.makeText(this, result, Toast.LENGTH_LONG).show();
            });
        }).start();
    }

    private void save() {
        String[] fields = readFields();
        if (fields == null) return;
        // Written in one apply, so the four values replace the old ones together.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                .putString(KEY_URL, fields[0])
                .putString(KEY_PORT, fields[1])
                .putString(KEY_USERNAME, fields[2])
                .putString(KEY_PASSWORD, fields[3])
                .apply();
        Toast.makeText(this, R.string.settings_saved, Toast.LENGTH_SHORT).show();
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
