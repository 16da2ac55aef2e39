/*
 * Shows how many listen records are still waiting to be reported, lets the user start a manual
 * sync of them, and links to the library sync and listen report settings screens. The pending
 * count is read off the UI thread on a single-thread executor and written back through
 * runOnUiThread. It is refreshed on create, on every resume, on each queue-changed broadcast and
 * after a sync completes. A manual sync sets listenSyncing, shows a progress bar fed by the
 * reporter's progress callbacks, and on completion restores the button and turns the SyncResult
 * into a status line and a toast. The queue receiver is registered only between onResume and
 * onPause, and onDestroy shuts the executor down so later refresh requests do nothing.
 */
package com.ixmelia.limusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixmelia.limusic.api.ListenReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class SyncSettingsActivity extends AppCompatActivity {

    /**
     * A single worker, so pending-count reads run one at a time, in the order they were asked for,
     * off the UI thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * True from the moment a manual sync is accepted until onCompleted runs. It stops a second
     * sync from starting and keeps updateListenPendingSummary from hiding the status line
     * mid-sync. It is atomic so the check-and-set in triggerManualListenSync is one step and the
     * reporter's callback can clear it.
     */
    private final AtomicBoolean listenSyncing = new AtomicBoolean(false);

    private TextView txtListenPending;
    private Button btnListenSync;
    private ProgressBar progressListenSync;
    private TextView txtListenStatus;
    private TextView txtListenSyncProgress;

    /**
     * Tracks whether listenQueueReceiver is currently registered, so onResume never registers it
     * twice and onPause and onDestroy only unregister it once.
     */
    private boolean listenReceiverRegistered = false;
    private final BroadcastReceiver listenQueueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // Only the queue-changed action triggers a refresh. The filter used in onResume
            // already limits deliveries to that action, so this is a second guard.
            if (ListenReporter.ACTION_QUEUE_CHANGED.equals(intent.getAction())) {
                updateListenPendingSummary();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // initViews must run first, because setupListeners and updateListenPendingSummary read the
        // view fields it fills. Both still cope with a view the layout lacks.
        initViews();
        setupListeners();
        updateListenPendingSummary();
    }

    private void initViews() {
        txtListenPending = findViewById(R.id.txt_listen_pending);
        txtListenStatus = findViewById(R.id.txt_listen_status);
        progressListenSync = findViewById(R.id.progress_listen_sync);
        txtListenSyncProgress = findViewById(R.id.txt_listen_sync_progress);
        btnListenSync = findViewById(R.id.btn_listen_sync);
        // The status line, progress bar and progress text start hidden and are shown only by a
        // sync run or its result.
        if (txtListenStatus != null) txtListenStatus.setVisibility(View.GONE);
        if (progressListenSync != null) progressListenSync.setVisibility(View.GONE);
        if (txtListenSyncProgress != null) txtListenSyncProgress.setVisibility(View.GONE);
    }

    private void setupListeners() {
        findViewById(R.id.item_sync_library).setOnClickListener(v -> {
             Intent intent = new Intent(SyncSettingsActivity.this, LibrarySyncActivity.class);
            startActivity(intent);
        });

        findViewById(R.id.item_listen_report_settings).setOnClickListener(v -> {
            Intent intent = new Intent(SyncSettingsActivity.this, ListenReportSettingsActivity.class);
            startActivity(intent);
        });

        // Without this button in the layout no manual sync can be started at all.
        if (btnListenSync != null) {
            btnListenSync.setOnClickListener(v -> triggerManualListenSync());
        }
    }

    /**
     * Reads the pending count on the executor and posts the label update to the UI thread. The
     * status line is hidden only when nothing is pending and no sync is running, so it stays up
     * while records remain. Once onDestroy has shut the executor down (a sync that finishes after
     * the screen closed), there is nothing to refresh.
     */
    private void updateListenPendingSummary() {
        if (txtListenPending == null || executor.isShutdown()) return;
        executor.execute(() -> {
            int count = ListenReporter.getInstance(SyncSettingsActivity.this).getPendingCount();
            runOnUiThread(() -> {
                if (txtListenPending != null) {
                    txtListenPending.setText("本地未同步：" + count + " 条");
                    if (count == 0 && !listenSyncing.get()) {
                        if (txtListenStatus != null) {
                            txtListenStatus.setVisibility(View.GONE);
                        }
                    }
                }
            });
        });
    }

    private void triggerManualListenSync() {
        if (btnListenSync == null) return;
        // Only the caller that moves the flag from false to true goes on. A second tap while a
        // sync is running returns here, so at most one syncPendingWithProgress call from this
        // screen is in flight.
        if (!listenSyncing.compareAndSet(false, true)) return;

        btnListenSync.setEnabled(false);
        btnListenSync.setText("同步中…");
        // An earlier result line is hidden so it does not sit next to the new run's progress.
        if (txtListenStatus != null) {
            txtListenStatus.setVisibility(View.GONE);
        }
        if (progressListenSync != null) {
            // Reset to 0 so the previous run's final percentage does not flash before the first
            // progress callback.
            progressListenSync.setProgress(0);
            progressListenSync.setVisibility(View.VISIBLE);
        }
        if (txtListenSyncProgress != null) {
            txtListenSyncProgress.setText("正在准备同步…");
            txtListenSyncProgress.setVisibility(View.VISIBLE);
        }

        ListenReporter.getInstance(SyncSettingsActivity.this).syncPendingWithProgress(new ListenReporter.SyncProgressCallback() {
            @Override
            public void onProgress(int processed, int total, int successCount, int failedCount) {
                // Views are only touched inside runOnUiThread, which runs at once when already on
                // the UI thread and posts the work otherwise.
                runOnUiThread(() -> {
                    if (progressListenSync != null) {
                        // An integer percentage rounded down: 3 of 8 processed gives 300 / 8 = 37.
                        // A total of 0 maps to 0 instead of dividing by zero.
                        int progress = total > 0 ? (processed * 100 / total) : 0;
                        progressListenSync.setProgress(progress);
                    }
                    if (txtListenSyncProgress != null) {
                        String progressText = "已同步 " + processed + "/" + total + " 条";
                        // The failure note is appended only when the failed count is nonzero.
                        if (failedCount > 0) {
                            progressText += "（失败 " + failedCount + " 条）";
                        }
                        txtListenSyncProgress.setText(progressText);
                    }
                });
            }

            @Override
            public void onCompleted(ListenReporter.SyncResult result) {
                // Cleared before the UI work is posted, so the count refresh queued inside that
                // post already sees no sync running.
                listenSyncing.set(false);
                runOnUiThread(() -> {
                    if (btnListenSync != null) {
                        btnListenSync.setEnabled(true);
                        btnListenSync.setText("手动同步");
                    }
                    if (progressListenSync != null) {
                        progressListenSync.setVisibility(View.GONE);
                    }
                    if (txtListenSyncProgress != null) {
                        txtListenSyncProgress.setVisibility(View.GONE);
                    }
                    // Order matters here. The status line is set first, then the count refresh is
                    // queued, and that refresh hides the line again if the count read back is 0.
                    applyListenSyncResult(result);
                    updateListenPendingSummary();
                    showSyncCompletedToast(result);
                });
            }
        });
    }

    private void showSyncCompletedToast(ListenReporter.SyncResult result) {
        // A null result gives no toast, while applyListenSyncResult hides the status line for it.
        if (result == null) return;
        String message;
        // busy is checked before skipped, so a result with both flags set reports busy.
        if (result.busy) {
            message = "同步任务正在执行，请稍候";
        } else if (result.skipped) {
            // A skipped run shows the reporter's own message when it has one, and a generic
            // skipped text otherwise.
            message = !TextUtils.isEmpty(result.message) ? result.message : "已跳过同步";
        } else {
            StringBuilder msgBuilder = new StringBuilder("手动同步完成");
            // Counts are listed only when nonzero and are joined by a comma. Sent 5 and failed 2
            // gives the completed text followed by both counts. Sent 0, failed 0 and remaining 0
            // adds the no-records note. Sent 0, failed 0 and remaining 3 leaves just the completed
            // text.
            if (result.sent > 0 || result.failed > 0) {
                msgBuilder.append("：");
                if (result.sent > 0) {
                    msgBuilder.append("成功 ").append(result.sent).append(" 条");
                }
                if (result.failed > 0) {
                    if (result.sent > 0) msgBuilder.append("，");
                    msgBuilder.append("失败 ").append(result.failed).append(" 条");
                }
            } else if (result.remaining == 0) {
                msgBuilder.append("，无待同步记录");
            }
            message = msgBuilder.toString();
        }
        Toast.makeText(SyncSettingsActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    private void applyListenSyncResult(ListenReporter.SyncResult result) {
        // With no status view there is nothing to show, so the result is ignored here.
        if (txtListenStatus == null) return;
        String text;
        if (result == null) {
            text = "";
        } else if (result.busy) {
            text = "同步任务正在执行中…";
        } else if (result.skipped) {
            text = !TextUtils.isEmpty(result.message) ? result.message : "已跳过同步";
        } else {
            // Nonzero sent, failed and remaining counts are joined in that order, and a nonempty
            // message is added in parentheses. For example, sent 3, remaining 2 and message m
            // gives the sent part, the remaining part and (m). With all three counts at zero, the
            // message itself, or a no-records text, becomes the whole line.
            StringBuilder sb = new StringBuilder();
            if (result.sent > 0) {
                sb.append("已发送 ").append(result.sent).append(" 条");
            }
            if (result.failed > 0) {
                if (sb.length() > 0) sb.append("、");
                sb.append("失败 ").append(result.failed).append(" 条");
            }
            if (result.remaining > 0) {
                if (sb.length() > 0) sb.append("、");
                sb.append("剩余 ").append(result.remaining).append(" 条");
            }
            if (sb.length() == 0) {
                sb.append(TextUtils.isEmpty(result.message) ? "无待同步记录" : result.message);
            } else if (!TextUtils.isEmpty(result.message)) {
                sb.append("（").append(result.message).append("）");
            }
            text = sb.toString();
        }
        // Empty text comes only from a null result, since every other branch yields text. The line
        // is then hidden rather than left as a blank row.
        if (TextUtils.isEmpty(text)) {
            txtListenStatus.setVisibility(View.GONE);
        } else {
            txtListenStatus.setText(text);
            txtListenStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume catches queue changes made while the screen was paused and not
        // receiving broadcasts.
        updateListenPendingSummary();

        // If registerReceiver throws, the flag stays false and the next resume tries again.
        if (!listenReceiverRegistered) {
            try {
                IntentFilter filter = new IntentFilter(ListenReporter.ACTION_QUEUE_CHANGED);
                registerReceiver(listenQueueReceiver, filter);
                listenReceiverRegistered = true;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering on pause means queue broadcasts are handled only while the screen is in
        // the foreground. The flag is cleared even if unregister throws.
        if (listenReceiverRegistered) {
            try {
                unregisterReceiver(listenQueueReceiver);
            } catch (Exception ignored) {
            }
            listenReceiverRegistered = false;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers a receiver that is still registered when the activity is destroyed.
        if (listenReceiverRegistered) {
            try {
                unregisterReceiver(listenQueueReceiver);
            } catch (Exception ignored) {
            }
            listenReceiverRegistered = false;
        }
        // shutdownNow drops queued count reads and interrupts a running one. It also makes
        // isShutdown() true, so a later onCompleted or broadcast refresh returns without queuing
        // work.
        executor.shutdownNow();
    }
}
