/*
 * Serves as the settings home: its rows open other settings screens, and three quick switches edit
 * player preferences shared with other screens. onCreate binds the rows, then gates the startup
 * checks on the legal agreement. If the agreement is already accepted, or once it is accepted in
 * the dialog, the screen looks for a startup notification and for an app update; declining closes
 * the screen. onResume refreshes the version and server lines and rebinds the quick switches so
 * values changed elsewhere show. The update prompt reads and writes a skipped version code in its
 * own preferences file; a mandatory update cannot be skipped or cancelled, and closing it finishes
 * the activity.
 */
package com.ixmelia.limusic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.ixmelia.limusic.databinding.DialogUpdatePromptBinding;
import com.ixmelia.limusic.legal.LegalAgreementManager;
import com.ixmelia.limusic.local.ui.LocalMusicActivity;
import com.ixmelia.limusic.local.ui.LocalMusicSettingsActivity;
import com.ixmelia.limusic.notification.AppNotificationManager;
import com.ixmelia.limusic.notification.NotificationDialogHelper;
import com.ixmelia.limusic.notification.NotificationItem;
import com.ixmelia.limusic.update.AppUpdateInfo;
import com.ixmelia.limusic.update.AppUpdateManager;

import java.util.List;

/**
 * 启动页：设置主页。首次启动先征得协议同意，随后检查启动通知与更新；
 * 各入口打开对应的设置页面。
 */
public class SettingsMainActivity extends AppCompatActivity {

    /**
     * The shared player preferences file that the quick switches read and write.
     */
    private static final String PREFS = "player_prefs";
    // The version the user chose to skip; the automatic update check does not prompt it again.
    private static final String UPDATE_PREFS = "app_update_prefs";
    private static final String KEY_SKIPPED_VERSION = "skipped_version_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Each row just starts its screen; no extras are passed and no result is awaited.
        bindEntry(R.id.entry_server, NavidromeSettingsActivity.class);
        bindEntry(R.id.nav_local_music, LocalMusicActivity.class);
        bindEntry(R.id.entry_local_music, LocalMusicSettingsActivity.class);
        bindEntry(R.id.entry_sync, SyncSettingsActivity.class);
        bindEntry(R.id.entry_appearance, AppearanceSettingsActivity.class);
        bindEntry(R.id.entry_audio_processing, AudioProcessingSettingsActivity.class);
        bindEntry(R.id.entry_lyrics, LyricsSettingsActivity.class);
        bindEntry(R.id.entry_visualizer, VisualizerSettingsActivity.class);
        bindEntry(R.id.entry_performance, PerformanceSettingsActivity.class);
        bindEntry(R.id.entry_about, AboutActivity.class);

