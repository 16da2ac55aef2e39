package com.ixmelia.limusic.local.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * 本地专辑数据访问对象
 */
@Dao
public interface LocalAlbumDao {
    
    /**
     * 插入单个专辑
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalAlbumEntity album);
    
    /**
     * 批量插入专辑
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LocalAlbumEntity> albums);
    
    /**
     * 更新专辑
     */
    @Update
    void update(LocalAlbumEntity album);
    
    /**
     * 批量更新专辑
     */
    @Update
    void updateAll(List<LocalAlbumEntity> albums);
    
    /**
     * 删除专辑
     */
    @Delete
    void delete(LocalAlbumEntity album);
    
    /**
     * 删除所有专辑
     */
    @Query("DELETE FROM local_albums")
    void deleteAll();
    
    /**
     * 按 ID 删除专辑
     */
    @Query("DELETE FROM local_albums WHERE id = :id")
    void deleteById(String id);
    
    /**
     * 删除没有关联歌曲的专辑
     */
    @Query("DELETE FROM local_albums WHERE songCount = 0")
    void deleteEmptyAlbums();
    
    // ==================== 查询操作 ====================
    
    /**
     * 获取所有专辑（按名称排序）
     */
    @Query("SELECT * FROM local_albums ORDER BY normalizedName")
    List<LocalAlbumEntity> getAllAlbums();
    
    /**
     * 获取所有专辑（按首字母排序）
     */
    @Query("SELECT * FROM local_albums ORDER BY initialLetter, normalizedName")
    List<LocalAlbumEntity> getAllAlbumsSortedByInitial();
    
    /**
     * 根据 ID 获取专辑
     */
    @Query("SELECT * FROM local_albums WHERE id = :id")
    LocalAlbumEntity getAlbumById(String id);
    
    /**
     * 根据归一化名称和艺术家获取专辑
     */
    @Query("SELECT * FROM local_albums WHERE normalizedName = :normalizedName AND artistId = :artistId")
    LocalAlbumEntity getAlbumByNameAndArtist(String normalizedName, String artistId);
    
    /**
     * 按艺术家获取专辑
     */
    @Query("SELECT * FROM local_albums WHERE artistId = :artistId ORDER BY year DESC, normalizedName")
    List<LocalAlbumEntity> getAlbumsByArtist(String artistId);
    
    /**
     * 按首字母获取专辑
     */
    @Query("SELECT * FROM local_albums WHERE initialLetter = :initial ORDER BY normalizedName")
    List<LocalAlbumEntity> getAlbumsByInitial(String initial);
    
    /**
     * 获取专辑数量
     */
    @Query("SELECT COUNT(*) FROM local_albums")
    int getAlbumCount();
    
    /**
     * 获取艺术家的专辑数量
     */
    @Query("SELECT COUNT(*) FROM local_albums WHERE artistId = :artistId")
    int getAlbumCountByArtist(String artistId);
    
    /**
     * 获取所有首字母（去重）
     */
    @Query("SELECT DISTINCT initialLetter FROM local_albums ORDER BY initialLetter")
    List<String> getAllInitials();
    
    /**
     * 搜索专辑
     */
    @Query("SELECT * FROM local_albums WHERE name LIKE '%' || :query || '%' OR normalizedName LIKE '%' || :query || '%' ORDER BY normalizedName")
    List<LocalAlbumEntity> searchAlbums(String query);
    
    /**
     * 更新专辑歌曲数量
     */
    @Query("UPDATE local_albums SET songCount = :songCount, updatedAt = :updatedAt WHERE id = :id")
    void updateSongCount(String id, int songCount, long updatedAt);
    
    /**
     * 更新专辑封面
     */
    @Query("UPDATE local_albums SET coverPath = :coverPath, updatedAt = :updatedAt WHERE id = :id")
    void updateCoverPath(String id, String coverPath, long updatedAt);
}
