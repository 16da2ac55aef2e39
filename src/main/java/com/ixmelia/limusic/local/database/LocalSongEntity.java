package com.ixmelia.limusic.local.database;

import android.content.ContentUris;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地歌曲（local_songs 表）
 * localPath 为 MediaStore 的文件路径或自定义目录文件的 content URI
 */
@Entity(tableName = "local_songs")
public class LocalSongEntity {

    @PrimaryKey
    @NonNull
    private String id;
    private String title;
    private String normalizedTitle;
    private String artistName;
    private String albumName;
    private String localPath;
    private int duration; // 毫秒
    private String source;
    private Long mediaStoreId;
    private String customFolderId;
    private String albumId;
    private String artistId;
    private String initialLetter;
    private int trackNumber;
    private int discNumber;
    private int year;
    private long fileSize;
    private long fileModifiedTime;
    private String audioFormat;
    private int bitrate;
    private String genre;
    private String coverPath;
    private boolean isDeleted;
    private long deletedAt;

    public LocalSongEntity() {
        this.id = "";
    }

    public LocalSongEntity(@NonNull String id, String title, String artistName, String albumName,
                           String localPath, int duration) {
        this.id = id;
        this.title = title;
        this.normalizedTitle = title;
        this.artistName = artistName;
        this.albumName = albumName;
        this.localPath = localPath;
        this.duration = duration;
    }

    /** 来自系统媒体库 */
    public boolean isFromMediaStore() {
        return "local_media_store".equals(source);
    }

    /** 播放地址：MediaStore 歌曲用媒体库的 content URI，自定义目录歌曲用文件的 content URI */
    public String getPlaybackUri() {
        if (isFromMediaStore() && mediaStoreId != null && mediaStoreId > 0) {
            return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaStoreId).toString();
        }
        return localPath;
    }

    public String getArtist() { return artistName; }
    public String getAlbum() { return albumName; }
    public String getEmbeddedCoverPath() { return coverPath; }
    public void setEmbeddedCoverPath(String coverPath) { this.coverPath = coverPath; }
    public String getLocalAlbumId() { return albumId; }
    public void setLocalAlbumId(String albumId) { this.albumId = albumId; }
    public void setLocalArtistId(String artistId) { this.artistId = artistId; }
    public void setSourceType(String source) { this.source = source; }
    public void setInitial(String initial) { this.initialLetter = initial; }

    // Room 读写的字段访问器
    @NonNull public String getId() { return id; }
    public void setId(@NonNull String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getNormalizedTitle() { return normalizedTitle; }
    public void setNormalizedTitle(String normalizedTitle) { this.normalizedTitle = normalizedTitle; }
    public String getArtistName() { return artistName; }
    public void setArtistName(String artistName) { this.artistName = artistName; }
    public String getAlbumName() { return albumName; }
    public void setAlbumName(String albumName) { this.albumName = albumName; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public Long getMediaStoreId() { return mediaStoreId; }
    public void setMediaStoreId(Long mediaStoreId) { this.mediaStoreId = mediaStoreId; }
    public String getCustomFolderId() { return customFolderId; }
    public void setCustomFolderId(String customFolderId) { this.customFolderId = customFolderId; }
    public String getAlbumId() { return albumId; }
    public void setAlbumId(String albumId) { this.albumId = albumId; }
    public String getArtistId() { return artistId; }
    public void setArtistId(String artistId) { this.artistId = artistId; }
    public String getInitialLetter() { return initialLetter; }
    public void setInitialLetter(String initialLetter) { this.initialLetter = initialLetter; }
    public int getTrackNumber() { return trackNumber; }
    public void setTrackNumber(int trackNumber) { this.trackNumber = trackNumber; }
    public int getDiscNumber() { return discNumber; }
    public void setDiscNumber(int discNumber) { this.discNumber = discNumber; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public long getFileModifiedTime() { return fileModifiedTime; }
    public void setFileModifiedTime(long fileModifiedTime) { this.fileModifiedTime = fileModifiedTime; }
    public String getAudioFormat() { return audioFormat; }
    public void setAudioFormat(String audioFormat) { this.audioFormat = audioFormat; }
    public int getBitrate() { return bitrate; }
    public void setBitrate(int bitrate) { this.bitrate = bitrate; }
    public String getGenre() { return genre; }
    public void setGenre(String genre) { this.genre = genre; }
    public String getCoverPath() { return coverPath; }
    public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
    public boolean isDeleted() { return isDeleted; }
    public void setDeleted(boolean deleted) { isDeleted = deleted; }
    public long getDeletedAt() { return deletedAt; }
    public void setDeletedAt(long deletedAt) { this.deletedAt = deletedAt; }
}
