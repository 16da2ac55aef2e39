/*
 * Shows the installed version, the last known update and the state of an update download, and lets
 * the user check, download, install or delete an update package. Update data, download bookkeeping
 * and install requests all go through the shared AppUpdateManager. The latest update info is kept
 * in one field, and every render path reads that field. Download progress comes from two sources:
 * a completion broadcast, and a one-second main-thread poll that runs while the activity is
 * resumed. Both feed updateDownloadSection, which can stop the poll, refresh the buttons and
 * trigger an automatic install when the auto-download extra was given.
 */
package com.ixmelia.limusic;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.ixmelia.limusic.update.AppUpdateInfo;
import com.ixmelia.limusic.update.AppUpdateManager;

import java.io.File;
import java.text.DateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

public class CheckUpdateActivity extends AppCompatActivity {
    /**
     * Boolean intent extra. When true, a download starts without a tap once a newer update is
     * known, and the installer opens after that download succeeds.
     */
    public static final String EXTRA_AUTO_START_DOWNLOAD = "auto_start_download";

    /**
     * Immutable snapshot of the installed package's version name, version code and build type,
     * built once in onCreate by resolveAppInfo.
     */
    private static final class AppInfo {
        final String versionName;
        final int versionCode;
        final String buildType;

        AppInfo(String versionName, int versionCode, String buildType) {
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.buildType = buildType;
        }
    }

    /**
     * Bound to the main looper, so each poll touches views on the UI thread.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * True while progressRunnable is scheduled. It guards against posting the runnable twice, and
     * the runnable checks it before rescheduling itself.
     */
    private boolean trackingProgress = false;

    private AppUpdateManager updateManager;
    private AppInfo appInfo;

    private TextView txtVersion;
    private TextView txtBuild;
    private TextView txtLastCheck;
    private TextView txtStatus;
    private TextView txtExtra;
    private TextView txtSize;
    private TextView txtReleaseTime;
    private TextView txtNotesTitle;
    private TextView txtNotes;
    private TextView txtDownloadStatus;
    private ProgressBar progressBar;
    private ProgressBar waitingSpinner;

    private AppCompatButton btnCheck;
    private AppCompatButton btnDownload;
    private AppCompatButton btnInstall;
    private AppCompatButton btnDelete;
    private AppCompatButton btnViewChangelog;

    /**
     * The most recent update info, from the manager's cache or from a manual check. Rendering,
     * download and install decisions all use it, and null means nothing is known yet.
     */
    private AppUpdateInfo latestInfo;

    /**
     * autoDownloadRequested comes from the intent. autoDownloadConsumed makes one request start at
     * most one download, and autoInstallTriggered makes one download open the installer at most
     * once.
     */
    private boolean autoDownloadRequested = false;
    private boolean autoDownloadConsumed = false;
    private boolean autoInstallTriggered = false;

