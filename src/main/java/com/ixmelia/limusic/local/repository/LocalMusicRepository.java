/*
 * Singleton repository that puts the local-music database tables and the scan settings in
 * SharedPreferences behind one object. Plain reads and writes run straight on the DAOs on the
 * caller's thread. Scans and bulk cover extraction are queued on one single-thread executor, so
 * they run one after another and never overlap. The volatile currentScanner lets cancelScan and
 * isScanning reach whichever scan is running. The minimum-duration setting drives both the listing
 * queries and each scanner's filter, and a value of 0 turns it off.
 */
package com.ixmelia.limusic.local.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.ixmelia.limusic.database.MusicDatabase;
import com.ixmelia.limusic.local.database.CustomFolderDao;
import com.ixmelia.limusic.local.database.CustomFolderEntity;
import com.ixmelia.limusic.local.database.LocalAlbumDao;
import com.ixmelia.limusic.local.database.LocalAlbumEntity;
import com.ixmelia.limusic.local.database.LocalArtistDao;
import com.ixmelia.limusic.local.database.LocalArtistEntity;
import com.ixmelia.limusic.local.database.LocalSongDao;
import com.ixmelia.limusic.local.database.LocalSongEntity;
import com.ixmelia.limusic.local.scanner.LocalMusicScanner;
import com.ixmelia.limusic.local.scanner.ScanProgressCallback;
import com.ixmelia.limusic.local.scanner.ScanResult;
import com.ixmelia.limusic.local.util.LocalMusicUtils;
import com.ixmelia.limusic.model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地音乐数据仓库
 * 提供本地音乐数据的统一访问接口
 */
public class LocalMusicRepository {
    
    private static final String TAG = "LocalMusicRepository";
    private static final String PREFS_NAME = "local_music_prefs";
    /**
     * Stored in milliseconds; a stored value of 0 or less turns filtering off (see
     * isMinDurationFilterEnabled).
     */
    private static final String KEY_MIN_DURATION = "min_duration_ms";
    private static final String KEY_LAST_SCAN_TIME = "last_scan_time";
    private static final String KEY_MEDIA_STORE_ENABLED = "media_store_enabled";
    
    // 默认最短时长过滤阈值：30秒（以毫秒为单位）
    private static final int DEFAULT_MIN_DURATION = 30 * 1000;
    
    // 单例
    private static volatile LocalMusicRepository INSTANCE;
    
    // 依赖
    private final Context context;
    /**
     * The database and every DAO are fetched once in the constructor and reused for the
     * singleton's lifetime.
     */
    private final MusicDatabase database;
    private final LocalSongDao songDao;
    private final LocalAlbumDao albumDao;
    private final LocalArtistDao artistDao;
    private final CustomFolderDao folderDao;
    private final SharedPreferences prefs;
    
    // 后台执行器
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    
    // 当前扫描器
    private volatile LocalMusicScanner currentScanner;
    
