package com.ixmelia.limusic.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 服务器（Subsonic）歌曲，由音乐库同步写入
 */
@Entity(tableName = "server_songs", indices = {@Index("albumId")})
public class ServerSongEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String albumId;
    public String title;
    public String artist;
    public String album;
    public String coverArt;
    /** The song's genres joined with ", " (or its plain genre). */
    public String genre;
    /** The album's title for this song's disc, when the server gives disc titles. */
    public String discTitle;
    public String suffix;
    public int duration;
    public int track;
    public int discNumber;
    public int year;
}
