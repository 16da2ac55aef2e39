package com.ixmelia.limusic.local.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * 自定义文件夹数据访问对象
 */
@Dao
public interface CustomFolderDao {
    
    /**
     * 插入单个自定义文件夹
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CustomFolderEntity folder);

    /**
     * 批量插入自定义文件夹
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CustomFolderEntity> folders);
    
    /**
     * 更新自定义文件夹
     */
    @Update
    void update(CustomFolderEntity folder);
    
    /**
     * 批量更新自定义文件夹
     */
    @Update
    void updateAll(List<CustomFolderEntity> folders);
    
    /**
     * 删除自定义文件夹
     */
    @Delete
    void delete(CustomFolderEntity folder);
    
    /**
     * 删除所有自定义文件夹
     */
    @Query("DELETE FROM custom_folders")
    void deleteAll();
    
    /**
     * 按 ID 删除文件夹
     */
    @Query("DELETE FROM custom_folders WHERE id = :id")
    void deleteById(String id);
    
    // ==================== 查询操作 ====================
    
    /**
     * 获取所有自定义文件夹
     */
    @Query("SELECT * FROM custom_folders ORDER BY createdAt DESC")
    List<CustomFolderEntity> getAllFolders();

    /**
     * 获取所有启用的自定义文件夹
     */
    @Query("SELECT * FROM custom_folders WHERE isEnabled = 1 ORDER BY displayName")
    List<CustomFolderEntity> getEnabledFolders();
    
    /**
     * 根据 ID 获取文件夹
     */
    @Query("SELECT * FROM custom_folders WHERE id = :id")
    CustomFolderEntity getFolderById(String id);
    
    /**
     * 根据 URI 获取文件夹
     */
    @Query("SELECT * FROM custom_folders WHERE uri = :uri")
    CustomFolderEntity getFolderByUri(String uri);
    
    /**
     * 获取文件夹数量
     */
    @Query("SELECT COUNT(*) FROM custom_folders")
    int getFolderCount();
    
    /**
     * 获取启用的文件夹数量
     */
    @Query("SELECT COUNT(*) FROM custom_folders WHERE isEnabled = 1")
    int getEnabledFolderCount();
    
    /**
     * 获取所有文件夹中的歌曲总数
     */
    @Query("SELECT SUM(songCount) FROM custom_folders")
    int getTotalSongCount();
    
    /**
     * 检查 URI 是否已存在
     */
    @Query("SELECT EXISTS(SELECT 1 FROM custom_folders WHERE uri = :uri)")
    boolean existsByUri(String uri);
    
    // ==================== 更新操作 ====================
    
    /**
     * 更新文件夹启用状态
     */
    @Query("UPDATE custom_folders SET isEnabled = :enabled WHERE id = :id")
    void setEnabled(String id, boolean enabled);
    
    /**
     * 更新文件夹显示名称
     */
    @Query("UPDATE custom_folders SET displayName = :displayName WHERE id = :id")
    void updateDisplayName(String id, String displayName);
    
    /**
     * 更新文件夹歌曲数量和扫描时间
     */
    @Query("UPDATE custom_folders SET songCount = :songCount, lastScanAt = :lastScanAt WHERE id = :id")
    void updateSongCount(String id, int songCount, long lastScanAt);
    
    /**
     * 更新扫描状态
     */
    @Query("UPDATE custom_folders SET scanStatus = :status, scanMessage = :message WHERE id = :id")
    void updateScanStatus(String id, String status, String message);

    /**
     * 更新文件夹歌曲数量与重复计数
     */
    @Query("UPDATE custom_folders SET songCount = :songCount, duplicateCount = :duplicateCount, lastScanAt = :lastScanAt WHERE id = :id")
    void updateSongCountAndDuplicateCount(String id, int songCount, int duplicateCount, long lastScanAt);

    /**
     * 设置是否递归扫描子文件夹
     */
    @Query("UPDATE custom_folders SET isRecursive = :recursive WHERE id = :id")
    void setRecursive(String id, boolean recursive);
}