    /**
     * getInstance only ever passes the application context here, so the singleton does not keep an
     * Activity alive.
     */
    private LocalMusicRepository(Context context) {
        this.context = context;
        this.database = MusicDatabase.getInstance(context);
        this.songDao = database.localSongDao();
        this.albumDao = database.localAlbumDao();
        this.artistDao = database.localArtistDao();
        this.folderDao = database.customFolderDao();
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
    
    /**
     * Double-checked locking on the volatile INSTANCE. The context argument is used only on the
     * very first call; later calls ignore it.
     */
    public static LocalMusicRepository getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (LocalMusicRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalMusicRepository(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }
    
    // ==================== 歌曲数据访问 ====================
    
    /**
     * 获取所有歌曲
     * @param applyMinDurationFilter 是否应用最小时长过滤
     */
    public List<LocalSongEntity> getAllSongs(boolean applyMinDurationFilter) {
        // Filtering applies only when the caller asks for it and the stored threshold is above 0.
        // With the default, 30000 is passed to the DAO; after disableMinDurationFilter the
        // unfiltered query is used even if the caller asked for filtering.
        if (applyMinDurationFilter && isMinDurationFilterEnabled()) {
            return songDao.getSongsWithMinDurationSortedByInitial(getMinDuration());
        }
        return songDao.getAllSongsSortedByInitial();
    }
    
    /**
     * 获取歌曲数量
     */
    public int getSongCount(boolean applyMinDurationFilter) {
        // Uses the same condition as getAllSongs, so for the same flag the count matches that
        // list.
        if (applyMinDurationFilter && isMinDurationFilterEnabled()) {
            return songDao.getSongCountWithMinDuration(getMinDuration());
        }
        return songDao.getSongCount();
    }
    
    /**
     * 通过ID获取歌曲
     */
    public LocalSongEntity getSongById(String id) {
        return songDao.getSongById(id);
    }
    
    /**
     * 获取专辑下的歌曲
     */
    public List<LocalSongEntity> getSongsByAlbum(String albumId) {
        return songDao.getSongsByAlbumId(albumId);
    }
    
    /**
     * 获取艺术家的歌曲
     */
    public List<LocalSongEntity> getSongsByArtist(String artistId) {
        return songDao.getSongsByArtistId(artistId);
    }
    
    /**
     * 搜索歌曲
     */
    public List<LocalSongEntity> searchSongs(String keyword) {
        return songDao.searchSongs(keyword);
    }
    
    /**
     * 获取歌曲的所有首字母分组
     */
    public List<String> getAllSongInitials() {
        return songDao.getAllInitials();
    }
    
    /**
     * 获取指定首字母分组的歌曲
     */
    public List<LocalSongEntity> getSongsByInitial(String initial) {
        return songDao.getSongsByInitial(initial);
    }
    
    /**
     * 将 LocalSongEntity 转换为 Song 对象（用于播放）
     */
    public Song convertToPlayableSong(LocalSongEntity entity) {
        // 播放地址使用 playback_uri
        String playbackUri = entity.getPlaybackUri();
        
        // 优先使用内嵌封面路径
        String coverPath = entity.getEmbeddedCoverPath();
        // An empty embedded path counts as missing, so the folder-level cover lookup is tried.
        if (coverPath == null || coverPath.isEmpty()) {
            // 尝试查找文件夹中的封面
            coverPath = LocalMusicUtils.findCoverFile(entity.getLocalPath());
        }
        
        // 处理 coverPath 格式
        if (coverPath != null && !coverPath.startsWith("file://")) {
            coverPath = "file://" + coverPath;
        }
        
        // 转换时长从毫秒到秒（Song 期望秒数）
        int durationInSeconds = entity.getDuration() / 1000;
        
        // Song takes whole seconds, and the integer division above truncates: 215999 ms becomes
        // 215 s, and anything under 1000 ms becomes 0.
        Song song = new Song(
            entity.getId(),
            entity.getTitle(),
            entity.getArtist(),
            entity.getAlbum(),
            coverPath,
            playbackUri,
            durationInSeconds
        );
        // The album ID set here is the local album ID, so it matches getAlbumById and
        // getSongsByAlbum in this repository.
        song.setAlbumId(entity.getLocalAlbumId());
        song.setGenre(entity.getGenre());
        
        // 设置 LRC 歌词路径
        String lrcPath = LocalMusicUtils.findLrcFile(entity.getLocalPath());
        // The lyrics path is set only when an .lrc file is found; otherwise Song keeps whatever
        // default it has.
        if (lrcPath != null) {
            song.setLrcPath(lrcPath);
        }
        
        return song;
    }
    
    /**
     * 批量转换歌曲列表
     */
    public List<Song> convertToPlayableSongs(List<LocalSongEntity> entities) {
        // The result keeps the input order. Each entry does file-system lookups for its cover and
        // lyrics, so the cost grows with the list length.
        List<Song> songs = new ArrayList<>(entities.size());
        for (LocalSongEntity entity : entities) {
            songs.add(convertToPlayableSong(entity));
        }
        return songs;
    }
    
    /**
     * 检查是否是本地歌曲 ID
     * 本地歌曲 ID 以 local_ms_ 或 local_custom_ 开头
     */
    public static boolean isLocalSongId(String songId) {
        // Static check on the ID prefix only; null returns false, and any other ID counts as
        // non-local.
        return songId != null && (songId.startsWith("local_ms_") || songId.startsWith("local_custom_"));
    }
    
    /**
     * 提取指定歌曲的封面（如果需要）
     */
    public String extractCoverIfNeeded(LocalSongEntity entity) {
        // 如果已经有内嵌封面路径，直接返回
        if (entity.getEmbeddedCoverPath() != null && !entity.getEmbeddedCoverPath().isEmpty()) {
            return entity.getEmbeddedCoverPath();
        }
        
        // 尝试查找文件夹中的封面
        String folderCover = LocalMusicUtils.findCoverFile(entity.getLocalPath());
        if (folderCover != null) {
            return folderCover;
        }
        
        // 尝试提取内嵌封面
        try {
            // A fresh scanner is built here rather than using currentScanner, so extraction
            // neither touches nor is stopped by a running scan's cancel state. Any exception is
            // logged and turned into null.
            LocalMusicScanner scanner = new LocalMusicScanner(context);
            return scanner.extractAndCacheEmbeddedCover(entity);
        } catch (Exception e) {
            Log.e(TAG, "提取封面失败: " + entity.getTitle(), e);
            return null;
        }
    }
    
    /**
     * 异步提取所有缺失的封面
     */
    public void extractCoversAsync(List<LocalSongEntity> songs) {
        // This shares the executor with the scans, so it waits behind a running scan, and any scan
        // queued later waits until this whole loop finishes.
        executor.execute(() -> {
            LocalMusicScanner scanner = new LocalMusicScanner(context);
            int extractedCount = 0;
            
            for (LocalSongEntity song : songs) {
                // 检查是否需要提取
                if (song.getEmbeddedCoverPath() == null || song.getEmbeddedCoverPath().isEmpty()) {
                    // 检查是否有文件夹封面
                    String folderCover = LocalMusicUtils.findCoverFile(song.getLocalPath());
                    // A song with a folder cover is skipped without extraction, and that folder
                    // cover is not recorded anywhere.
                    if (folderCover == null) {
                        // 没有文件夹封面，尝试提取内嵌封面
                        String coverPath = scanner.extractAndCacheEmbeddedCover(song);
                        if (coverPath != null) {
                            extractedCount++;
                        }
                    }
                }
                
                // 每处理一批暂停一下，避免阻塞IO
                if (extractedCount % 10 == 0 && extractedCount > 0) {
                    // The pause check runs on every song, not only when a cover was just
                    // extracted. Once the count reaches 10, each following song sleeps 100 ms
                    // until the count moves to 11.
                    try {
                        // An interrupt is swallowed and the loop carries on; the thread's
                        // interrupt flag is left cleared.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // 忽略
                    }
                }
            }
            
            // The count covers only successfully extracted embedded covers; songs that already had
            // an embedded or folder cover are not counted.
            Log.i(TAG, "异步封面提取完成，提取了 " + extractedCount + " 张封面");
        });
    }
    
    // ==================== 专辑数据访问 ====================
    
    /**
     * 获取所有专辑
     */
    public List<LocalAlbumEntity> getAllAlbums() {
        return albumDao.getAllAlbumsSortedByInitial();
    }
    
    /**
     * 获取专辑数量
     */
    public int getAlbumCount() {
        return albumDao.getAlbumCount();
    }
    
    /**
     * 通过ID获取专辑
     */
    public LocalAlbumEntity getAlbumById(String id) {
        return albumDao.getAlbumById(id);
    }
    
    /**
     * 获取艺术家的专辑
     */
    public List<LocalAlbumEntity> getAlbumsByArtist(String artistName) {
        // Looks albums up by artist name, whereas getSongsByArtist takes an artist ID.
        return albumDao.getAlbumsByArtist(artistName);
    }
    
    /**
     * 搜索专辑
     */
    public List<LocalAlbumEntity> searchAlbums(String keyword) {
        return albumDao.searchAlbums(keyword);
    }
    
    /**
     * 获取专辑的所有首字母分组
     */
    public List<String> getAllAlbumInitials() {
        return albumDao.getAllInitials();
    }
    
    // ==================== 艺术家数据访问 ====================
    
    /**
     * 获取所有艺术家
     */
    public List<LocalArtistEntity> getAllArtists() {
        return artistDao.getAllArtistsSortedByInitial();
    }
    
    /**
     * 获取艺术家数量
     */
    public int getArtistCount() {
        return artistDao.getArtistCount();
    }
    
    /**
     * 通过ID获取艺术家
     */
    public LocalArtistEntity getArtistById(String id) {
        return artistDao.getArtistById(id);
    }
    
    /**
     * 搜索艺术家
     */
    public List<LocalArtistEntity> searchArtists(String keyword) {
        return artistDao.searchArtists(keyword);
    }
    
    /**
     * 设置艺术家置顶状态
     */
    public void setArtistPinned(String artistId, boolean pinned) {
        // New pins take one past the highest pinned order, so they go after existing pins even
        // after an earlier pin was removed: with orders 1 and 2 pinned, the next gets 3. Unpinning
        // uses MAX_VALUE so the artist sorts after every pinned one.
        int pinOrder = 0;
        if (pinned) {
            // 排在当前置顶之后
            pinOrder = artistDao.getNextPinnedOrder();
        } else {
            pinOrder = Integer.MAX_VALUE; // 取消置顶，放到末尾
        }
        long now = System.currentTimeMillis();
        // The pinned flag, the order and the update timestamp are written in one DAO call.
        artistDao.setPinned(artistId, pinned, pinOrder, now);
    }
    
    /**
     * 获取艺术家的所有首字母分组
     */
    public List<String> getAllArtistInitials() {
        return artistDao.getAllInitials();
    }
    
    // ==================== 自定义目录访问 ====================
    
    /**
     * 获取所有自定义目录
     */
    public List<CustomFolderEntity> getAllCustomFolders() {
        return folderDao.getAllFolders();
    }
    
    /**
     * 获取已启用的自定义目录
     */
    public List<CustomFolderEntity> getEnabledCustomFolders() {
        return folderDao.getEnabledFolders();
    }
    
    /**
     * 添加自定义目录
     */
    public CustomFolderEntity addCustomFolder(Uri treeUri, String displayPath) {
        // The tree URI's string form is the duplicate key. Adding the same URI again returns the
        // existing row, and the new displayPath is ignored.
        String uriString = treeUri.toString();
        
        // 检查是否已存在
        if (folderDao.existsByUri(uriString)) {
            return folderDao.getFolderByUri(uriString);
        }
        
        // 创建新目录
        String id = UUID.randomUUID().toString();
        // The folder gets a random UUID as its ID; songs scanned from it are deleted by this ID in
        // removeCustomFolder.
        CustomFolderEntity folder = new CustomFolderEntity(id, uriString, displayPath);
        folderDao.insert(folder);
        
        Log.i(TAG, "添加自定义目录: " + displayPath);
        return folder;
    }
    
    /**
     * 删除自定义目录
     */
    public void removeCustomFolder(String folderId) {
        // 删除关联的歌曲
        songDao.deleteByCustomFolder(folderId);
        // 删除目录
        folderDao.deleteById(folderId);
        // 清理空专辑和艺术家
        albumDao.deleteEmptyAlbums();
        // Albums and artists are pruned only after the folder's songs are deleted. Pruning first
        // would leave behind the albums and artists that this removal empties.
        artistDao.deleteEmptyArtists();
        Log.i(TAG, "删除自定义目录: " + folderId);
    }
    
    /**
     * 设置自定义目录启用状态
     */
    public void setCustomFolderEnabled(String folderId, boolean enabled) {
        // Only the flag changes; songs already scanned from the folder are not deleted here.
        folderDao.setEnabled(folderId, enabled);
    }
    
    /**
     * 设置自定义目录递归扫描
     */
    public void setCustomFolderRecursive(String folderId, boolean recursive) {
        folderDao.setRecursive(folderId, recursive);
    }
    
    /**
     * 更新自定义目录显示名
     */
    public void updateCustomFolderDisplayName(String folderId, String displayName) {
        folderDao.updateDisplayName(folderId, displayName);
    }
    
    // ==================== 扫描操作 ====================
    
    /**
     * 异步扫描 MediaStore
     */
    public void scanMediaStoreAsync(ScanProgressCallback callback) {
        // The threshold is read once when the task starts, so changing it mid-scan does not affect
        // that scan. A disabled filter is passed to the scanner as 0.
        executor.execute(() -> {
            LocalMusicScanner scanner = new LocalMusicScanner(context);
            int minDuration = isMinDurationFilterEnabled() ? getMinDuration() : 0;
            scanner.setMinDuration(minDuration);
            // The scanner is published before scanning starts, so cancelScan on another thread can
            // stop it.
            currentScanner = scanner;
            
            ScanResult result = scanner.scanMediaStore(callback);
            
            // The last-scan time is recorded only when the scan was neither cancelled nor reported
            // an error.
            if (!result.isCancelled() && !result.hasError()) {
                prefs.edit()
                    .putLong(KEY_LAST_SCAN_TIME, System.currentTimeMillis())
                    .apply();
            }
            
            // Clearing the field makes isScanning return false and turns cancelScan into a no-op
            // until the next scan.
            currentScanner = null;
        });
    }
    
    /**
     * 异步扫描自定义目录
     */
    public void scanCustomFolderAsync(String folderId, ScanProgressCallback callback) {
        executor.execute(() -> {
            LocalMusicScanner scanner = new LocalMusicScanner(context);
            int minDuration = isMinDurationFilterEnabled() ? getMinDuration() : 0;
            scanner.setMinDuration(minDuration);
            currentScanner = scanner;
            
            // The result of a single-folder scan is not checked, and the last-scan time is never
            // updated here.
            scanner.scanCustomFolder(folderId, callback);
            
            currentScanner = null;
        });
    }
    
    /**
     * 异步扫描所有
     */
    public void scanAllAsync(ScanProgressCallback callback) {
        executor.execute(() -> {
            LocalMusicScanner scanner = new LocalMusicScanner(context);
            int minDuration = isMinDurationFilterEnabled() ? getMinDuration() : 0;
            scanner.setMinDuration(minDuration);
            currentScanner = scanner;
            
            // When MediaStore scanning is switched off, only the custom folders are scanned.
            if (isMediaStoreEnabled()) {
                scanner.scanMediaStore(callback);
            }
            
            // Cancelling during the MediaStore step skips the custom folders entirely.
            if (!scanner.isCancelled()) {
                scanner.scanAllCustomFolders(callback);
            }
            
            // Here only cancellation blocks the timestamp; unlike scanMediaStoreAsync, scan errors
            // do not.
            if (!scanner.isCancelled()) {
                prefs.edit()
                    .putLong(KEY_LAST_SCAN_TIME, System.currentTimeMillis())
                    .apply();
            }
            
            currentScanner = null;
        });
    }
    
    /**
     * 取消当前扫描
     */
    public void cancelScan() {
        // The volatile field is copied to a local once, so the null check and cancel() act on the
        // same scanner even if the scan thread clears the field in between.
        LocalMusicScanner scanner = this.currentScanner;
        if (scanner != null) {
            scanner.cancel();
        }
    }
    
    /**
     * 检查是否正在扫描
     */
    public boolean isScanning() {
        LocalMusicScanner scanner = this.currentScanner;
        // A scan that has been cancelled but whose task is still winding down already reports
        // false.
        return scanner != null && !scanner.isCancelled();
    }
    
    // ==================== 设置管理 ====================
    
    /**
     * 获取最小时长阈值（毫秒）
     */
    public int getMinDuration() {
        // Returns 30000 when the setting was never written.
        return prefs.getInt(KEY_MIN_DURATION, DEFAULT_MIN_DURATION);
    }
    
    /**
     * 设置最小时长阈值（毫秒）
     */
    public void setMinDuration(int minDurationMs) {
        prefs.edit().putInt(KEY_MIN_DURATION, minDurationMs).apply();
    }
    
    /**
     * 是否启用最小时长过滤
     */
    public boolean isMinDurationFilterEnabled() {
        // Both 0 and negative values disable filtering, and the scans then pass 0 to the scanner.
        return getMinDuration() > 0;
    }
    
    /**
     * 禁用最小时长过滤
     */
    public void disableMinDurationFilter() {
        setMinDuration(0);
    }
    
    /**
     * 获取最后扫描时间
     */
    public long getLastScanTime() {
        // Returns 0 if no scan has ever been recorded or after clearAllData.
        return prefs.getLong(KEY_LAST_SCAN_TIME, 0);
    }
    
    /**
     * 是否启用 MediaStore 扫描
     */
    public boolean isMediaStoreEnabled() {
        // Defaults to true, so MediaStore is scanned until it is switched off.
        return prefs.getBoolean(KEY_MEDIA_STORE_ENABLED, true);
    }
    
    /**
     * 设置是否启用 MediaStore 扫描
     */
    public void setMediaStoreEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_MEDIA_STORE_ENABLED, enabled).apply();
    }
    