        // The notification and update checks start only after the agreement is accepted, either
        // earlier or from the dialog.
        if (LegalAgreementManager.hasAccepted(this)) {
            checkStartupNotification();
            checkForUpdate();
        } else {
            LegalAgreementManager.showAgreementDialogIfNeeded(this,
                    new LegalAgreementManager.DecisionListener() {
                        @Override
                        public void onAgreed() {
                            checkStartupNotification();
                            checkForUpdate();
                        }

                        @Override
                        public void onDeclined() {
                            Toast.makeText(SettingsMainActivity.this,
                                    R.string.legal_dialog_decline_toast, Toast.LENGTH_SHORT).show();
                            // Declining the agreement closes this screen without running either
                            // check.
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on return, so a version or server saved on another screen shows at once.
        ((TextView) findViewById(R.id.txt_about_version)).setText(getVersionText());
        ((TextView) findViewById(R.id.txt_server_desc)).setText(getServerText());
        // The same player_prefs keys, defaults and broadcasts as the Appearance, Performance and
        // Lyrics screens; bound on every show, so a change made there shows on return.
        bindQuickSwitch(R.id.quick_bg_blur, R.id.switch_quick_bg_blur, R.id.txt_quick_bg_blur_desc,
                "bg_blur_enabled", true, "播放页背景使用封面模糊",
                new Intent("com.ixmelia.limusic.UI_SETTINGS_CHANGED"));
        // The low power switch sends two broadcasts in order: first the UI change tagged
        // what=low_power, then a playback state change.
        bindQuickSwitch(R.id.quick_low_power, R.id.switch_quick_low_power, R.id.txt_quick_low_power_desc,
                "low_power_mode_enabled", false, "限制动画与刷新频率以节省电量",
                new Intent("com.ixmelia.limusic.UI_SETTINGS_CHANGED").putExtra("what", "low_power"),
                new Intent("com.ixmelia.limusic.PLAYBACK_STATE_CHANGED"));
        bindQuickSwitch(R.id.quick_lyric_smooth, R.id.switch_quick_lyric_smooth,
                R.id.txt_quick_lyric_smooth_desc, "lyric_smooth_enabled", true, "歌词切换时平滑滚动",
                new Intent("com.ixmelia.limusic.LYRIC_SETTINGS_CHANGED"));
    }

    private void bindEntry(int rowId, Class<?> screen) {
        findViewById(rowId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    /**
     * Called on every onResume, so it must leave the switch showing the stored value without
     * acting as a user change.
     */
    private void bindQuickSwitch(int rowId, int switchId, int descId, String key, boolean def,
                                 String desc, Intent... broadcasts) {
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
        SwitchCompat sw = findViewById(switchId);
        ((TextView) findViewById(descId)).setText(desc);
        // The listener is removed before setChecked. Otherwise restoring the stored value would
        // write it back and fire the broadcasts on every resume.
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(sp.getBoolean(key, def));
        sw.setOnCheckedChangeListener((v, checked) -> {
            // Saved before the broadcasts go out, so a receiver that reads the preference on
            // arrival sees the new value.
            sp.edit().putBoolean(key, checked).apply();
            for (Intent broadcast : broadcasts) {
                sendBroadcast(broadcast);
            }
        });
        // Tapping anywhere on the row toggles the switch through performClick, which runs the
        // listener above.
        findViewById(rowId).setOnClickListener(v -> sw.performClick());
    }

    private void checkStartupNotification() {
        AppNotificationManager manager = AppNotificationManager.getInstance(this);
        manager.checkForStartupNotification(new AppNotificationManager.StartupNotificationCallback() {
            @Override
            public void onNotificationAvailable(@NonNull NotificationItem notification) {
                NotificationDialogHelper.showNotificationDialog(SettingsMainActivity.this, notification,
                        new NotificationDialogHelper.NotificationDialogListener() {
                            @Override
                            public void onDismissClicked(NotificationItem item) {
                                // Only a dismissal is reported back to the manager, by the
                                // notification's id; OK records nothing here.
                                manager.dismissNotification(item.getId());
                            }

                            @Override
                            public void onOkClicked(NotificationItem item) {
                            }
                        });
            }

            @Override
            public void onNoNotification() {
            }
        });
    }

    /** The automatic check; a newer version shows the update prompt unless it was skipped. */
    private void checkForUpdate() {
        AppUpdateManager manager = AppUpdateManager.getInstance(this);
        manager.checkForUpdates(false, new AppUpdateManager.UpdateCheckCallback() {
            @Override
            public void onUpdateAvailable(AppUpdateInfo info, boolean fromCache) {
                // Whether the update is mandatory is judged against the installed version code,
                // and a mandatory update overrides any skip.
                boolean mandatory = info.requiresMandatoryUpgrade(manager.getCurrentVersionCode());
                int skipped = getSharedPreferences(UPDATE_PREFS, MODE_PRIVATE)
                        .getInt(KEY_SKIPPED_VERSION, 0);
                // The skipped code defaults to 0, so when nothing has been skipped any update with
                // a nonzero code prompts. For example, a skipped 42 hides a non-mandatory 42, but
                // a later 43 prompts again.
                if (mandatory || skipped != info.getVersionCode()) {
                    showUpdatePrompt(info, mandatory);
                }
            }

            @Override
            public void onNoUpdate(AppUpdateInfo info, boolean fromCache) {
            }

            @Override
            public void onError(String message, Throwable throwable) {
            }
        });
    }

    /** A mandatory update offers only update and close; close closes the app. */
    private void showUpdatePrompt(AppUpdateInfo info, boolean mandatory) {
        // The update check can answer after the screen has started closing; no dialog is shown
        // then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        DialogUpdatePromptBinding binding = DialogUpdatePromptBinding.inflate(getLayoutInflater());
        // A mandatory dialog cannot be cancelled with back or an outside tap, which leaves update
        // or close as the only ways out.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(binding.getRoot())
                .setCancelable(!mandatory)
                .create();
        binding.txtUpdateTitle.setText(mandatory
                ? R.string.update_prompt_force_title : R.string.update_prompt_title);
        binding.txtUpdateSummary.setText(mandatory
                ? getString(R.string.update_prompt_force_message, info.getVersionName())
                : getString(R.string.about_version_format_simple, info.getVersionName()));
        // The size line is shown only for a positive size, though its text is formatted either
        // way.
        binding.txtUpdateSize.setVisibility(info.getApkSizeBytes() > 0 ? View.VISIBLE : View.GONE);
        binding.txtUpdateSize.setText(getString(R.string.update_prompt_size,
                Formatter.formatFileSize(this, info.getApkSizeBytes())));
        List<String> notes = info.getReleaseNotes();
        // An empty notes list shows a placeholder instead of an empty formatted list.
        binding.txtUpdateNotes.setText(notes.isEmpty() ? getString(R.string.update_prompt_notes_empty)
                : CheckUpdateActivity.formatReleaseNotes(notes));

        binding.btnUpdateNow.setOnClickListener(v -> {
            // A mandatory prompt stays, so coming back without updating finds it again.
            if (!mandatory) {
                dialog.dismiss();
            }
            startActivity(new Intent(this, CheckUpdateActivity.class)
                    .putExtra(CheckUpdateActivity.EXTRA_AUTO_START_DOWNLOAD, true));
        });
        // Hidden for mandatory updates, which cannot be skipped.
        binding.btnSkipVersion.setVisibility(mandatory ? View.GONE : View.VISIBLE);
        binding.btnSkipVersion.setOnClickListener(v -> {
            getSharedPreferences(UPDATE_PREFS, MODE_PRIVATE).edit()
                    .putInt(KEY_SKIPPED_VERSION, info.getVersionCode()).apply();
            Toast.makeText(this, R.string.update_prompt_skip_toast, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        binding.btnIgnoreOnce.setText(mandatory
                ? R.string.update_prompt_action_close : R.string.update_prompt_action_ignore);
        binding.btnIgnoreOnce.setOnClickListener(v -> {
            dialog.dismiss();
            if (mandatory) {
                // Closing a mandatory prompt finishes this activity instead of leaving it usable.
                finish();
            } else {
                Toast.makeText(this, R.string.update_prompt_ignore_toast, Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    private String getVersionText() {
        try {
            // If the package info cannot be found, the version is shown as unknown.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return getString(R.string.about_version_format_simple, name);
        } catch (PackageManager.NameNotFoundException e) {
            return getString(R.string.about_version_format_simple, "unknown");
        }
    }

    /**
     * Returns the no-server message when no URL is saved. Otherwise it returns the URL, followed
     * by a colon and the port when one is saved, e.g. port 4533 gives the URL followed by :4533.
     */
    private String getServerText() {
        SharedPreferences sp = getSharedPreferences(NavidromeSettingsActivity.PREFS, MODE_PRIVATE);
        String url = sp.getString(NavidromeSettingsActivity.KEY_URL, "");
        String port = sp.getString(NavidromeSettingsActivity.KEY_PORT, "");
        if (url.isEmpty()) {
            return getString(R.string.error_no_server);
        }
        return port.isEmpty() ? url : url + ":" + port;
    }
}
