/*
 * Runs a manual library sync and shows its progress on screen. onCreate binds the views, wires the
 * cancel button and asks the repository to start the sync. Between onStart and onStop a receiver
 * listens for progress and done broadcasts whose counts come as extras. Each progress broadcast
 * goes to updateUi, which rewrites the labels and switches the bar between determinate and
 * indeterminate, while the done broadcast shows a summary toast and closes the screen. Leaving the
 * screen for good cancels the sync, but a configuration change does not.
 */
package com.ixmelia.limusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixmelia.limusic.database.MusicRepository;

public class LibrarySyncActivity extends AppCompatActivity {

    /**
     * Only broadcasts carrying one of these two actions reach the receiver, and their extras must
     * use the keys read in onReceive.
     */
    public static final String ACTION_SYNC_PROGRESS = "com.ixmelia.limusic.LIBRARY_SYNC_PROGRESS";
    public static final String ACTION_SYNC_DONE = "com.ixmelia.limusic.LIBRARY_SYNC_DONE";

    private LinearProgressIndicator progressBar;
    private TextView txtStage;
    private TextView txtAlbums;
    private TextView txtSongs;
    private TextView txtErrors;
    private Button btnCancel;

    /**
     * Missing extras fall back to 0 or false, so a progress broadcast with no extras shows zero
     * counts and an indeterminate bar.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (ACTION_SYNC_PROGRESS.equals(action)) {
                String stage = intent.getStringExtra("stage");
                int albumsProcessed = intent.getIntExtra("albumsProcessed", 0);
                int songsInserted = intent.getIntExtra("songsInserted", 0);
                int errors = intent.getIntExtra("errors", 0);
                boolean determinate = intent.getBooleanExtra("determinate", false);
                int totalAlbums = intent.getIntExtra("totalAlbums", 0);
                int skippedAlbums = intent.getIntExtra("albumsSkipped", 0);
                updateUi(stage, albumsProcessed, songsInserted, errors, determinate, totalAlbums, skippedAlbums);
            } else if (ACTION_SYNC_DONE.equals(action)) {
                boolean canceled = intent.getBooleanExtra("canceled", false);
                int albumsProcessed = intent.getIntExtra("albumsProcessed", 0);
                int songsInserted = intent.getIntExtra("songsInserted", 0);
                int errors = intent.getIntExtra("errors", 0);
                int skipped = intent.getIntExtra("albumsSkipped", 0);
                // The canceled extra picks the prefix only; for 12 albums, 2 skipped, 340 songs
                // and 1 error, both texts list those same four numbers.
                String msg = canceled
                        ? ("已取消：专辑" + albumsProcessed + "（已跳过" + skipped + ")、歌曲" + songsInserted + "、错误" + errors)
                        : ("完成：专辑" + albumsProcessed + "（已跳过" + skipped + ")、歌曲" + songsInserted + "、错误" + errors);
                Toast.makeText(LibrarySyncActivity.this, msg, Toast.LENGTH_LONG).show();
                // Finishing here leads to onDestroy, whose cancel request then goes out after the
                // sync has already reported done.
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_sync);

        // Toolbar with back arrow
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        progressBar = findViewById(R.id.progress);
        txtStage = findViewById(R.id.txt_stage);
        txtAlbums = findViewById(R.id.txt_albums);
        txtSongs = findViewById(R.id.txt_songs);
        txtErrors = findViewById(R.id.txt_errors);
        btnCancel = findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(v -> {
                // Request cancellation
                MusicRepository.getInstance(this).cancelManualLibrarySync();
                // Disabling the button stops repeat taps from sending more cancel requests, and
                // nothing here enables it again.
                btnCancel.setEnabled(false);
                Toast.makeText(this, "正在取消…", Toast.LENGTH_SHORT).show();
        });

        // Kick off background sync after UI is ready
        MusicRepository.getInstance(this).startManualLibrarySync();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration follows the visible lifetime, so broadcasts sent while the activity is
        // stopped are not received and the labels only catch up with the next broadcast after
        // onStart.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_SYNC_PROGRESS);
            filter.addAction(ACTION_SYNC_DONE);
            registerReceiver(receiver, filter);
        } catch (Exception ignored) { }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering a receiver that is not registered throws, and the catch absorbs it, so
        // onStop does not fail when registration failed in onStart.
        try { unregisterReceiver(receiver); } catch (Exception ignored) { }
    }

    @Override
    protected void onDestroy() {
        // onDestroy also runs when the activity is recreated; the running sync then goes on, and
        // the new instance's startManualLibrarySync finds it running and leaves it.
        super.onDestroy();
        // Cancel the sync when the activity goes away
        if (!isChangingConfigurations()) {
            MusicRepository.getInstance(this).cancelManualLibrarySync();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button, so it also reaches onDestroy
            // and cancels the sync.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateUi(String stage, int albums, int songs, int errors, boolean determinate, int totalAlbums, int skippedAlbums) {
        // A null or empty stage shows a generic running label instead.
        txtStage.setText(stage == null || stage.isEmpty() ? "运行中" : stage);
        txtAlbums.setText("专辑：" + albums + (determinate && totalAlbums > 0 ? (" / " + totalAlbums) : "") + (skippedAlbums > 0 ? ("（已跳过" + skippedAlbums + ")") : ""));
        txtSongs.setText("歌曲：" + songs);
        txtErrors.setText("错误：" + errors);
        // The bar is determinate only when the broadcast says so and gives a positive total; the
        // clamp keeps progress within 0 to the total, so 15 processed of 12 shows 12 and -1 shows
        // 0.
        if (determinate && totalAlbums > 0) {
            progressBar.setIndeterminate(false);
            progressBar.setMax(totalAlbums);
            progressBar.setProgressCompat(Math.max(0, Math.min(albums, totalAlbums)), true);
        } else {
            progressBar.setIndeterminate(true);
        }
    }
}
