/*
 * Indexes local audio into the song, album and artist tables from two sources: the system
 * MediaStore query and user-chosen document trees opened through DocumentFile. Both scans follow
 * one path: reset the cancel flag and caches, load what is already indexed so known songs are
 * skipped, build a LocalSongEntity for each new file, resolve its album and artist through
 * getOrCreateAlbum and getOrCreateArtist, insert songs in batches, then recompute stats and write
 * every cached album and artist. The caches, counters and cancel flag are instance fields shared
 * by all scans and cleared at the start of each one. extractAndCacheEmbeddedCover works apart from
 * the scans and writes one cover file per song.
 */
package com.ixmelia.limusic.local.scanner;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.ixmelia.limusic.database.MusicDatabase;
import com.ixmelia.limusic.local.database.CustomFolderDao;
import com.ixmelia.limusic.local.database.CustomFolderEntity;
import com.ixmelia.limusic.local.database.LocalAlbumDao;
import com.ixmelia.limusic.local.database.LocalAlbumEntity;
import com.ixmelia.limusic.local.database.LocalArtistDao;
import com.ixmelia.limusic.local.database.LocalArtistEntity;
import com.ixmelia.limusic.local.database.LocalSongDao;
import com.ixmelia.limusic.local.database.LocalSongEntity;
import com.ixmelia.limusic.local.util.LocalMusicUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 本地音乐扫描器
 * 负责扫描系统 MediaStore 和自定义目录中的本地音频文件
 */
public class LocalMusicScanner {
    
    /**
     * Number of songs buffered before each songDao.insertAll; both scans flush at this size and
     * once more after the loop, so 120 new songs are written as 50, 50 and 20.
     */
    private static final int BATCH_SIZE = 50;
    private static final String TAG = "LocalMusicScanner";
    
    private final Context context;
    private final MusicDatabase database;
    private final LocalSongDao songDao;
    private final LocalAlbumDao albumDao;
    private final LocalArtistDao artistDao;
    private final CustomFolderDao folderDao;
    
    // 支持的音频格式
    private static final Set<String> SUPPORTED_EXTENSIONS = new HashSet<String>() {{
        // Entries are lowercase only; isAudioFile lowercases the extension before the lookup, so
        // "Song.MP3" matches "mp3".
        add("mp3");
        add("flac");
        add("wav");
        add("m4a");
        add("ogg");
        add("aac");
        add("wma");
        add("opus");
    }};
    
    // 扫描控制
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Zero turns the filter off; the MediaStore scan applies it in the SQL selection, the folder
     * scan after reading the duration from the file's metadata.
     */
    private int minDurationMs = 0;
    
    // 增量扫描：已处理的专辑和艺术家缓存
    private final Map<String, LocalAlbumEntity> albumCache = new HashMap<>();
    /**
     * Both caches hold every album and artist a scan touched, whether loaded from the database or
     * newly created, and all of them get fresh stats and are written back at the end of the scan,
     * not only the new ones.
     */
    private final Map<String, LocalArtistEntity> artistCache = new HashMap<>();
    
    // 统计
    private int albumsAdded = 0;
    /**
     * Count only entities created during the current scan, not ones found in the database;
     * clearCache resets them.
     */
    private int artistsAdded = 0;
    
    public LocalMusicScanner(Context context) {
        // The application context is kept so the scanner outlives any single screen; all four DAOs
        // come from the same MusicDatabase instance.
        this.context = context.getApplicationContext();
        this.database = MusicDatabase.getInstance(context);
        this.songDao = database.localSongDao();
        this.albumDao = database.localAlbumDao();
        this.artistDao = database.localArtistDao();
        this.folderDao = database.customFolderDao();
    }
    
    /**
     * 设置最小时长过滤
     */
    public void setMinDuration(int minDurationMs) {
        // Negative values are clamped to 0, which disables the filter.
        this.minDurationMs = Math.max(0, minDurationMs);
    }
    
    /**
     * 取消扫描
     */
    public void cancel() {
        // The flag is polled once per file by the scan loops and per entry by collectAudioFiles,
        // so a cancel takes effect before the next file, not in the middle of one. Each scan
        // method resets it to false when it starts, so a cancel issued before a scan begins is
        // discarded.
        cancelled.set(true);
    }
    
    /**
     * 检查是否已取消
     */
    public boolean isCancelled() {
        return cancelled.get();
    }
    
