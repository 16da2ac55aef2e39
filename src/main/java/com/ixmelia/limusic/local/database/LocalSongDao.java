package com.ixmelia.limusic.local.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * 本地歌曲数据访问对象
 */
@Dao
public interface LocalSongDao {
    
    // ==================== 插入操作 ====================
    
    /**
     * 插入单首歌曲
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalSongEntity song);
    
    /**
     * 批量插入歌曲
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LocalSongEntity> songs);
    
    // ==================== 更新操作 ====================
    
    /**
     * 更新歌曲
     */
    @Update
    void update(LocalSongEntity song);
    
    /**
     * 批量更新歌曲
     */
    @Update
    void updateAll(List<LocalSongEntity> songs);
    
    // ==================== 删除操作 ====================
    
    /**
     * 删除歌曲
     */
    @Delete
    void delete(LocalSongEntity song);
    
    /**
     * 删除所有歌曲
     */
    @Query("DELETE FROM local_songs")
    void deleteAll();
    
    /**
     * 按 ID 删除歌曲
     */
    @Query("DELETE FROM local_songs WHERE id = :id")
    void deleteById(String id);
    
    /**
     * 软删除歌曲
     */
    @Query("UPDATE local_songs SET isDeleted = 1 WHERE id = :id")
    void softDelete(String id);
    
    /**
     * 软删除自定义文件夹下的所有歌曲
     */
    @Query("UPDATE local_songs SET isDeleted = 1 WHERE customFolderId = :folderId AND isDeleted = 0")
    void softDeleteByCustomFolder(String folderId);
    
    /**
     * 恢复软删除的歌曲
     */
    @Query("UPDATE local_songs SET isDeleted = 0, deletedAt = 0 WHERE id = :id")
    void restore(String id);
    
    /**
     * 删除路径不在给定列表中的歌曲
     */
    @Query("DELETE FROM local_songs WHERE localPath NOT IN (:paths)")
    void deleteNotInPaths(List<String> paths);
    
    /**
     * 删除所有已软删除的歌曲
     */
    @Query("DELETE FROM local_songs WHERE isDeleted = 1")
    void deleteSoftDeleted();
    
    // ==================== 查询操作 ====================
    
    /**
     * 获取所有歌曲（按标题排序）
     */
    @Query("SELECT * FROM local_songs WHERE isDeleted = 0 ORDER BY normalizedTitle")
    List<LocalSongEntity> getAllSongs();
    
    /**
     * 获取所有歌曲（按首字母排序）
     */
    @Query("SELECT * FROM local_songs WHERE isDeleted = 0 ORDER BY initialLetter, normalizedTitle")
    List<LocalSongEntity> getAllSongsSortedByInitial();
    
    /**
     * 根据 ID 获取歌曲
     */
    @Query("SELECT * FROM local_songs WHERE id = :id")
    LocalSongEntity getSongById(String id);
    
    /**
     * 根据本地路径获取歌曲
     */
    @Query("SELECT * FROM local_songs WHERE localPath = :path")
    LocalSongEntity getSongByPath(String path);
    
    /**
     * 根据 MediaStore ID 获取歌曲
     */
    @Query("SELECT * FROM local_songs WHERE mediaStoreId = :mediaStoreId")
    LocalSongEntity getSongByMediaStoreId(long mediaStoreId);
    
    /**
     * 根据专辑 ID 获取歌曲
     */
    @Query("SELECT * FROM local_songs WHERE albumId = :albumId AND isDeleted = 0 ORDER BY trackNumber, normalizedTitle")
    List<LocalSongEntity> getSongsByAlbumId(String albumId);
    
    /**
     * 根据艺术家 ID 获取歌曲
     */
    @Query("SELECT * FROM local_songs WHERE artistId = :artistId AND isDeleted = 0 ORDER BY albumName, trackNumber")
    List<LocalSongEntity> getSongsByArtistId(String artistId);
    
