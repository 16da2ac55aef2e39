/*
 * Shows the songs the repository holds from the device's media scan, switching among a permission
 * prompt, an empty view and a song list, and runs new scans whose progress callbacks are posted
 * back to the main thread. onCreate finds the views, sets up the list and listeners, then starts
 * and binds PlayerService. onResume checks the audio-read permission again on each return and
 * reloads the list. Tapping a song converts the adapter's current list into playable songs and
 * hands it to the service. If the service is not connected yet, the list and index are held until
 * onServiceConnected plays them, and onDestroy unbinds when a bind was accepted.
 */
package com.ixmelia.limusic.local.ui;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelia.limusic.R;
import com.ixmelia.limusic.local.database.LocalSongEntity;
import com.ixmelia.limusic.local.repository.LocalMusicRepository;
import com.ixmelia.limusic.local.scanner.ScanProgressCallback;
import com.ixmelia.limusic.local.scanner.ScanResult;
import com.ixmelia.limusic.model.Song;
import com.ixmelia.limusic.service.PlayerService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 本地音乐Activity
 * 显示设备上扫描到的本地音乐列表，支持权限引导、状态切换、扫描进度展示
 */
public class LocalMusicActivity extends AppCompatActivity {

    private static final String TAG = "LocalMusicActivity";
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code get only the
     * super call.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;

    // 视图组件
    private Toolbar toolbar;
    private ImageButton btnScan;
    private ImageButton btnLetterIndex;
    private TextView tvSongCount;
    private TextView tvLastScan;

    private View scanProgressContainer;
    private TextView tvScanStatus;
    private ImageButton btnCancelScan;
    private ProgressBar scanProgressBar;
    private TextView tvScanProgress;

    private View emptyState;
    private View permissionState;
    private Button btnStartScan;
    private Button btnGrantPermission;
    private RecyclerView recyclerSongs;
    private View letterIndexPanel;

    // 数据层
    private LocalMusicRepository repository;
    /**
     * Holds the rows currently shown; onSongClick reads its list back as the source of the
     * playlist.
     */
    private LocalSongAdapter songAdapter;

    // 服务绑定相关
    private PlayerService playerService;
    /**
     * Set from bindService's return value, which can be true before onServiceConnected runs, so
     * playback also checks playerService for null; onDestroy uses this flag to decide whether to
     * unbind.
     */
    private boolean serviceBound = false;
    /**
     * Playlist and start index saved by a tap made before the service was connected;
     * onServiceConnected plays and clears them, and an index of -1 means nothing is pending.
     */
    private List<Song> pendingPlaylist;  // 待播放列表
    private int pendingPlayIndex = -1;   // 待播放索引

    // 主线程Handler，用于UI更新
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 时间格式化
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    // PlayerService 连接对象
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only when the binder is PlayerService.LocalBinder, as for a service
            // in this process, and it gives direct access to the service object.
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            playerService = binder.getService();
            serviceBound = true;
            Log.d(TAG, "PlayerService 已绑定");

            // 如果有待播放列表，现在执行播放
            if (pendingPlaylist != null && pendingPlayIndex >= 0) {
                // A tap that arrived while binding is played here, then cleared so a later
                // reconnect does not play it again.
                executePlayback(pendingPlaylist, pendingPlayIndex);
                pendingPlaylist = null;
                pendingPlayIndex = -1;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding stays until onDestroy unbinds it; Android reconnects it when the service
            // comes back.
            playerService = null;
            Log.d(TAG, "PlayerService 已断开");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 必须在 super.onCreate 之前设置主题
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_local_music);

        // 初始化数据层
        repository = LocalMusicRepository.getInstance(this);

        // Order matters: initViews fills the fields that the toolbar, list and listener setup all
        // use.
        initViews();
        setupToolbar();
        setupRecyclerView();
        setupClickListeners();

