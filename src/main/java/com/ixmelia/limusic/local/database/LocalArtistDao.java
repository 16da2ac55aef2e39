package com.ixmelia.limusic.local.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * 本地艺术家数据访问对象
 */
@Dao
public interface LocalArtistDao {
    
    /**
     * 插入单个艺术家
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalArtistEntity artist);
    
    /**
     * 批量插入艺术家
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LocalArtistEntity> artists);
    
    /**
     * 更新艺术家
     */
    @Update
    void update(LocalArtistEntity artist);
    
    /**
     * 批量更新艺术家
     */
    @Update
    void updateAll(List<LocalArtistEntity> artists);
    
    /**
     * 删除艺术家
     */
    @Delete
    void delete(LocalArtistEntity artist);
    
    /**
     * 删除所有艺术家
     */
    @Query("DELETE FROM local_artists")
    void deleteAll();
    
    /**
     * 按 ID 删除艺术家
     */
    @Query("DELETE FROM local_artists WHERE id = :id")
    void deleteById(String id);
    
    /**
     * 删除没有关联歌曲和专辑的艺术家
     */
    @Query("DELETE FROM local_artists WHERE songCount = 0 AND albumCount = 0")
    void deleteEmptyArtists();
    
    // ==================== 查询操作 ====================
    
    /**
     * 获取所有艺术家（按名称排序）
     */
    @Query("SELECT * FROM local_artists ORDER BY normalizedName")
    List<LocalArtistEntity> getAllArtists();
    
    /**
     * 获取所有艺术家（按首字母排序）
     */
    @Query("SELECT * FROM local_artists ORDER BY initialLetter, normalizedName")
    List<LocalArtistEntity> getAllArtistsSortedByInitial();
    
    /**
     * 根据 ID 获取艺术家
     */
    @Query("SELECT * FROM local_artists WHERE id = :id")
    LocalArtistEntity getArtistById(String id);
    
    /**
     * 根据名称获取艺术家
     */
    @Query("SELECT * FROM local_artists WHERE normalizedName = :normalizedName")
    LocalArtistEntity getArtistByName(String normalizedName);
    
    /**
     * 按首字母获取艺术家
     */
    @Query("SELECT * FROM local_artists WHERE initialLetter = :initial ORDER BY normalizedName")
    List<LocalArtistEntity> getArtistsByInitial(String initial);
    
    /**
     * 获取艺术家数量
     */
    @Query("SELECT COUNT(*) FROM local_artists")
    int getArtistCount();
    
    /**
     * 获取所有首字母（去重）
     */
    @Query("SELECT DISTINCT initialLetter FROM local_artists ORDER BY initialLetter")
    List<String> getAllInitials();
    
    /**
     * 搜索艺术家
     */
    @Query("SELECT * FROM local_artists WHERE name LIKE '%' || :query || '%' OR normalizedName LIKE '%' || :query || '%' ORDER BY normalizedName")
    List<LocalArtistEntity> searchArtists(String query);
    
    /**
     * 更新艺术家统计数量
     */
    @Query("UPDATE local_artists SET songCount = :songCount, albumCount = :albumCount, updatedAt = :updatedAt WHERE id = :id")
    void updateCounts(String id, int songCount, int albumCount, long updatedAt);
    
    /**
     * 更新艺术家封面
     */
    @Query("UPDATE local_artists SET coverPath = :coverPath, updatedAt = :updatedAt WHERE id = :id")
    void updateCoverPath(String id, String coverPath, long updatedAt);
    
    /**
     * 获取置顶艺术家（按排序顺序）
     */
    @Query("SELECT * FROM local_artists WHERE isPinned = 1 ORDER BY pinnedOrder ASC")
    List<LocalArtistEntity> getPinnedArtists();
    
    /**
     * 设置艺术家置顶状态
     */
    @Query("UPDATE local_artists SET isPinned = :isPinned, pinnedOrder = :pinnedOrder, updatedAt = :updatedAt WHERE id = :id")
    void setPinned(String id, boolean isPinned, int pinnedOrder, long updatedAt);
    
    /**
     * 更新艺术家置顶排序
     */
    @Query("UPDATE local_artists SET pinnedOrder = :pinnedOrder WHERE id = :id")
    void updatePinnedOrder(String id, int pinnedOrder);
    
    /**
     * 获取置顶艺术家数量
     */
    @Query("SELECT COUNT(*) FROM local_artists WHERE isPinned = 1")
    int getPinnedCount();

    /**
     * 下一个置顶顺序（最大置顶顺序 + 1，无置顶时为 0）
     */
    @Query("SELECT COALESCE(MAX(pinnedOrder) + 1, 0) FROM local_artists WHERE isPinned = 1")
    int getNextPinnedOrder();
}