    // ========== MediaStore 扫描 ==========
    
    /**
     * 扫描系统 MediaStore
     */
    public ScanResult scanMediaStore(ScanProgressCallback callback) {
        // Resetting the flag and the caches first makes counts, stats and albumsAdded reflect only
        // this run.
        cancelled.set(false);
        clearCache();
        
        long startTime = System.currentTimeMillis();
        ScanResult.Builder resultBuilder = new ScanResult.Builder();
        
        try {
            // 使用增量扫描策略
            // 1. 获取所有已索引的 mediaStoreId
            Set<Long> existingIds = new HashSet<>(songDao.getAllMediaStoreIds());
            // Gets every ID read in this pass, including skipped ones; a row whose columns fail to
            // read is not added. After the loop it is removed from existingIds to find songs
            // MediaStore no longer has.
            Set<Long> currentMediaStoreIds = new HashSet<>();  // 记录当前扫描到的ID
            
            // 2. 查询 MediaStore
            String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,           // 文件路径
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.YEAR,
                MediaStore.Audio.Media.ALBUM_ID,
            };
            
            // Only rows MediaStore flags as music are read. The duration bound is appended as a
            // literal int, e.g. 30000 gives "is_music != 0 AND duration >= 30000".
            String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
            if (minDurationMs > 0) {
                selection += " AND " + MediaStore.Audio.Media.DURATION + " >= " + minDurationMs;
            }
            
            String sortOrder = MediaStore.Audio.Media.TITLE + " ASC";
            
            // From Android Q the external volume URI is built with getContentUri(VOLUME_EXTERNAL);
            // older releases use the fixed EXTERNAL_CONTENT_URI.
            Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            
            try (Cursor cursor = context.getContentResolver().query(
                    contentUri, projection, selection, null, sortOrder)) {
                
                // Returns straight away, so none of the callback's outcome methods are called on
                // this path.
                if (cursor == null) {
                    Log.e(TAG, "MediaStore 查询返回 null");
                    resultBuilder.setErrorMessage("无法访问媒体库");
                    return resultBuilder.build();
                }
                
                // Counts every matching row, including those later skipped as already indexed.
                int totalCount = cursor.getCount();
                if (callback != null) {
                    callback.onScanStarted(totalCount);
                }
                
                Log.i(TAG, "开始扫描 MediaStore，共 " + totalCount + " 个文件");
                
                int currentIndex = 0;
                int addedCount = 0;
                int skippedCount = 0;
                int failedCount = 0;
                
                List<LocalSongEntity> batchInsert = new ArrayList<>();
                
                // Breaking out still reaches the flush below, so songs built before the cancel are
                // stored.
                while (cursor.moveToNext()) {
                    if (cancelled.get()) {
                        Log.i(TAG, "扫描被取消");
                        resultBuilder.setCancelled(true);
                        break;
                    }
                    try {
                        // A missing column makes getColumnIndexOrThrow throw into the per-row
                        // catch, counting the row as failed.
                        long mediaStoreId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                        String artistName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                        int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                        long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));
                        int track = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK));
                        int year = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR));
                        long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                        
                        currentMediaStoreIds.add(mediaStoreId);
                        // The index counts every row read, skipped ones included; progress fires
                        // on each tenth row, so 25 rows give updates at 10 and 20 and none at the
                        // end.
                        currentIndex++;
                        
                        // 进度回调
                        if (callback != null && currentIndex % 10 == 0) {
                            callback.onProgressUpdate(currentIndex, totalCount, title);
                        }
                        
                        // 检查是否已存在
                        if (existingIds.contains(mediaStoreId)) {
                            // Indexed IDs are skipped without comparing metadata, so edits to an
                            // already indexed song are not picked up and updatedCount stays 0.
                            skippedCount++;
                            continue;
                        }
                        
                        // 创建实体
                        if (title == null || title.isEmpty()) title = "未知标题";
                        // MediaStore's own unknown placeholder is mapped to the app's label so all
                        // unknown artists and albums group under one entry.
                        if (artistName == null || artistName.isEmpty() || MediaStore.UNKNOWN_STRING.equals(artistName)) {
                            artistName = "未知艺术家";
                        }
                        if (albumName == null || albumName.isEmpty() || MediaStore.UNKNOWN_STRING.equals(albumName)) {
                            albumName = "未知专辑";
                        }
                        
                        // 生成稳定的歌曲 ID
                        String songId = "local_ms_" + mediaStoreId;
                        
                        // The ID "local_ms_" + MediaStore ID is rebuilt the same way for
                        // softDelete below, so both forms must stay identical.
                        LocalSongEntity song = new LocalSongEntity(songId, title, artistName, albumName, data, duration);
                        song.setMediaStoreId(mediaStoreId);
                        song.setSourceType("local_media_store");
                        song.setFileSize(size);
                        // DATE_MODIFIED is in seconds; multiplying by 1000 stores milliseconds.
                        song.setFileModifiedTime(dateModified * 1000); // 转毫秒
                        // TRACK packs disc and track as disc * 1000 + track: 2005 gives track 5 on
                        // disc 2, and 7 gives track 7 on disc 0.
                        song.setTrackNumber(track % 1000); // 取余
                        song.setDiscNumber(track / 1000); // 除以1000
                        song.setYear(year);
                        song.setInitial(LocalMusicUtils.getInitial(title));
                        
                        // 获取音频格式
                        if (data != null) {
                            // The format is the text after the last dot of the DATA path, e.g.
                            // "/music/a.Flac" gives "flac"; dotIndex > 0 rejects a path with no
                            // dot.
                            int dotIndex = data.lastIndexOf('.');
                            if (dotIndex > 0) {
                                song.setAudioFormat(data.substring(dotIndex + 1).toLowerCase());
                            }
                        }
                        
                        // 获取或创建专辑和艺术家实体
                        LocalAlbumEntity album = getOrCreateAlbum(albumName, artistName, albumId);
                        LocalArtistEntity artist = getOrCreateArtist(artistName);
                        
                        // The album and artist IDs come from cached entities, so the song can
                        // refer to an album whose row is only written at the end of the scan.
                        song.setLocalAlbumId(album.getId());
                        song.setLocalArtistId(artist.getId());
                        
                        batchInsert.add(song);
                        addedCount++;
                        
                        // 批量插入
                        if (batchInsert.size() >= BATCH_SIZE) {
                            songDao.insertAll(batchInsert);
                            batchInsert.clear();
                        }
                        
                    } catch (Exception ex) {
                        // A failing row is logged and counted, and the loop goes on with the next
                        // one.
                        Log.e(TAG, "处理媒体文件时出错", ex);
                        failedCount++;
                    }
                }
                
                // 插入剩余数据
                if (!batchInsert.isEmpty()) {
                    // Runs on cancel too, so every song counted in addedCount is stored.
                    songDao.insertAll(batchInsert);
                }
                
                // 检查被删除的文件
                int removedCount = 0;
                // Removal runs only after a full pass; a cancelled scan has not seen every row and
                // would treat unseen IDs as deleted. With existing {1, 2, 3} and current {1, 3},
                // only "local_ms_2" is soft-deleted. Since the selection filters by duration,
                // indexed songs now below minDurationMs are not seen and are soft-deleted as well.
                if (!cancelled.get()) {
                    existingIds.removeAll(currentMediaStoreIds);
                    for (Long removedId : existingIds) {
                        String songId = "local_ms_" + removedId;
                        songDao.softDelete(songId);
                        removedCount++;
                    }
                }
                
                // 更新专辑和艺术家统计
                // Stats are computed only after every batch has been inserted, because they
                // query the database by album and artist ID. They also run before the caches
                // are written below, so the saved entities carry the new counts. A cancelled
                // scan counts too: the songs it inserted are stored and later scans skip them.
                updateAlbumAndArtistStats();
                
                // 保存缓存的专辑和艺术家
                if (!albumCache.isEmpty()) {
                    // Writes every cached album, including those loaded from the database, so the
                    // recomputed counts are persisted.
                    albumDao.insertAll(new ArrayList<>(albumCache.values()));
                }
                if (!artistCache.isEmpty()) {
                    artistDao.insertAll(new ArrayList<>(artistCache.values()));
                }
                
                // Wall-clock time of the whole scan, query and database writes included.
                long duration = System.currentTimeMillis() - startTime;
                
                resultBuilder.setAddedCount(addedCount)
                            .setUpdatedCount(0)
                            .setRemovedCount(removedCount)
                            .setSkippedCount(skippedCount)
                            .setFailedCount(failedCount)
                            .setAlbumsAdded(albumsAdded)
                            .setArtistsAdded(artistsAdded)
                            .setDurationMs(duration);
                
                // build() is called here only for the log summary; the builder is built again
                // below for the returned result.
                Log.i(TAG, "扫描完成: " + resultBuilder.build().getSummary());
                
            }
            
        } catch (Exception e) {
            // Reached when the setup or the query itself throws rather than a single row; the
            // result then carries only the error message and no counts.
            Log.e(TAG, "扫描 MediaStore 时发生错误", e);
            resultBuilder.setErrorMessage(e.getMessage());
        }
        
        ScanResult result = resultBuilder.build();
        
        // Exactly one outcome callback fires, and a cancel takes precedence over an error.
        if (callback != null) {
            if (result.isCancelled()) {
                callback.onScanCancelled();
            } else if (result.hasError()) {
                callback.onScanError(result.getErrorMessage());
            } else {
                callback.onScanCompleted(result);
            }
        }
        
        return result;
    }
    
    // ========== 自定义目录扫描 ==========
    
    /**
     * 扫描自定义目录
     * 增量扫描：只添加不删除
     */
    public ScanResult scanCustomFolder(String folderId, ScanProgressCallback callback) {
        cancelled.set(false);
        clearCache();
        
        long startTime = System.currentTimeMillis();
        ScanResult.Builder resultBuilder = new ScanResult.Builder();
        
        // 获取目录配置
        CustomFolderEntity folder = folderDao.getFolderById(folderId);
        // A missing or disabled folder returns an error without calling the callback or touching
        // the folder's scan status.
        if (folder == null) {
            resultBuilder.setErrorMessage("目录配置不存在");
            return resultBuilder.build();
        }
        
        if (!folder.isEnabled()) {
            resultBuilder.setErrorMessage("该目录已禁用");
            return resultBuilder.build();
        }
        
        // 更新状态为扫描中
        folderDao.updateScanStatus(folderId, "scanning", null);
        
        // After the status is set to "scanning", each exit below sets it back to "error" or
        // "idle", a cancelled scan included.
        try {
            Uri folderUri = Uri.parse(folder.getFolderUri());
            // The folder's stored URI is opened as a document tree; a null or missing root ends
            // the scan with status "error".
            DocumentFile rootDir = DocumentFile.fromTreeUri(context, folderUri);
            
            if (rootDir == null || !rootDir.exists()) {
                folderDao.updateScanStatus(folderId, "error", "目录不存在或无权限");
                resultBuilder.setErrorMessage("目录不存在或无权限");
                if (callback != null) {
                    callback.onScanError("目录不存在或无权限");
                }
                return resultBuilder.build();
            }
            
            // 获取现有歌曲的本地路径
            Set<String> existingPaths = new HashSet<>(songDao.getAllLocalPaths());
            Set<String> currentPaths = new HashSet<>();
            
            // 收集所有音频文件
            List<DocumentFile> audioFiles = new ArrayList<>();
            // Collection finishes before any file is processed so the total is known for
            // onScanStarted; a cancel during collection leaves a partial list.
            collectAudioFiles(rootDir, audioFiles, folder.isRecursive());
            
            int totalCount = audioFiles.size();
            if (callback != null) {
                callback.onScanStarted(totalCount);
            }
            
            Log.i(TAG, "开始扫描自定义目录: " + folder.getDisplayPath() + "，共 " + totalCount + " 个文件");
            
            int currentIndex = 0;
            int addedCount = 0;
            int skippedCount = 0;
            int failedCount = 0;
            int duplicateCount = 0;
            
            List<LocalSongEntity> batchInsert = new ArrayList<>();
            // One retriever is reused for all files and released once after the loop.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            
            for (DocumentFile audioFile : audioFiles) {
                if (cancelled.get()) {
                    Log.i(TAG, "扫描被取消");
                    resultBuilder.setCancelled(true);
                    break;
                }
                
                try {
                    String fileUri = audioFile.getUri().toString();
                    String fileName = audioFile.getName();
                    currentPaths.add(fileUri);
                    
                    currentIndex++;
                    
                    // 进度回调
                    if (callback != null && currentIndex % 5 == 0) {
                        // Progress fires on every fifth file, counting skipped ones.
                        callback.onProgressUpdate(currentIndex, totalCount, fileName);
                    }
                    
                    // 检查是否已存在
                    if (existingPaths.contains(fileUri)) {
                        // Files are matched by their document URI string, the value stored as
                        // localPath for folder songs.
                        skippedCount++;
                        continue;
                    }
                    
                    // 使用 MediaMetadataRetriever 提取元数据
                    retriever.setDataSource(context, audioFile.getUri());
                    
                    // extractMetadata returns null for keys the file lacks; a file the retriever
                    // cannot open throws at setDataSource and is counted as failed.
                    String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                    String artistName = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                    String albumName = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                    String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    String yearStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR);
                    String trackStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER);
                    String discStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER);
                    String genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
                    
                    // Missing or unparsable durations become 0.
                    int duration = 0;
                    if (durationStr != null) {
                        try {
                            duration = Integer.parseInt(durationStr);
                        } catch (NumberFormatException e) {
                            duration = 0;
                        }
                    }
                    
                    // 时长过滤
                    if (minDurationMs > 0 && duration < minDurationMs) {
                        // With the filter on, a file of unknown duration (0) is also skipped;
                        // these count as skipped, not as duplicates.
                        skippedCount++;
                        continue;
                    }
                    
                    // 检查是否与音乐库中的 MediaStore 歌曲重复
                    long fileSize = audioFile.length();
                    // A file whose byte size and duration both equal those of a MediaStore song is
                    // treated as the same track, counted in duplicateCount and not inserted.
                    LocalSongEntity duplicateSong = songDao.findMediaStoreSongByFileSizeAndDuration(fileSize, duration);
                    if (duplicateSong != null) {
                        duplicateCount++;
                        Log.d(TAG, "跳过重复歌曲（已存在于 MediaStore）: " + fileName);
                        continue;
                    }
                    
                    // 使用文件名作为默认标题
                    if (title == null || title.isEmpty()) {
                        // The regex strips only the final extension, e.g. "track.01.mp3" becomes
                        // "track.01"; a null name falls back to the unknown title.
                        title = fileName != null ? fileName.replaceAll("\\.[^.]+$", "") : "未知标题";
                    }
                    if (artistName == null || artistName.isEmpty()) artistName = "未知艺术家";
                    if (albumName == null || albumName.isEmpty()) albumName = "未知专辑";
                    
                    // 生成稳定的歌曲 ID
                    String songId = "local_custom_" + md5(fileUri);
                    
                    // The ID is "local_custom_" plus the MD5 of the document URI, so the same file
                    // gets the same ID on every scan.
                    LocalSongEntity song = new LocalSongEntity(songId, title, artistName, albumName, fileUri, duration);
                    song.setSourceType("local_custom");
                    song.setCustomFolderId(folderId);
                    song.setFileSize(fileSize);
                    // DocumentFile.lastModified already returns milliseconds, unlike MediaStore's
                    // seconds.
                    song.setFileModifiedTime(audioFile.lastModified());
                    song.setInitial(LocalMusicUtils.getInitial(title));
                    // Stores an empty string rather than null when the file has no genre tag.
                    song.setGenre(genre != null ? genre : "");
                    
                    // 比特率转换（bps -> kbps）
                    String bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                    // The retriever reports bits per second; integer division gives kbps, e.g.
                    // "320000" gives 320.
                    if (bitrateStr != null) {
                        try {
                            int bitrateKbps = Integer.parseInt(bitrateStr) / 1000;
                            song.setBitrate(bitrateKbps);
                        } catch (NumberFormatException e) {
                            // ignore
                        }
                    }
                    
                    // 年份
                    if (yearStr != null) {
                        // Only the first four characters are read, e.g. "2019-05-01" gives 2019; a
                        // shorter or non-numeric value throws and the year stays unset.
                        try {
                            song.setYear(Integer.parseInt(yearStr.substring(0, 4)));
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    
                    // 轨道号
                    if (trackStr != null) {
                        try {
                            // Values of the form "3/12" keep the part before the slash, giving 3;
                            // a plain "3" works too.
                            String trackNum = trackStr.split("/")[0];
                            song.setTrackNumber(Integer.parseInt(trackNum));
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    
                    // 碟片号
                    if (discStr != null) {
                        try {
                            String discNum = discStr.split("/")[0];
                            song.setDiscNumber(Integer.parseInt(discNum));
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    
                    // 获取音频格式
                    if (fileName != null) {
                        // The format comes from the file name, as folder files have no filesystem
                        // path.
                        int dotIndex = fileName.lastIndexOf('.');
                        if (dotIndex > 0) {
                            song.setAudioFormat(fileName.substring(dotIndex + 1).toLowerCase());
                        }
                    }
                    
                    // 获取或创建专辑和艺术家实体
                    LocalAlbumEntity album = getOrCreateAlbum(albumName, artistName, 0);
                    // MediaStore album ID 0 is passed above because folder files have none.
                    LocalArtistEntity artist = getOrCreateArtist(artistName);
                    
                    song.setLocalAlbumId(album.getId());
                    song.setLocalArtistId(artist.getId());
                    
                    batchInsert.add(song);
                    addedCount++;
                    
                    // 批量插入
                    if (batchInsert.size() >= BATCH_SIZE) {
                        songDao.insertAll(batchInsert);
                        batchInsert.clear();
                    }
                    
                } catch (Exception e) {
                    Log.e(TAG, "处理文件时出错: " + audioFile.getName(), e);
                    failedCount++;
                }
            }
            
            try {
                // A failure to release is ignored so the collected songs are still written.
                retriever.release();
            } catch (Exception e) {
                // ignore
            }
            
            // 插入剩余数据
            if (!batchInsert.isEmpty()) {
                // Runs on cancel too, so every song counted as added is stored.
                songDao.insertAll(batchInsert);
            }
            
            // 更新专辑和艺术家统计
            updateAlbumAndArtistStats();
            
            // 保存缓存的专辑和艺术家
            if (!albumCache.isEmpty()) {
                albumDao.insertAll(new ArrayList<>(albumCache.values()));
            }
            if (!artistCache.isEmpty()) {
                artistDao.insertAll(new ArrayList<>(artistCache.values()));
            }
            
            // 更新目录配置
            int totalSongs = songDao.getSongCountByCustomFolder(folderId);
            // The song count is read from the database after all inserts, so it includes songs
            // from earlier scans of this folder, while duplicateCount covers this scan only.
            folderDao.updateSongCountAndDuplicateCount(folderId, totalSongs, duplicateCount, System.currentTimeMillis());
            // The folder returns to "idle" whether the scan finished or was cancelled.
            folderDao.updateScanStatus(folderId, "idle", null);
            
            long duration = System.currentTimeMillis() - startTime;
            
            // No removed count is set; this scan only adds songs.
            resultBuilder.setAddedCount(addedCount)
                        .setUpdatedCount(0)
                        .setSkippedCount(skippedCount)
                        .setFailedCount(failedCount)
                        .setAlbumsAdded(albumsAdded)
                        .setArtistsAdded(artistsAdded)
                        .setDuplicateCount(duplicateCount)
                        .setDurationMs(duration);
            
            Log.i(TAG, "自定义目录扫描完成: " + resultBuilder.build().getSummary() + 
                  (duplicateCount > 0 ? "（" + duplicateCount + " 首与音乐库重复）" : ""));
            
        } catch (Exception e) {
            Log.e(TAG, "扫描自定义目录时发生错误", e);
            // Any unexpected failure leaves the folder in "error" with the exception message.
            folderDao.updateScanStatus(folderId, "error", e.getMessage());
            resultBuilder.setErrorMessage(e.getMessage());
        }
        
        ScanResult result = resultBuilder.build();
        
        if (callback != null) {
            if (result.isCancelled()) {
                callback.onScanCancelled();
            } else if (result.hasError()) {
                callback.onScanError(result.getErrorMessage());
            } else {
                callback.onScanCompleted(result);
            }
        }
        
        return result;
    }
    
    /**
     * 扫描所有启用的自定义目录
     */
    public ScanResult scanAllCustomFolders(ScanProgressCallback callback) {
        // Scans each enabled folder in turn without a callback; a folder's error does not stop the
        // loop and its message is not carried into the summary. Duplicate, album and artist counts
        // are not summed. An empty folder list returns an empty result.
        List<CustomFolderEntity> folders = folderDao.getEnabledFolders();
        if (folders.isEmpty()) {
            return new ScanResult.Builder().build();
        }
        
        int totalAdded = 0, totalUpdated = 0, totalRemoved = 0;
        int totalSkipped = 0, totalFailed = 0;
        long totalDuration = 0;
        
        for (CustomFolderEntity folder : folders) {
            // Cancellation is checked between folders.
            if (cancelled.get()) break;
            
            ScanResult result = scanCustomFolder(folder.getId(), null);
            totalAdded += result.getAddedCount();
            totalUpdated += result.getUpdatedCount();
            totalRemoved += result.getRemovedCount();
            totalSkipped += result.getSkippedCount();
            totalFailed += result.getFailedCount();
            // The total is the sum of per-folder scan times, not wall-clock time for the whole
            // call.
            totalDuration += result.getDurationMs();
        }
        
        return new ScanResult.Builder()
                .setAddedCount(totalAdded)
                .setUpdatedCount(totalUpdated)
                .setRemovedCount(totalRemoved)
                .setSkippedCount(totalSkipped)
                .setFailedCount(totalFailed)
                .setDurationMs(totalDuration)
                .setCancelled(cancelled.get())
                .build();
    }
    
    // ========== 内嵌封面提取 ==========
    
    /**
     * 提取并缓存内嵌封面
     * @param song 歌曲实体
     * @return 封面缓存路径，提取失败返回 null
     */
    public String extractAndCacheEmbeddedCover(LocalSongEntity song) {
        // A new retriever is used for each call and released in the finally block.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 设置数据源
            if (song.isFromMediaStore()) {
                // MediaStore songs keep a filesystem path, read with the path overload; folder
                // songs keep a document URI string, parsed and opened through the context.
                retriever.setDataSource(song.getLocalPath());
            } else {
                retriever.setDataSource(context, Uri.parse(song.getLocalPath()));
            }
            
            // getEmbeddedPicture returns null when the file has no picture; then nothing is
            // written and null is returned.
            byte[] artData = retriever.getEmbeddedPicture();
            if (artData != null && artData.length > 0) {
                // 保存封面到缓存目录
                File coverDir = new File(context.getCacheDir(), "local_covers");
                // The "local_covers" directory in the app cache is created on first use.
                if (!coverDir.exists()) {
                    coverDir.mkdirs();
                }
                
                // Naming by song ID means a later extraction overwrites the same file; the bytes
                // are written as-is whatever their image format.
                String coverFileName = song.getId() + ".jpg";
                File coverFile = new File(coverDir, coverFileName);
                
                try (FileOutputStream fos = new FileOutputStream(coverFile)) {
                    fos.write(artData);
                }
                
                // The path is set on the passed entity and in the database so both agree.
                String coverPath = coverFile.getAbsolutePath();
                song.setEmbeddedCoverPath(coverPath);
                
                // 更新数据库
                songDao.updateCoverPath(song.getId(), coverPath);
                
                return coverPath;
            }
        } catch (Exception e) {
            // Any failure, including a bad data source or a write error, is logged and yields
            // null.
            Log.e(TAG, "提取内嵌封面失败: " + song.getTitle(), e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // ignore
            }
        }
        
        return null;
    }
    
    // ========== 辅助方法 ==========
    
    private void clearCache() {
        // Called at the start of each scan so stats and the added counts reflect only that scan.
        albumCache.clear();
        artistCache.clear();
        albumsAdded = 0;
        artistsAdded = 0;
    }
    
    /**
     * 获取或创建专辑实体
     */
    private LocalAlbumEntity getOrCreateAlbum(String albumName, String artistName, long mediaStoreAlbumId) {
        // The key joins album and artist, e.g. "Album A|Artist B", so equal album names by
        // different artists stay apart. The new album ID is the MD5 of this key, so the same pair
        // always gets the same ID.
        String cacheKey = albumName + "|" + artistName;
        
        // Lookup order is cache, then database, then a new entity.
        if (albumCache.containsKey(cacheKey)) {
            return albumCache.get(cacheKey);
        }
        
        // 查询数据库
        LocalAlbumEntity album = albumDao.getAlbumByNameAndArtist(albumName, artistName);
        if (album != null) {
            albumCache.put(cacheKey, album);
            return album;
        }
        
        // 创建新专辑
        String albumId = "local_album_" + md5(cacheKey);
        // A new album exists only in the cache until the end-of-scan insertAll writes it.
        album = new LocalAlbumEntity(albumId, albumName, artistName);
        album.setMediaStoreAlbumId(mediaStoreAlbumId);
        album.setInitial(LocalMusicUtils.getInitial(albumName));
        
        albumCache.put(cacheKey, album);
        // Counts only albums created here, not ones found in the database.
        albumsAdded++;
        
        return album;
    }
    
    /**
     * 获取或创建艺术家实体
     */
    private LocalArtistEntity getOrCreateArtist(String artistName) {
        // Keyed by the exact artist name, so names differing only in case are separate artists.
        if (artistCache.containsKey(artistName)) {
            return artistCache.get(artistName);
        }
        
        // 查询数据库
        LocalArtistEntity artist = artistDao.getArtistByName(artistName);
        if (artist != null) {
            artistCache.put(artistName, artist);
            return artist;
        }
        
        // 创建新艺术家
        String artistId = "local_artist_" + md5(artistName);
        // The ID is the MD5 of the name, so an artist gets the same ID on every scan.
        artist = new LocalArtistEntity(artistId, artistName);
        artist.setInitial(LocalMusicUtils.getInitial(artistName));

        artistCache.put(artistName, artist);
        artistsAdded++;

        return artist;
    }
    
    /**
     * 更新专辑和艺术家的统计信息
     */
    private void updateAlbumAndArtistStats() {
        // One timestamp is shared by every album and artist updated in this pass.
        long currentTime = System.currentTimeMillis();
        
        // 更新专辑统计
        for (LocalAlbumEntity album : albumCache.values()) {
            // Counts come from all songs in the database with this album ID, not only those added
            // in this scan, so this must run after the final batch insert.
            List<LocalSongEntity> songs = songDao.getSongsByAlbumId(album.getId());
            album.setSongCount(songs.size());
            
            long totalDuration = 0;
            for (LocalSongEntity song : songs) {
                totalDuration += song.getDuration();
            }
            album.setTotalDuration(totalDuration);
            
            // 更新年份（使用第一首歌的年份）
            if (!songs.isEmpty()) {
                // The album's year is taken from the first song the query returns.
                album.setYear(songs.get(0).getYear());
            }
            
            album.setLastUpdated(currentTime);
        }
        
        // 更新艺术家统计
        for (LocalArtistEntity artist : artistCache.values()) {
            // Artist stats are recomputed the same way from all stored songs with this artist ID.
            List<LocalSongEntity> songs = songDao.getSongsByArtistId(artist.getId());
            artist.setSongCount(songs.size());
            
            // 统计专辑数量
            Set<String> albumIds = new HashSet<>();
            // The album count is the number of distinct non-null album IDs among the artist's
            // songs, so two songs on one album count once.
            for (LocalSongEntity song : songs) {
                if (song.getLocalAlbumId() != null) {
                    albumIds.add(song.getLocalAlbumId());
                }
            }
            artist.setAlbumCount(albumIds.size());
            
            artist.setLastUpdated(currentTime);
        }
    }
    
    private void collectAudioFiles(DocumentFile dir, List<DocumentFile> result, boolean recursive) {
        // Stops at a null or missing directory, or once the scan is cancelled.
        if (dir == null || !dir.exists() || cancelled.get()) return;
        
        DocumentFile[] files = dir.listFiles();
        // A null listing is treated as an empty directory.
        if (files == null) return;
        
        for (DocumentFile file : files) {
            if (cancelled.get()) return;
            
            // Without the recursive flag, subdirectories are ignored entirely and only files
            // directly in the root are collected.
            if (file.isDirectory() && recursive) {
                collectAudioFiles(file, result, true);
            } else if (file.isFile()) {
                String name = file.getName();
                // Entries with no name are skipped because their extension cannot be checked.
                if (name != null && isAudioFile(name)) {
                    result.add(file);
                }
            }
        }
    }
    
    private boolean isAudioFile(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        // Rejects names with no dot and names whose only dot is the first character, such as
        // ".mp3".
        if (dotIndex <= 0) return false;
        String ext = fileName.substring(dotIndex + 1).toLowerCase();
        return SUPPORTED_EXTENSIONS.contains(ext);
    }
    
    private String md5(String input) {
        try {
            // Returns the digest as 32 lowercase hex characters, used for stable song, album and
            // artist IDs.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The format prints each byte as two unsigned hex digits, e.g. a byte of -1
                // becomes "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the decimal hashCode is used, giving IDs in a different form.
            return String.valueOf(input.hashCode());
        }
    }
}