    /**
     * Polls the manager once a second. updateDownloadSection may call stopProgressTracking and
     * clear trackingProgress, so the flag must be checked after that call; otherwise a finished
     * download would keep being polled.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateDownloadSection(updateManager.queryDownloadStatus());
            if (trackingProgress) {
                progressHandler.postDelayed(this, 1000L);
            }
        }
    };

    /**
     * Registered only between onResume and onPause. It lets a finished download refresh the screen
     * right away instead of waiting for the next poll.
     */
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // If the broadcast has no id, -1 is passed to the manager.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                updateManager.onDownloadCompleted(id);
                updateDownloadSection(updateManager.queryDownloadStatus());
            }
        }
    };

    /**
     * Order matters here. The auto-download flag is read before renderCachedUpdateInfo, which may
     * start a download, and the views are bound before any render method writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and before the layout is inflated.
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_update);
        autoDownloadRequested = getIntent().getBooleanExtra(EXTRA_AUTO_START_DOWNLOAD, false);

        updateManager = AppUpdateManager.getInstance(this);
        appInfo = resolveAppInfo();

        bindViews();
        renderBasicInfo();
        renderLastCheckTime();
        renderCachedUpdateInfo();
        // Shows a download that is already in progress or already finished, for example one
        // started in an earlier visit to this screen.
        updateDownloadSection(updateManager.queryDownloadStatus());
    }

    /**
     * Handles a new launch intent when an instance already exists. Only a true extra re-arms
     * auto-download, and clearing autoDownloadConsumed lets a second request start a fresh
     * download.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls see this intent instead of the one that created the
        // activity.
        setIntent(intent);
        if (intent.getBooleanExtra(EXTRA_AUTO_START_DOWNLOAD, false)) {
            autoDownloadRequested = true;
            autoDownloadConsumed = false;
            maybeAutoStartDownload();
        }
    }

    /**
     * Polling starts on every resume. The first status of NONE, SUCCESS or FAILED stops it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, filter);
        startProgressTrackingIfNeeded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered, so that exception is
        // swallowed here.
        try {
            unregisterReceiver(downloadReceiver);
        } catch (Exception ignored) {
        }
        stopProgressTracking();
    }

    private void bindViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtVersion = findViewById(R.id.txt_version);
        txtBuild = findViewById(R.id.txt_build);
        txtLastCheck = findViewById(R.id.txt_last_check);
        txtStatus = findViewById(R.id.txt_update_status);
        txtExtra = findViewById(R.id.txt_update_extra);
        txtSize = findViewById(R.id.txt_update_size);
        txtReleaseTime = findViewById(R.id.txt_update_release_time);
        txtNotesTitle = findViewById(R.id.txt_update_notes_title);
        txtNotes = findViewById(R.id.txt_update_notes);
        txtDownloadStatus = findViewById(R.id.txt_download_status);
        progressBar = findViewById(R.id.progress_update);
        waitingSpinner = findViewById(R.id.progress_waiting);

        btnCheck = findViewById(R.id.btn_check_update);
        btnDownload = findViewById(R.id.btn_download_update);
        btnInstall = findViewById(R.id.btn_install_update);
        btnDelete = findViewById(R.id.btn_delete_package);

        // startDownload(false) is the user path: it shows a toast when there is nothing newer to
        // download.
        btnCheck.setOnClickListener(v -> triggerManualCheck());
        btnDownload.setOnClickListener(v -> startDownload(false));
        btnInstall.setOnClickListener(v -> installDownloadedApk());
        // Deleting the package and then re-querying makes the download section and the install
        // buttons reflect that the file is gone.
        btnDelete.setOnClickListener(v -> {
            updateManager.clearDownloadedApk();
            Toast.makeText(this, R.string.about_update_toast_package_removed, Toast.LENGTH_SHORT).show();
            updateDownloadSection(updateManager.queryDownloadStatus());
        });

        btnViewChangelog = findViewById(R.id.btn_view_changelog);
        btnViewChangelog.setOnClickListener(v -> ChangelogActivity.start(this));
    }

    /**
     * Uses the format with a version code only when the code is positive; otherwise it falls back
     * to the name-only format.
     */
    private void renderBasicInfo() {
        if (appInfo == null) {
            txtVersion.setText(getString(R.string.about_version_format_simple, "unknown"));
            txtBuild.setText(getString(R.string.about_build_type_format, "unknown"));
            return;
        }
        if (appInfo.versionCode > 0) {
            txtVersion.setText(getString(R.string.about_version_format,
                    appInfo.versionName, appInfo.versionCode));
        } else {
            txtVersion.setText(getString(R.string.about_version_format_simple, appInfo.versionName));
        }
        txtBuild.setText(getString(R.string.about_build_type_format, appInfo.buildType));
    }

    private void renderLastCheckTime() {
        long lastChecked = updateManager.getLastCheckedAt();
        // A stored time of zero or less is shown as never checked. Other values are epoch
        // milliseconds, shown as a short date and time in the default locale.
        if (lastChecked <= 0) {
            txtLastCheck.setText(getString(R.string.about_last_check_prefix,
                    getString(R.string.about_last_check_never)));
        } else {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(
                    DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
            txtLastCheck.setText(getString(R.string.about_last_check_prefix,
                    dateFormat.format(lastChecked)));
        }
    }

    /**
     * A cached update replaces latestInfo only when one exists. Then the auto-download hook runs,
     * so a cached newer update can start the download right away.
     */
    private void renderCachedUpdateInfo() {
        AppUpdateInfo cached = updateManager.getCachedUpdate();
        if (cached != null) {
            latestInfo = cached;
        }
        renderUpdateInfo();
        maybeAutoStartDownload();
    }

    /**
     * Reads the version name and code from PackageManager and the build type from the debuggable
     * flag. Any failure keeps the defaults: version name "unknown", code 0, and "release". A
     * version read failure also shows a toast.
     */
    private AppInfo resolveAppInfo() {
        String versionName = "unknown";
        int versionCode = 0;
        String buildType = "release";
        try {
            PackageManager pm = getPackageManager();
            if (pm != null) {
                PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
                if (packageInfo != null) {
                    if (!TextUtils.isEmpty(packageInfo.versionName)) {
                        versionName = packageInfo.versionName;
                    }
                    // From API 28 the long version code is read and narrowed to int; older
                    // releases use the deprecated int field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        versionCode = (int) packageInfo.getLongVersionCode();
                    } else {
                        @SuppressWarnings("deprecation")
                        int legacy = packageInfo.versionCode;
                        versionCode = legacy;
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "无法读取版本信息：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // The build is labelled "debug" only when FLAG_DEBUGGABLE is set. Otherwise it stays
        // "release".
        try {
            ApplicationInfo info = getApplicationInfo();
            if (info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                buildType = "debug";
            }
        } catch (Exception ignored) {
        }

        // A code of zero or less is stored as 1. For example, when the version read fails, the
        // snapshot holds code 1.
        int effectiveCode = versionCode > 0 ? versionCode : 1;
        return new AppInfo(versionName, effectiveCode, buildType);
    }

    /**
     * Shows the detail rows only when latestInfo is newer than the installed app, as the manager
     * judges it. Each optional row is hidden when its value is empty or zero. The method ends by
     * refreshing the install buttons, which can delete a stale package.
     */
    private void renderUpdateInfo() {
        if (latestInfo == null || !updateManager.isUpdateNewer(latestInfo)) {
            txtStatus.setText(R.string.about_update_latest);
            txtExtra.setVisibility(View.GONE);
            txtSize.setVisibility(View.GONE);
            txtReleaseTime.setVisibility(View.GONE);
            txtNotesTitle.setVisibility(View.GONE);
            txtNotes.setVisibility(View.GONE);
            btnDownload.setVisibility(View.GONE);
        } else {
            // Whether the upgrade is mandatory is decided from the manager's current version code,
            // not from appInfo.
            boolean mustUpgrade = latestInfo.requiresMandatoryUpgrade(updateManager.getCurrentVersionCode());
            txtStatus.setText(mustUpgrade
                    ? getString(R.string.about_update_force, latestInfo.getVersionName())
                    : getString(R.string.about_update_available, latestInfo.getVersionName()));

            CharSequence extra = buildExtraLine();
            if (TextUtils.isEmpty(extra)) {
                txtExtra.setVisibility(View.GONE);
            } else {
                txtExtra.setVisibility(View.VISIBLE);
                txtExtra.setText(extra);
            }

            // The size row appears only for a positive byte count. Formatter turns, say, 5,242,880
            // bytes into a localized size string.
            txtSize.setVisibility(latestInfo.getApkSizeBytes() > 0 ? View.VISIBLE : View.GONE);
            if (latestInfo.getApkSizeBytes() > 0) {
                txtSize.setText(getString(R.string.about_update_size,
                        Formatter.formatFileSize(this, latestInfo.getApkSizeBytes())));
            }

            txtReleaseTime.setVisibility(!TextUtils.isEmpty(latestInfo.getPublishedAt())
                    ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(latestInfo.getPublishedAt())) {
                txtReleaseTime.setText(getString(R.string.about_update_release_time,
                        formatPublishedAt(latestInfo.getPublishedAt())));
            }

            // One bullet line per note, through formatReleaseNotes. An empty list hides both the
            // title and the body.
            List<String> notes = latestInfo.getReleaseNotes();
            if (notes.isEmpty()) {
                txtNotesTitle.setVisibility(View.GONE);
                txtNotes.setVisibility(View.GONE);
            } else {
                txtNotesTitle.setVisibility(View.VISIBLE);
                txtNotes.setVisibility(View.VISIBLE);
                txtNotes.setText(formatReleaseNotes(notes));
            }

            // Enabled here as well, because updateDownloadSection may have disabled it while an
            // earlier download was running.
            btnDownload.setVisibility(View.VISIBLE);
            btnDownload.setEnabled(true);
        }
        // Runs in both branches, so an out-of-date downloaded package is cleared even when there
        // is no longer any update.
        updateInstallButtonsVisibility();
    }

    /**
     * Returns null when there is no info or no channel, and the caller then hides the row.
     * Otherwise it returns the channel with a label prefix.
     */
    private CharSequence buildExtraLine() {
        if (latestInfo == null) {
            return null;
        }
        String channel = latestInfo.getChannel();
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        return "渠道：" + channel;
    }

    /**
     * Joins the notes as bullet lines with no trailing newline. ["a", "b"] becomes "• a\n• b", and
     * an empty list gives "".
     */
    static CharSequence formatReleaseNotes(List<String> notes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < notes.size(); i++) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append("• ").append(notes.get(i));
        }
        return builder.toString();
    }

    /**
     * Parses ISO-8601 text with an offset, moves it to the device time zone and formats it as
     * year-month-day hour:minute. Text that fails to parse is returned unchanged.
     */
    private String formatPublishedAt(String iso) {
        try {
            OffsetDateTime dateTime = OffsetDateTime.parse(iso);
            ZonedDateTime zoned = dateTime.atZoneSameInstant(ZoneId.systemDefault());
            return zoned.toOffsetDateTime()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.getDefault()));
        } catch (Exception e) {
            return iso;
        }
    }

    /**
     * The button stays disabled until one of the three callbacks runs. Every callback path calls
     * setCheckingState(false), so the button is always released.
     */
    private void triggerManualCheck() {
        setCheckingState(true);
        updateManager.checkForUpdates(true, new AppUpdateManager.UpdateCheckCallback() {
            @Override
            public void onUpdateAvailable(AppUpdateInfo info, boolean fromCache) {
                latestInfo = info;
                renderUpdateInfo();
                renderLastCheckTime();
                Toast.makeText(CheckUpdateActivity.this,
                        getString(R.string.about_update_available, info.getVersionName()),
                        Toast.LENGTH_SHORT).show();
                setCheckingState(false);
                maybeAutoStartDownload();
            }

            @Override
            public void onNoUpdate(AppUpdateInfo info, boolean fromCache) {
                latestInfo = info;
                renderUpdateInfo();
                renderLastCheckTime();
                // A result served from cache gets no toast, while a fresh "no update" result does.
                if (!fromCache) {
                    Toast.makeText(CheckUpdateActivity.this, R.string.about_update_latest,
                            Toast.LENGTH_SHORT).show();
                }
                setCheckingState(false);
            }

            @Override
            public void onError(String message, Throwable throwable) {
                Toast.makeText(CheckUpdateActivity.this, message, Toast.LENGTH_SHORT).show();
                setCheckingState(false);
            }
        });
    }

    /**
     * Toggles both the enabled state and the label, so a check in progress cannot be started
     * again.
     */
    private void setCheckingState(boolean checking) {
        btnCheck.setEnabled(!checking);
        btnCheck.setText(checking ? R.string.about_checking : R.string.about_check_update);
    }

    /**
     * The silent flag only suppresses the "already latest" toast when there is nothing to
     * download. A download that does start always shows its toast.
     */
    private void startDownload(boolean silent) {
        if (latestInfo == null || !updateManager.isUpdateNewer(latestInfo)) {
            if (!silent) {
                Toast.makeText(this, R.string.about_update_latest, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        try {
            // Reset before each new download, so the auto-install can fire again for this package.
            autoInstallTriggered = false;
            updateManager.startDownload(latestInfo);
            Toast.makeText(this, R.string.about_update_toast_download_started, Toast.LENGTH_SHORT).show();
            updateDownloadSection(updateManager.queryDownloadStatus());
            startProgressTrackingIfNeeded();
        } catch (IllegalStateException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks that the file exists, verifies the checksum when update info is known, and only then
     * asks the manager to open the installer. A failed checksum deletes the package, and a false
     * return or an exception shows the permission-denied toast.
     */
    private void installDownloadedApk() {
        File file = updateManager.getDownloadedApk();
        if (file == null || !file.exists()) {
            Toast.makeText(this, R.string.about_update_toast_missing_package, Toast.LENGTH_SHORT).show();
            updateDownloadSection(updateManager.queryDownloadStatus());
            return;
        }

        // When latestInfo is null, there is nothing to verify against and this step is skipped.
        if (latestInfo != null && !updateManager.verifyChecksum(latestInfo, file)) {
            updateManager.clearDownloadedApk();
            Toast.makeText(this, R.string.about_update_verify_failed, Toast.LENGTH_LONG).show();
            updateDownloadSection(updateManager.queryDownloadStatus());
            return;
        }

        try {
            boolean launchedInstaller = updateManager.requestInstall(this, file);
            if (!launchedInstaller) {
                Toast.makeText(this, R.string.about_install_permission_denied, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("CheckUpdateActivity", "安装更新时发生异常", e);
            Toast.makeText(this, R.string.about_install_permission_denied, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows install and delete only when a newer update exists and a package file is on disk. A
     * package is deleted when no newer update exists, or when its recorded version code is
     * positive and differs from the latest one (for example, downloaded 41 while the latest is
     * 42). A recorded code of 0 keeps the file.
     */
    private void updateInstallButtonsVisibility() {
        File apkFile = updateManager.getDownloadedApk();
        int downloadedVersionCode = updateManager.getDownloadedVersionCode();
        boolean hasApk = apkFile != null && apkFile.exists();

        boolean hasUpdate = latestInfo != null && updateManager.isUpdateNewer(latestInfo);
        if (!hasUpdate) {
            if (hasApk) {
                updateManager.clearDownloadedApk();
            }
            btnInstall.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            btnInstall.setEnabled(false);
            return;
        }

        boolean showInstall = hasApk;
        if (showInstall && downloadedVersionCode > 0 && downloadedVersionCode != latestInfo.getVersionCode()) {
            updateManager.clearDownloadedApk();
            showInstall = false;
        }

        btnInstall.setVisibility(showInstall ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(showInstall ? View.VISIBLE : View.GONE);
        btnInstall.setEnabled(showInstall);
    }

    /**
     * Central renderer for the download state. It runs on every poll, on every completion
     * broadcast and after every user action, so each case must be safe to repeat.
     */
    private void updateDownloadSection(AppUpdateManager.DownloadStatus status) {
        Log.d("CheckUpdateActivity", "download state=" + status.state
                + ", soFar=" + status.bytesSoFar
                + ", total=" + status.totalBytes
                + ", detail=" + status.detail);
        // PENDING and PAUSED render the same way, and in both states detail holds a
        // DownloadManager pause reason. FAILED reads detail as an error code.
        switch (status.state) {
            case NONE:
                progressBar.setVisibility(View.GONE);
                txtDownloadStatus.setVisibility(View.GONE);
                waitingSpinner.setVisibility(View.GONE);
                btnDownload.setEnabled(latestInfo != null && updateManager.isUpdateNewer(latestInfo));
                stopProgressTracking();
                updateInstallButtonsVisibility();
                break;
            case PENDING:
                progressBar.setVisibility(View.GONE);
                waitingSpinner.setVisibility(View.VISIBLE);
                txtDownloadStatus.setVisibility(View.VISIBLE);
                txtDownloadStatus.setText(getPendingReason(status.detail));
                btnDownload.setEnabled(false);
                startProgressTrackingIfNeeded();
                break;
            case RUNNING:
                progressBar.setVisibility(View.VISIBLE);
                waitingSpinner.setVisibility(View.GONE);
                // A negative byte count is treated as zero. When DownloadManager reports no total,
                // the size from the update info is used instead.
                long soFar = Math.max(0L, status.bytesSoFar);
                long total = status.totalBytes;
                // 总大小未知时，改用更新信息中的安装包大小
                if (total <= 0 && latestInfo != null && latestInfo.getApkSizeBytes() > 0) {
                    total = latestInfo.getApkSizeBytes();
                }
                if (total > 0) {
                    // Example: 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25
                    // percent. If soFar is above total, the percentage is capped at 100 and the
                    // shown byte count is capped at total.
                    int progress = (int) Math.min(100, (soFar * 100) / Math.max(1L, total));
                    progressBar.setIndeterminate(false);
                    progressBar.setMax(100);
                    progressBar.setProgress(progress);
                    txtDownloadStatus.setText(getString(R.string.about_update_download_progress,
                            Formatter.formatFileSize(this, Math.min(soFar, total)),
                            Formatter.formatFileSize(this, total),
                            progress));
                } else {
                    // With no total from either source, the bar spins without a percentage and
                    // only the bytes received so far are shown.
                    progressBar.setIndeterminate(true);
                    txtDownloadStatus.setText(getString(R.string.about_update_download_running_unknown,
                            Formatter.formatFileSize(this, soFar)));
                }
                txtDownloadStatus.setVisibility(View.VISIBLE);
                btnDownload.setEnabled(false);
                // Has no effect while tracking is already on, as it is when this call comes from
                // the poll itself.
                startProgressTrackingIfNeeded();
                break;
            case PAUSED:
                progressBar.setVisibility(View.GONE);
                waitingSpinner.setVisibility(View.VISIBLE);
                txtDownloadStatus.setVisibility(View.VISIBLE);
                txtDownloadStatus.setText(getPendingReason(status.detail));
                btnDownload.setEnabled(false);
                startProgressTrackingIfNeeded();
                break;
            // SUCCESS can arrive from the broadcast, from the poll and from onCreate. The install
            // buttons are refreshed before the auto-install, so any mismatched package is cleared
            // first.
            case SUCCESS:
                progressBar.setVisibility(View.GONE);
                waitingSpinner.setVisibility(View.GONE);
                txtDownloadStatus.setVisibility(View.VISIBLE);
                txtDownloadStatus.setText(R.string.about_update_download_success);
                btnDownload.setEnabled(false);
                stopProgressTracking();
                updateInstallButtonsVisibility();
                tryAutoInstallAfterDownload();
                break;
            case FAILED:
                progressBar.setVisibility(View.GONE);
                waitingSpinner.setVisibility(View.GONE);
                txtDownloadStatus.setVisibility(View.VISIBLE);
                txtDownloadStatus.setText(getString(R.string.about_update_download_failed,
                        translateDownloadFailure(status.detail)));
                // The download button is enabled again only while a newer update is known, so the
                // user can retry.
                btnDownload.setEnabled(latestInfo != null && updateManager.isUpdateNewer(latestInfo));
                stopProgressTracking();
                updateInstallButtonsVisibility();
                break;
        }
    }

    /**
     * Maps DownloadManager error codes to short messages. Any code not listed, including HTTP
     * status codes, gets the generic message.
     */
    private String translateDownloadFailure(int errorCode) {
        switch (errorCode) {
            case DownloadManager.ERROR_FILE_ERROR:
                return "文件系统错误";
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                return "服务器响应异常";
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                return "空间不足";
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                return "重定向过多";
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                return "网络数据错误";
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                return "找不到存储设备";
            case DownloadManager.ERROR_CANNOT_RESUME:
                return "下载被中断，无法恢复";
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                return "文件已存在";
            default:
                return "未知错误";
        }
    }

    /**
     * PAUSED_UNKNOWN and any reason not listed share the default text.
     */
    private String getPendingReason(int reason) {
        switch (reason) {
            case DownloadManager.PAUSED_WAITING_TO_RETRY:
                return getString(R.string.about_update_pending_retry);
            case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                return getString(R.string.about_update_pending_waiting_network);
            case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                return getString(R.string.about_update_pending_wifi_only);
            case DownloadManager.PAUSED_UNKNOWN:
            default:
                return getString(R.string.about_update_pending_default);
        }
    }

    /**
     * Posts immediately rather than delayed, so the first refresh happens on the next main-loop
     * turn.
     */
    private void startProgressTrackingIfNeeded() {
        if (trackingProgress) {
            return;
        }
        trackingProgress = true;
        progressHandler.post(progressRunnable);
    }

    /**
     * Removes any queued run, so no refresh happens after a pause or after a terminal state.
     */
    private void stopProgressTracking() {
        trackingProgress = false;
        progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Does nothing unless auto-download was requested, and opens the installer at most once per
     * download, because SUCCESS is reported repeatedly.
     */
    private void tryAutoInstallAfterDownload() {
        if (!autoDownloadRequested) {
            return;
        }
        if (autoInstallTriggered) {
            return;
        }
        File apkFile = updateManager.getDownloadedApk();
        if (apkFile != null && apkFile.exists()) {
            autoInstallTriggered = true;
            installDownloadedApk();
        }
    }

    /**
     * Runs after cached info is loaded, after a new intent and after a manual check finds an
     * update. A request is marked consumed only once a newer update exists, so an early call does
     * not use it up.
     */
    private void maybeAutoStartDownload() {
        if (!autoDownloadRequested || autoDownloadConsumed) {
            return;
        }
        if (latestInfo == null || !updateManager.isUpdateNewer(latestInfo)) {
            return;
        }
        autoDownloadConsumed = true;
        startDownload(true);
    }

    /**
     * The Up arrow enabled in bindViews behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
