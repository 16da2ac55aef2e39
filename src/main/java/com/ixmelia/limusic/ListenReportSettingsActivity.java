/*
 * Edits the listen reporting settings stored under ListenReporter's preference file and keys,
 * which ListenReporter's sync reads. onCreate fills the form from storage. Saving writes every
 * field back in one edit. Testing checks the typed address and account against the service on a
 * new thread without saving anything, then posts back to the main thread to re-enable the button
 * and show the outcome.
 */
package com.ixmelia.limusic;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmelia.limusic.api.ListenReporter;
import com.ixmelia.limusic.databinding.ActivityListenReportSettingsBinding;

/**
 * 听歌上报设置：开关、服务地址、设备名、账号、允许不安全连接；测试账号并保存。
 * ListenReporter 读取这里保存的值。
 */
public class ListenReportSettingsActivity extends AppCompatActivity {

    private ActivityListenReportSettingsBinding binding;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        binding = ActivityListenReportSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        loadSettings();
        binding.testButton.setOnClickListener(v -> testAccount());
        binding.saveButton.setOnClickListener(v -> saveSettings());
    }

    private void loadSettings() {
        // The defaults match the ones ListenReporter's sync reads: reporting off, insecure
        // connections off and empty text fields.
        SharedPreferences sp = getSharedPreferences(ListenReporter.PREFS, MODE_PRIVATE);
        binding.switchEnable.setChecked(sp.getBoolean(ListenReporter.KEY_ENABLED, false));
        binding.baseUrl.setText(sp.getString(ListenReporter.KEY_BASE_URL, ""));
        binding.deviceName.setText(sp.getString(ListenReporter.KEY_DEVICE_NAME, ""));
        binding.username.setText(sp.getString(ListenReporter.KEY_USERNAME, ""));
        binding.password.setText(sp.getString(ListenReporter.KEY_PASSWORD, ""));
        binding.switchInsecure.setChecked(sp.getBoolean(ListenReporter.KEY_ALLOW_INSECURE, false));
    }

    private void saveSettings() {
        // Text fields are trimmed through text(), but the password is stored exactly as typed, so
        // spaces at its ends stay part of it. The address is saved without the scheme check that
        // testing applies.
        getSharedPreferences(ListenReporter.PREFS, MODE_PRIVATE).edit()
                .putBoolean(ListenReporter.KEY_ENABLED, binding.switchEnable.isChecked())
                .putString(ListenReporter.KEY_BASE_URL, text(binding.baseUrl.getText()))
                .putString(ListenReporter.KEY_DEVICE_NAME, text(binding.deviceName.getText()))
                .putString(ListenReporter.KEY_USERNAME, text(binding.username.getText()))
                .putString(ListenReporter.KEY_PASSWORD, String.valueOf(binding.password.getText()))
                .putBoolean(ListenReporter.KEY_ALLOW_INSECURE, binding.switchInsecure.isChecked())
                .apply();
        Toast.makeText(this, "设置已保存", Toast.LENGTH_SHORT).show();
    }

    /** Checks the entered account against the service (not yet saved values) off the UI thread. */
    private void testAccount() {
        String baseUrl = text(binding.baseUrl.getText());
        if (!baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
            Toast.makeText(this, "请填写以 http:// 或 https:// 开头的服务地址", Toast.LENGTH_SHORT).show();
            return;
        }
        String username = text(binding.username.getText());
        String password = String.valueOf(binding.password.getText());
        boolean insecure = binding.switchInsecure.isChecked();
        // Disabled until the result is posted back, so this button runs one test at a time.
        binding.testButton.setEnabled(false);
        Toast.makeText(this, "正在测试…", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            String message;
            try {
                // The status is mapped to a message: 200 means the account is valid, 401 or 403
                // means wrong credentials, and anything else is shown by number, e.g. 500 gives
                // 服务已响应，但返回 HTTP 500. An exception means the service did not answer at all.
                int code = ListenReporter.checkAccount(baseUrl, username, password, insecure);
                if (code == 200) {
                    message = "连接成功，账号有效";
                } else if (code == 401 || code == 403) {
                    message = "服务已响应，但用户名或密码错误";
                } else {
                    message = "服务已响应，但返回 HTTP " + code;
                }
            } catch (Exception e) {
                message = "连接失败：服务无响应（" + e.getMessage() + "）";
            }
            // A final copy for the lambda, since message is assigned in several branches.
            String shown = message;
            mainHandler.post(() -> {
                binding.testButton.setEnabled(true);
                Toast.makeText(this, shown, Toast.LENGTH_LONG).show();
            });
        }).start();
    }

    private static String text(CharSequence value) {
        // A null or empty value becomes an empty string, so callers never get null; otherwise the
        // value is trimmed, e.g. "  name " becomes "name".
        return TextUtils.isEmpty(value) ? "" : value.toString().trim();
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
