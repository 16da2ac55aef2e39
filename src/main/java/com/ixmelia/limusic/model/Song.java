package com.ixmelia.limusic.model;

/**
 * 可播放的歌曲
 * url 为播放地址，duration 以秒计
 */
public class Song {

    private final String id;
    private final String title;
    private final String artist;
    private final String album;
    private final String coverArt;
    private final String url;
    private final int duration;
    private String albumId;
    private String genre;
    private String lrcPath;

    public Song(String id, String title, String artist, String album, String coverArt, String url, int duration) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.coverArt = coverArt;
        this.url = url;
        this.duration = duration;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getArtist() { return artist; }
    public String getAlbum() { return album; }
    public String getUrl() { return url; }
    public int getDuration() { return duration; }

    public void setAlbumId(String albumId) { this.albumId = albumId; }
    public void setGenre(String genre) { this.genre = genre; }
    public void setLrcPath(String lrcPath) { this.lrcPath = lrcPath; }
}
