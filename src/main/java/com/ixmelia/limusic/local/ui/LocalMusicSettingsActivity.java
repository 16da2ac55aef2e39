/*
 * Runs the local-music settings screen: two switches that write the filter preferences straight to
 * the repository, a list of custom folders, and actions that add a folder, clean up missing files
 * or clear the scanned data. Adding a folder goes through the system folder picker.
 * onActivityResult then takes a persistable read grant on the returned tree URI, registers the
 * folder and starts an asynchronous scan. The scan's callbacks post list and stats refreshes back
 * to the UI thread. onResume reloads the folder list and the song, album and artist counts, so the
 * screen reflects changes made while it was away.
 */
package com.ixmelia.limusic.local.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ixmelia.limusic.R;
import com.ixmelia.limusic.local.database.CustomFolderEntity;
import com.ixmelia.limusic.local.repository.LocalMusicRepository;
import com.ixmelia.limusic.local.scanner.ScanProgressCallback;
import com.ixmelia.limusic.local.scanner.ScanResult;
import com.ixmelia.limusic.local.util.LocalMusicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地音乐设置Activity
 * 管理过滤选项和自定义目录
 */
public class LocalMusicSettingsActivity extends AppCompatActivity {

    private static final String TAG = "LocalMusicSettings";
    /**
     * Request code that lets onActivityResult tell the folder-picker result apart from any other
     * result.
     */
    private static final int REQUEST_PICK_FOLDER = 2001;

    /**
     * Shared repository instance fetched in onCreate; every setting, folder and count on this
     * screen is read from or written to it.
     */
    private LocalMusicRepository repository;

    // Views
    private Toolbar toolbar;
    private SwitchCompat switchMediaStore;
    private SwitchCompat switchFilterShort;
    private TextView tvMinDurationDesc;
    private MaterialCardView cardAddFolder;
    private RecyclerView recyclerFolders;
    private TextView tvNoFolders;
    private TextView tvStats;
    private MaterialCardView cardCleanup;
    private MaterialCardView cardClearAll;

