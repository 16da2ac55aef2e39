package com.ixmelia.limusic.local.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地艺术家（local_artists 表）
 * 扫描器按原名查找艺术家，故 normalizedName 存原名
 */
@Entity(tableName = "local_artists")
public class LocalArtistEntity {

    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String normalizedName;
    private String initialLetter;
    private int songCount;
    private int albumCount;
    private String coverPath;
    private long updatedAt;
    private boolean isPinned;
    private int pinnedOrder;

    public LocalArtistEntity() {
        this.id = "";
    }

    public LocalArtistEntity(@NonNull String id, String name) {
        this.id = id;
        this.name = name;
        this.normalizedName = name;
    }

    public void setInitial(String initial) { this.initialLetter = initial; }
    public void setLastUpdated(long time) { this.updatedAt = time; }

    @NonNull public String getId() { return id; }
    public void setId(@NonNull String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNormalizedName() { return normalizedName; }
    public void setNormalizedName(String normalizedName) { this.normalizedName = normalizedName; }
    public String getInitialLetter() { return initialLetter; }
    public void setInitialLetter(String initialLetter) { this.initialLetter = initialLetter; }
    public int getSongCount() { return songCount; }
    public void setSongCount(int songCount) { this.songCount = songCount; }
    public int getAlbumCount() { return albumCount; }
    public void setAlbumCount(int albumCount) { this.albumCount = albumCount; }
    public String getCoverPath() { return coverPath; }
    public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
    public long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
    public boolean isPinned() { return isPinned; }
    public void setPinned(boolean pinned) { isPinned = pinned; }
    public int getPinnedOrder() { return pinnedOrder; }
    public void setPinnedOrder(int pinnedOrder) { this.pinnedOrder = pinnedOrder; }
}