    // ==================== 数据清理 ====================
    
    /**
     * 清除所有本地音乐数据
     */
    public void clearAllData() {
        // Songs, albums and artists are wiped, but the custom folder rows are kept; only their
        // song counts are reset below.
        songDao.deleteAll();
        albumDao.deleteAll();
        artistDao.deleteAll();
        
        // 重置所有自定义目录的统计
        for (CustomFolderEntity folder : folderDao.getAllFolders()) {
            // Each folder's count is set to 0, stamped with the current time.
            folderDao.updateSongCount(folder.getId(), 0, System.currentTimeMillis());
        }
        
        // The key is removed rather than set, so getLastScanTime falls back to 0.
        prefs.edit().remove(KEY_LAST_SCAN_TIME).apply();
        
        Log.i(TAG, "已清除所有本地音乐数据");
    }
    
    /**
     * 清除所有自定义目录
     */
    public void clearAllCustomFolders() {
        // Songs are deleted folder by folder while the folder rows, and so their IDs, still exist.
        for (CustomFolderEntity folder : folderDao.getAllFolders()) {
            songDao.deleteByCustomFolder(folder.getId());
        }
        folderDao.deleteAll();
        // Pruning runs after all folder songs are gone, so albums and artists left empty by the
        // deletion are removed.
        albumDao.deleteEmptyAlbums();
        artistDao.deleteEmptyArtists();
        
        Log.i(TAG, "已清除所有自定义目录");
    }
    
    /**
     * 清理不存在的文件记录
     */
    public int cleanupMissingFiles() {
        int deleted = 0;
        // Takes the full unfiltered song list and checks each path against the file system.
        List<LocalSongEntity> allSongs = songDao.getAllSongs();
        
        for (LocalSongEntity song : allSongs) {
            if (!LocalMusicUtils.fileExists(context, song.getLocalPath())) {
                // A missing file's row is soft-deleted, not removed, and is counted.
                songDao.softDelete(song.getId());
                deleted++;
            }
        }
        
        // Album and artist pruning runs only when at least one song was marked.
        if (deleted > 0) {
            // 清理空专辑和艺术家
            albumDao.deleteEmptyAlbums();
            artistDao.deleteEmptyArtists();
            Log.i(TAG, "清理了 " + deleted + " 个不存在的文件记录");
        }
        
        // Returns how many songs were soft-deleted; 0 when every file still exists or the table is
        // empty.
        return deleted;
    }
}