    /**
     * Created once with an empty list; loadFolders replaces its rows each time the folder data may
     * have changed.
     */
    private CustomFolderAdapter folderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_music_settings);

        repository = LocalMusicRepository.getInstance(this);

        // Views must be found before the toolbar, list and switches are set up. loadSettings runs
        // before setupClickListeners so its setChecked calls cannot fire the listeners and write
        // the same values back to the repository.
        initViews();
        setupToolbar();
        setupRecyclerView();
        loadSettings();
        setupClickListeners();
    }

    /**
     * onResume also runs right after onCreate on first start, so the initial folder list and stats
     * are loaded here rather than in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadFolders();
        updateStats();
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        switchMediaStore = findViewById(R.id.switch_media_store);
        switchFilterShort = findViewById(R.id.switch_filter_short);
        tvMinDurationDesc = findViewById(R.id.tv_min_duration_desc);
        cardAddFolder = findViewById(R.id.card_add_folder);
        recyclerFolders = findViewById(R.id.recycler_folders);
        tvNoFolders = findViewById(R.id.tv_no_folders);
        tvStats = findViewById(R.id.tv_stats);
        cardCleanup = findViewById(R.id.card_cleanup);
        cardClearAll = findViewById(R.id.card_clear_all);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("本地音乐设置");
        }
    }

    private void setupRecyclerView() {
        folderAdapter = new CustomFolderAdapter(this, new ArrayList<>());
        // Toggling a row's switch persists immediately without reloading the list. Deleting only
        // happens after the confirmation dialog.
        folderAdapter.setOnFolderActionListener(new CustomFolderAdapter.OnFolderActionListener() {
            @Override
            public void onEnableChanged(CustomFolderEntity folder, boolean enabled) {
                repository.setCustomFolderEnabled(folder.getId(), enabled);
            }

            @Override
            public void onDeleteClick(CustomFolderEntity folder) {
                showDeleteFolderDialog(folder);
            }
        });

        recyclerFolders.setLayoutManager(new LinearLayoutManager(this));
        recyclerFolders.setAdapter(folderAdapter);
        recyclerFolders.setNestedScrollingEnabled(false);
    }

    private void loadSettings() {
        // MediaStore开关
        switchMediaStore.setChecked(repository.isMediaStoreEnabled());

        // 短音频过滤
        int minDuration = repository.getMinDuration();
        // Any positive stored duration counts as the filter being on; zero or a negative value
        // shows the switch off.
        switchFilterShort.setChecked(minDuration > 0);
        updateMinDurationDesc(minDuration);
    }

    private void updateMinDurationDesc(int minDurationMs) {
        if (minDurationMs > 0) {
            // Integer division truncates, e.g. 30000 ms gives 30 and 1500 ms gives 1.
            int seconds = minDurationMs / 1000;
            tvMinDurationDesc.setText("排除 " + seconds + " 秒以内的音频文件");
        } else {
            tvMinDurationDesc.setText("不过滤短音频");
        }
    }

    private void loadFolders() {
        List<CustomFolderEntity> folders = repository.getAllCustomFolders();
        folderAdapter.updateData(folders);

        // An empty list shows the placeholder text and hides the RecyclerView; a non-empty one
        // does the reverse.
        if (folders.isEmpty()) {
            tvNoFolders.setVisibility(View.VISIBLE);
            recyclerFolders.setVisibility(View.GONE);
        } else {
            tvNoFolders.setVisibility(View.GONE);
            recyclerFolders.setVisibility(View.VISIBLE);
        }
    }

    private void updateStats() {
        int songCount = repository.getSongCount(false);
        int albumCount = repository.getAlbumCount();
        int artistCount = repository.getArtistCount();

        String stats = "歌曲：" + songCount + " 首" +
                "\n专辑：" + albumCount + " 张" +
                "\n艺术家：" + artistCount + " 位";

        tvStats.setText(stats);
    }

    private void setupClickListeners() {
        // MediaStore开关
        switchMediaStore.setOnCheckedChangeListener((buttonView, isChecked) -> {
            repository.setMediaStoreEnabled(isChecked);
        });

        // 短音频过滤开关
        switchFilterShort.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning the filter on always stores 30 seconds, whatever threshold was used before.
            if (isChecked) {
                // 默认30秒
                repository.setMinDuration(30 * 1000);
            } else {
                repository.disableMinDurationFilter();
            }
            // The description is rebuilt from the value the repository now reports, not from the
            // switch state. After disabling, it shows whatever disableMinDurationFilter left
            // stored.
            updateMinDurationDesc(repository.getMinDuration());
        });

        // 添加目录
        cardAddFolder.setOnClickListener(v -> openFolderPicker());

        // 清理无效数据
        cardCleanup.setOnClickListener(v -> cleanupMissingFiles());

        // 清除所有数据
        cardClearAll.setOnClickListener(v -> showClearAllDialog());
    }

    private void openFolderPicker() {
        // Storage Access Framework tree picker. The flags ask for read access and for a grant that
        // can be made persistent afterwards.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // If no activity can handle the intent, the exception is caught and a toast is shown
        // instead of crashing.
        try {
            startActivityForResult(intent, REQUEST_PICK_FOLDER);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开目录选择器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result carrying data is handled; a cancelled pick does nothing.
        if (requestCode == REQUEST_PICK_FOLDER && resultCode == RESULT_OK && data != null) {
            Uri treeUri = data.getData();
            if (treeUri != null) {
                // 请求持久权限
                try {
                    // Persisting the read grant keeps the tree URI readable after the app
                    // restarts. If this throws, the folder is not added and no scan starts.
                    getContentResolver().takePersistableUriPermission(
                            treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                    );
                } catch (Exception e) {
                    Toast.makeText(this, "无法获取目录访问权限", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 获取显示路径
                String displayPath = LocalMusicUtils.getDisplayPath(this, treeUri);

                // 添加自定义目录
                CustomFolderEntity folder = repository.addCustomFolder(treeUri, displayPath);

                // 刷新列表
                loadFolders();

                // 开始扫描
                Toast.makeText(this, "已添加目录: " + displayPath + "，正在扫描...", Toast.LENGTH_SHORT).show();
                // The list was refreshed just before, so the new folder shows at once; the scan
                // callbacks refresh it again as the scan progresses.
                scanCustomFolder(folder);
            }
        }
    }

    private void scanCustomFolder(CustomFolderEntity folder) {
        // Every callback posts its UI work through runOnUiThread, so the scan may report from a
        // worker thread.
        ScanProgressCallback callback = new ScanProgressCallback() {
            @Override
            public void onScanStarted(int totalFiles) {
                runOnUiThread(() -> {
                    // 更新UI
                    loadFolders(); // 刷新以显示扫描状态
                });
            }

            // Per-file progress is ignored; only the start and the end states refresh the screen.
            @Override
            public void onProgressUpdate(int current, int total, String currentFile) {
            }

            @Override
            public void onScanCompleted(ScanResult result) {
                runOnUiThread(() -> {
                    loadFolders();
                    updateStats();
                    Toast.makeText(LocalMusicSettingsActivity.this,
                            "扫描完成，发现 " + result.getAddedCount() + " 首歌曲",
                            Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onScanCancelled() {
                runOnUiThread(() -> {
                    loadFolders();
                    Toast.makeText(LocalMusicSettingsActivity.this, "扫描已取消", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onScanError(String error) {
                runOnUiThread(() -> {
                    loadFolders();
                    Toast.makeText(LocalMusicSettingsActivity.this,
                            "扫描失败: " + error,
                            Toast.LENGTH_SHORT).show();
                });
            }
        };

        repository.scanCustomFolderAsync(folder.getId(), callback);
    }

    private void showDeleteFolderDialog(CustomFolderEntity folder) {
        new AlertDialog.Builder(this)
                .setTitle("删除目录")
                .setMessage("确定要删除目录 \"" + folder.getDisplayName() + "\" 吗？\n\n" +
                        "这将同时删除该目录下扫描到的所有歌曲记录（不会删除实际文件）。")
                .setPositiveButton("删除", (dialog, which) -> {
                    // The folder is removed first, then the list and stats are reloaded so both
                    // reflect the removal.
                    repository.removeCustomFolder(folder.getId());
                    loadFolders();
                    updateStats();
                    Toast.makeText(this, "已删除目录", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void cleanupMissingFiles() {
        Toast.makeText(this, "正在清理...", Toast.LENGTH_SHORT).show();

        // The repository cleanup runs on a plain new thread. Its count is handed back to the UI
        // thread, where 0 shows the "nothing to clean" message and any positive number is shown in
        // the toast.
        new Thread(() -> {
            int cleaned = repository.cleanupMissingFiles();
            runOnUiThread(() -> {
                updateStats();
                if (cleaned > 0) {
                    Toast.makeText(this, "已清理 " + cleaned + " 条无效记录", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "没有需要清理的记录", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void showClearAllDialog() {
        new AlertDialog.Builder(this)
                .setTitle("清除所有数据")
                .setMessage("确定要清除所有本地音乐数据吗？\n\n" +
                        "这将删除所有扫描的歌曲、专辑、艺术家记录" +
                        "（不会删除实际文件和自定义目录配置）。")
                .setPositiveButton("清除", (dialog, which) -> {
                    // Runs synchronously on the UI thread. Only the stats are refreshed, because
                    // the folder configuration is kept.
                    repository.clearAllData();
                    updateStats();
                    Toast.makeText(this, "已清除所有本地音乐数据", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
