/*
 * Reads and rewrites the server_songs rows of one album: the sync compares countByAlbum with the
 * server's song count and, when they differ, calls replaceAlbum, whose delete and insert run in
 * one transaction.
 */
package com.ixmelia.limusic.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

/**
 * 服务器歌曲数据访问对象
 */
@Dao
public interface ServerSongDao {

    @Query("SELECT COUNT(*) FROM server_songs WHERE albumId = :albumId")
    int countByAlbum(String albumId);

    @Query("DELETE FROM server_songs WHERE albumId = :albumId")
    void deleteByAlbum(String albumId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ServerSongEntity> songs);

    /** Replaces an album's stored songs with the given ones. */
    @Transaction
    default void replaceAlbum(String albumId, List<ServerSongEntity> songs) {
        deleteByAlbum(albumId);
        insertAll(songs);
    }
}
