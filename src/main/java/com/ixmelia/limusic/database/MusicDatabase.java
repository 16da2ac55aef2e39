/*
 * Builds the app's single Room database over the local song, album, artist and custom folder
 * tables plus the synced server songs, and hands out their DAOs. getInstance creates the database
 * once. On every open, a callback installs two triggers that recount album and artist song counts
 * when a local song is deleted or its isDeleted flag is written.
 */
package com.ixmelia.limusic.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
    // volatile so a thread that sees a non-null value also sees the fully built database.
    private static volatile MusicDatabase INSTANCE;

    public abstract LocalSongDao localSongDao();
    public abstract LocalAlbumDao localAlbumDao();
    public abstract LocalArtistDao localArtistDao();
    public abstract CustomFolderDao customFolderDao();
    public abstract ServerSongDao serverSongDao();

    /**
     * 删除或软删除歌曲后重算其专辑与艺术家的歌曲数，
     * 使 deleteEmptyAlbums / deleteEmptyArtists 能找到已空的专辑与艺术家
     */
    private static final RoomDatabase.Callback LOCAL_COUNTS = new RoomDatabase.Callback() {
        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Recounts only live songs (isDeleted = 0) for the old row's album and artist; an
            // album with three live songs drops to 2 when one is soft-deleted, and albumCount is
            // the number of distinct albums among the artist's live songs.
            String recount = " BEGIN"
                    + " UPDATE local_albums SET songCount = (SELECT COUNT(*) FROM local_songs"
                    + " WHERE albumId = OLD.albumId AND isDeleted = 0) WHERE id = OLD.albumId;"
                    + " UPDATE local_artists SET songCount = (SELECT COUNT(*) FROM local_songs"
                    + " WHERE artistId = OLD.artistId AND isDeleted = 0), albumCount = (SELECT COUNT(DISTINCT albumId)"
                    + " FROM local_songs WHERE artistId = OLD.artistId AND isDeleted = 0) WHERE id = OLD.artistId;"
                    + " END";
            // IF NOT EXISTS lets this run on every open without failing once the triggers exist.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS local_song_deleted AFTER DELETE ON local_songs" + recount);
            // Fires on any update that sets isDeleted, so restoring a song to 0 raises the counts
            // again.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS local_song_soft_deleted AFTER UPDATE OF isDeleted ON local_songs" + recount);
        }
    };

    public static MusicDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MusicDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding an activity; a
                    // schema version change without a migration drops and rebuilds every table,
                    // losing stored data.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    MusicDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .addCallback(LOCAL_COUNTS)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