    /**
     * 根据自定义文件夹 ID 获取歌曲
     */
    @Query("SELECT * FROM local_songs WHERE customFolderId = :folderId AND isDeleted = 0 ORDER BY normalizedTitle")
    List<LocalSongEntity> getSongsByCustomFolderId(String folderId);
    
    /**
     * 根据自定义文件夹删除歌曲
     */
    @Query("DELETE FROM local_songs WHERE customFolderId = :folderId")
    void deleteByCustomFolder(String folderId);
    
    /**
     * 获取自定义文件夹下的歌曲数量
     */
    @Query("SELECT COUNT(*) FROM local_songs WHERE customFolderId = :folderId")
    int getSongCountByCustomFolder(String folderId);
    
    /**
     * 根据首字母获取歌曲
     */
    @Query("SELECT * FROM local_songs WHERE initialLetter = :initial AND isDeleted = 0 ORDER BY normalizedTitle")
    List<LocalSongEntity> getSongsByInitial(String initial);
    
    /**
     * 获取歌曲总数（排除已删除）
     */
    @Query("SELECT COUNT(*) FROM local_songs WHERE isDeleted = 0")
    int getSongCount();
    
    /**
     * 按来源获取歌曲数量
     */
    @Query("SELECT COUNT(*) FROM local_songs WHERE source = :sourceType AND isDeleted = 0")
    int getSongCountBySource(String sourceType);
    
    /**
     * 获取所有首字母（去重）
     */
    @Query("SELECT DISTINCT initialLetter FROM local_songs WHERE isDeleted = 0 ORDER BY initialLetter")
    List<String> getAllInitials();
    
    /**
     * 获取所有 MediaStore ID
     */
    @Query("SELECT mediaStoreId FROM local_songs WHERE mediaStoreId IS NOT NULL AND mediaStoreId > 0")
    List<Long> getAllMediaStoreIds();
    
    /**
     * 获取所有本地路径
     */
    @Query("SELECT localPath FROM local_songs WHERE localPath IS NOT NULL")
    List<String> getAllLocalPaths();
    
    /**
     * 搜索歌曲
     */
    @Query("SELECT * FROM local_songs WHERE (title LIKE '%' || :query || '%' OR normalizedTitle LIKE '%' || :query || '%' OR artistName LIKE '%' || :query || '%') AND isDeleted = 0 ORDER BY normalizedTitle")
    List<LocalSongEntity> searchSongs(String query);
    
    /**
     * 更新歌曲封面路径
     */
    @Query("UPDATE local_songs SET coverPath = :coverPath WHERE id = :id")
    void updateCoverPath(String id, String coverPath);
    
    /**
     * 根据文件大小和时长查找 MediaStore 歌曲
     */
    @Query("SELECT * FROM local_songs WHERE source = 'local_media_store' AND isDeleted = 0 AND fileSize = :fileSize AND ABS(duration - :duration) < 1000 LIMIT 1")
    LocalSongEntity findMediaStoreSongByFileSizeAndDuration(long fileSize, int duration);
    
    // ==================== 时长过滤相关方法 ====================
    
    /**
     * 获取时长大于等于指定值的歌曲总数
     */
    @Query("SELECT COUNT(*) FROM local_songs WHERE isDeleted = 0 AND duration >= :minDuration")
    int getSongCountWithMinDuration(int minDuration);
    
    /**
     * 获取时长大于等于指定值的歌曲列表（按标题排序）
     */
    @Query("SELECT * FROM local_songs WHERE isDeleted = 0 AND duration >= :minDuration ORDER BY normalizedTitle")
    List<LocalSongEntity> getSongsWithMinDuration(int minDuration);
    
    /**
     * 获取时长大于等于指定值的歌曲列表（按首字母排序）
     */
    @Query("SELECT * FROM local_songs WHERE isDeleted = 0 AND duration >= :minDuration ORDER BY initialLetter, normalizedTitle")
    List<LocalSongEntity> getSongsWithMinDurationSortedByInitial(int minDuration);
}