        // 启动并绑定 PlayerService
        bindPlayerService();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so a permission granted in system settings shows up
        // without restarting the activity.
        super.onResume();
        // 检查权限并加载数据
        checkPermissionAndLoad();
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        btnScan = findViewById(R.id.btn_scan);
        btnLetterIndex = findViewById(R.id.btn_letter_index);
        tvSongCount = findViewById(R.id.tv_song_count);
        tvLastScan = findViewById(R.id.tv_last_scan);
        scanProgressContainer = findViewById(R.id.scan_progress_container);
        tvScanStatus = findViewById(R.id.tv_scan_status);
        btnCancelScan = findViewById(R.id.btn_cancel_scan);
        scanProgressBar = findViewById(R.id.scan_progress_bar);
        tvScanProgress = findViewById(R.id.tv_scan_progress);
        emptyState = findViewById(R.id.empty_state);
        permissionState = findViewById(R.id.permission_state);
        btnStartScan = findViewById(R.id.btn_start_scan);
        btnGrantPermission = findViewById(R.id.btn_grant_permission);
        recyclerSongs = findViewById(R.id.recycler_songs);
        letterIndexPanel = findViewById(R.id.letter_index_panel);
    }

    private void setupToolbar() {
        // Making the toolbar the action bar lets the up arrow enabled here reach
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("本地音乐");
        }
    }

    private void setupRecyclerView() {
        // Starts empty; loadSongs fills it through updateData once permission is confirmed.
        songAdapter = new LocalSongAdapter(this, new ArrayList<>());
        songAdapter.setOnItemClickListener(this::onSongClick);

        recyclerSongs.setLayoutManager(new LinearLayoutManager(this));
        recyclerSongs.setAdapter(songAdapter);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so data
        // changes need no relayout of the list itself.
        recyclerSongs.setHasFixedSize(true);
    }

    private void setupClickListeners() {
        // 扫描按钮
        btnScan.setOnClickListener(v -> startScan());

        // 取消扫描
        btnCancelScan.setOnClickListener(v -> {
            // The repository is told to stop and the panel is hidden at once, without waiting for
            // onScanCancelled, which hides it again.
            repository.cancelScan();
            hideScanProgress();
        });

        // 空状态 - 开始扫描
        btnStartScan.setOnClickListener(v -> startScan());

        // 权限授予
        btnGrantPermission.setOnClickListener(v -> requestStoragePermission());

        // 字母索引切换
        btnLetterIndex.setOnClickListener(v -> toggleLetterIndex());
    }

    // ==================== 权限管理 ====================

    private void checkPermissionAndLoad() {
        // With permission the prompt is removed and the list and last-scan label are reloaded on
        // every resume; without it only the prompt shows.
        if (hasStoragePermission()) {
            permissionState.setVisibility(View.GONE);
            loadSongs();
            updateLastScanTime();
        } else {
            showPermissionState();
        }
    }

    private boolean hasStoragePermission() {
        // Android 13 (TIRAMISU) and later use the audio-only media permission, while earlier
        // versions use the general external-storage read permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void requestStoragePermission() {
        String[] permissions;
        // Asks for the same permission hasStoragePermission checks, so a grant here makes that
        // check pass afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, which comes from an interrupted request, is treated like a
            // denial; only the first entry is read because exactly one permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionState.setVisibility(View.GONE);
                loadSongs();
            } else {
                Toast.makeText(this, "需要存储权限才能扫描本地音乐", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // ==================== 状态管理 ====================

    private void showPermissionState() {
        // Each of the three state methods shows one of permissionState, emptyState and
        // recyclerSongs and hides the other two, so exactly one of them is visible after any call.
        permissionState.setVisibility(View.VISIBLE);
        emptyState.setVisibility(View.GONE);
        recyclerSongs.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        emptyState.setVisibility(View.VISIBLE);
        recyclerSongs.setVisibility(View.GONE);
        permissionState.setVisibility(View.GONE);
    }

    private void showSongList() {
        recyclerSongs.setVisibility(View.VISIBLE);
        emptyState.setVisibility(View.GONE);
        permissionState.setVisibility(View.GONE);
    }

    private void loadSongs() {
        // Runs on the main thread, from onResume or a posted callback, so the repository read
        // happens there; an empty result switches to the empty view with a zero count.
        List<LocalSongEntity> songs = repository.getAllSongs(true);
        if (songs.isEmpty()) {
            showEmptyState();
            tvSongCount.setText("共 0 首");
        } else {
            showSongList();
            songAdapter.updateData(songs);
            // For 42 songs the header reads 共 42 首.
            tvSongCount.setText("共 " + songs.size() + " 首");
        }
    }

    private void updateLastScanTime() {
        long lastScanTime = repository.getLastScanTime();
        // A stored time of zero or less is treated as no finished scan and hides the label;
        // otherwise only hour and minute show, for example 14:05, with no date.
        if (lastScanTime > 0) {
            String timeStr = timeFormat.format(new Date(lastScanTime));
            tvLastScan.setText("上次扫描: " + timeStr);
            tvLastScan.setVisibility(View.VISIBLE);
        } else {
            tvLastScan.setVisibility(View.GONE);
        }
    }

    // ==================== 扫描功能 ====================

    private void startScan() {
        // Without permission a tap on scan becomes a permission request, and a grant reloads the
        // list but does not start the scan, so the user taps again.
        if (!hasStoragePermission()) {
            requestStoragePermission();
            return;
        }

        // Guards against a second scan while one runs, since btnStartScan in the empty view is not
        // disabled by showScanProgress the way btnScan is.
        if (repository.isScanning()) {
            Toast.makeText(this, "正在扫描中...", Toast.LENGTH_SHORT).show();
            return;
        }

        showScanProgress();

        // Each callback posts its view work to mainHandler, so views are touched only on the main
        // thread whatever thread the repository calls from.
        repository.scanMediaStoreAsync(new ScanProgressCallback() {
            @Override
            public void onScanStarted(int totalEstimated) {
                mainHandler.post(() -> {
                    tvScanStatus.setText("正在扫描...");
                    // An estimate of zero or less gives a bar maximum of 100 and the text 0 / ?;
                    // an estimate of 250 gives a maximum of 250 and 0 / 250.
                    scanProgressBar.setMax(totalEstimated > 0 ? totalEstimated : 100);
                    scanProgressBar.setProgress(0);
                    tvScanProgress.setText("0 / " + (totalEstimated > 0 ? totalEstimated : "?"));
                });
            }

            @Override
            public void onProgressUpdate(int scanned, int total, String currentFile) {
                mainHandler.post(() -> {
                    // The maximum is reset on every update, so a total that differs from the first
                    // estimate replaces it; 30 of 120 shows 30 / 120.
                    scanProgressBar.setMax(total);
                    scanProgressBar.setProgress(scanned);
                    tvScanProgress.setText(scanned + " / " + total);
                    if (currentFile != null && !currentFile.isEmpty()) {
                        tvScanStatus.setText("扫描: " + currentFile);
                    }
                });
            }

            @Override
            public void onScanCompleted(ScanResult result) {
                mainHandler.post(() -> {
                    // Hides the panel, then reloads the list and the last-scan label so new
                    // results and the scan time show without waiting for a resume.
                    hideScanProgress();
                    loadSongs();
                    updateLastScanTime();
                    Toast.makeText(LocalMusicActivity.this, result.getSummary(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onScanError(String error) {
                mainHandler.post(() -> {
                    // On error, as on cancel, only the panel is hidden and the list keeps what it
                    // showed before the scan.
                    hideScanProgress();
                    Toast.makeText(LocalMusicActivity.this, "扫描出错: " + error, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onScanCancelled() {
                mainHandler.post(() -> {
                    hideScanProgress();
                    Toast.makeText(LocalMusicActivity.this, "扫描已取消", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    private void showScanProgress() {
        scanProgressContainer.setVisibility(View.VISIBLE);
        // hideScanProgress enables the button again, and each way a scan ends (completed, error,
        // cancelled) calls it.
        btnScan.setEnabled(false);
    }

    private void hideScanProgress() {
        scanProgressContainer.setVisibility(View.GONE);
        btnScan.setEnabled(true);
    }

    private void toggleLetterIndex() {
        Toast.makeText(this, "字母索引功能开发中", Toast.LENGTH_SHORT).show();
    }

    // ==================== 点击播放 ====================

    private void onSongClick(LocalSongEntity song, int position) {
        // 获取当前完整播放列表（过滤不可播放的歌曲）
        List<LocalSongEntity> allSongs = songAdapter.getSongs();
        // The whole displayed list is converted, not just the tapped row, so the service gets a
        // queue to move through, with the tapped position passed on as the start index.
        List<Song> playableSongs = repository.convertToPlayableSongs(allSongs);

        if (playableSongs.isEmpty()) {
            Toast.makeText(this, "没有可播放的歌曲", Toast.LENGTH_SHORT).show();
            return;
        }

        Log.i(TAG, "点击播放: " + song.getTitle() + ", 位置: " + position + ", 列表大小: " + playableSongs.size());

        // 如果Service已绑定，直接播放；否则等待绑定完成
        if (serviceBound && playerService != null) {
            // Both conditions are needed because serviceBound can be true before the connection
            // delivers playerService.
            executePlayback(playableSongs, position);
        } else {
            // 保存待播放信息，等待Service绑定完成后执行
            pendingPlaylist = playableSongs;
            // A newer tap overwrites an older pending one, so only the last tap before connection
            // is played.
            pendingPlayIndex = position;

            // 确保Service已启动并绑定
            bindPlayerService();

            Toast.makeText(this, "正在准备播放...", Toast.LENGTH_SHORT).show();
        }
    }

    // ==================== 服务绑定 ====================

    private void bindPlayerService() {
        Intent intent = new Intent(this, PlayerService.class);
        startForegroundService(intent);
        // The service is started before binding so it keeps running after this activity unbinds;
        // bindService's result only says whether the bind request was accepted.
        serviceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void executePlayback(List<Song> playlist, int index) {
        // Returns without feedback when there is no service or nothing to play.
        if (playerService == null || playlist == null || playlist.isEmpty()) {
            return;
        }

        try {
            // 设置播放列表并开始播放
            playerService.setPlaylist(playlist, index);

            // playlist.get throws if the index is outside the list; the catch below turns that,
            // like any exception from the service call, into a log entry and a toast.
            Log.i(TAG, "开始播放本地歌曲: " + playlist.get(index).getTitle() + ", 列表大小: " + playlist.size());
        } catch (Exception e) {
            Log.e(TAG, "播放失败", e);
            Toast.makeText(this, "播放失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // ==================== 生命周期 ====================

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind whenever bindService succeeded, connected or not. The flag is reset here so a
        // second unbind cannot happen.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar arrives with this id and is handled as a back
        // press; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
