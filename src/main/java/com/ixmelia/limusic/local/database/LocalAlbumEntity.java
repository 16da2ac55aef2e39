/*
 * Room entity for one local album, holding its name, artist key, initial letter, MediaStore album
 * id, year, song count, total duration, cover path and update time; Room reaches the private
 * fields through the getters and setters.
 */
package com.ixmelia.limusic.local.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地专辑（local_albums 表）
 * 扫描器与仓库按专辑名和艺术家名查找专辑，故 normalizedName 存专辑名，artistId 存艺术家名
 */
@Entity(tableName = "local_albums")
public class LocalAlbumEntity {

    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String normalizedName;
    private String artistId;
    private String initialLetter;
    private long mediaStoreAlbumId;
    private int year;
    /**
     * Kept current by the MusicDatabase triggers, which recount live songs for this id after a
     * local song is deleted or soft-deleted.
     */
    private int songCount;
    private long totalDuration;
    private String coverPath;
    private long updatedAt;

    /**
     * Sets id to "" so the non-null primary key holds before Room fills it.
     */
    public LocalAlbumEntity() {
        this.id = "";
    }

    /**
     * The other fields keep their defaults, so year, counts, duration and MediaStore id start at
     * 0.
     */
    public LocalAlbumEntity(@NonNull String id, String name, String artistName) {
        this.id = id;
        this.name = name;
        this.normalizedName = name;
        this.artistId = artistName;
    }

    /**
     * Writes the same field as setInitialLetter.
     */
    public void setInitial(String initial) { this.initialLetter = initial; }
    /**
     * Writes the same field as setUpdatedAt.
     */
    public void setLastUpdated(long time) { this.updatedAt = time; }

    @NonNull public String getId() { return id; }
    public void setId(@NonNull String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNormalizedName() { return normalizedName; }
    public void setNormalizedName(String normalizedName) { this.normalizedName = normalizedName; }
    public String getArtistId() { return artistId; }
    public void setArtistId(String artistId) { this.artistId = artistId; }
    public String getInitialLetter() { return initialLetter; }
    public void setInitialLetter(String initialLetter) { this.initialLetter = initialLetter; }
    public long getMediaStoreAlbumId() { return mediaStoreAlbumId; }
    public void setMediaStoreAlbumId(long mediaStoreAlbumId) { this.mediaStoreAlbumId = mediaStoreAlbumId; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getSongCount() { return songCount; }
    public void setSongCount(int songCount) { this.songCount = songCount; }
    public long getTotalDuration() { return totalDuration; }
    public void setTotalDuration(long totalDuration) { this.totalDuration = totalDuration; }
    public String getCoverPath() { return coverPath; }
    public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
    public long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
}
