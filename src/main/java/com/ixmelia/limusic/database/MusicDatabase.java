package com.ixmelia.limusic.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixmelia.limusic.local.database.CustomFolderDao;
import com.ixmelia.limusic.local.database.CustomFolderEntity;
import com.ixmelia.limusic.local.database.LocalAlbumDao;
import com.ixmelia.limusic.local.database.LocalAlbumEntity;
import com.ixmelia.limusic.local.database.LocalArtistDao;
import com.ixmelia.limusic.local.database.LocalArtistEntity;
import com.ixmelia.limusic.local.database.LocalSongDao;
import com.ixmelia.limusic.local.database.LocalSongEntity;

/**
 * 应用的 Room 数据库（单例）
 * 界面在主线程查询，故允许主线程访问
 */
@Database(entities = {
        LocalSongEntity.class,
        LocalAlbumEntity.class,
        LocalArtistEntity.class,
        CustomFolderEntity.class,
        ServerSongEntity.class
}, version = 1, exportSchema = false)
public abstract class MusicDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "limusic.db";
    private static volatile MusicDatabase INSTANCE;

    public abstract LocalSongDao localSongDao();
    public abstract LocalAlbumDao localAlbumDao();
    public abstract LocalArtistDao localArtistDao();
    public abstract CustomFolderDao customFolderDao();
    public abstract ServerSongDao serverSongDao();

    public static MusicDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MusicDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    MusicDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
