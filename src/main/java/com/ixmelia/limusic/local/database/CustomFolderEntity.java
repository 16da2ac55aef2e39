/*
 * Room entity for one user-chosen scan folder, holding its document tree URI, display strings,
 * scan options, last scan results and scan state; the fields are private, so Room reads and writes
 * them through the getters and setters.
 */
package com.ixmelia.limusic.local.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 自定义扫描目录（custom_folders 表）
 * uri 为文档树 URI；scanStatus 为 idle / scanning / error
 */
@Entity(tableName = "custom_folders")
public class CustomFolderEntity {

    @PrimaryKey
    @NonNull
    private String id;
    private String uri;
    private String displayName;
    private String displayPath;
    /**
     * New folders are enabled and scanned recursively unless changed.
     */
    private boolean isEnabled = true;
    private boolean isRecursive = true;
    /**
     * Results of the last scan; both stay 0 until set.
     */
    private int songCount;
    private int duplicateCount;
    private long lastScanAt;
    /**
     * Starts as idle; isScanning and hasError compare against exact strings, so any other value,
     * or null, reads as neither.
     */
    private String scanStatus = "idle";
    private String scanMessage;
    private long createdAt;

    /**
     * Sets id to "" so the non-null primary key holds before Room or a caller fills it.
     */
    public CustomFolderEntity() {
        this.id = "";
    }

    /**
     * The display name starts equal to the path, and createdAt records the construction time in
     * epoch milliseconds.
     */
    public CustomFolderEntity(@NonNull String id, String uri, String displayPath) {
        this.id = id;
        this.uri = uri;
        this.displayName = displayPath;
        this.displayPath = displayPath;
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Returns the same uri field as getUri.
     */
    public String getFolderUri() { return uri; }
    public boolean isScanning() { return "scanning".equals(scanStatus); }
    public boolean hasError() { return "error".equals(scanStatus); }

    @NonNull public String getId() { return id; }
    public void setId(@NonNull String id) { this.id = id; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getDisplayPath() { return displayPath; }
    public void setDisplayPath(String displayPath) { this.displayPath = displayPath; }
    public boolean isEnabled() { return isEnabled; }
    public void setEnabled(boolean enabled) { isEnabled = enabled; }
    public boolean isRecursive() { return isRecursive; }
    public void setRecursive(boolean recursive) { isRecursive = recursive; }
    public int getSongCount() { return songCount; }
    public void setSongCount(int songCount) { this.songCount = songCount; }
    public int getDuplicateCount() { return duplicateCount; }
    public void setDuplicateCount(int duplicateCount) { this.duplicateCount = duplicateCount; }
    public long getLastScanAt() { return lastScanAt; }
    public void setLastScanAt(long lastScanAt) { this.lastScanAt = lastScanAt; }
    public String getScanStatus() { return scanStatus; }
    public void setScanStatus(String scanStatus) { this.scanStatus = scanStatus; }
    public String getScanMessage() { return scanMessage; }
    public void setScanMessage(String scanMessage) { this.scanMessage = scanMessage; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
}
