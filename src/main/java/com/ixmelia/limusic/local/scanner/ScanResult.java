/*
 * Holds the fixed outcome of one scan: per-category song counts, album and artist counts, elapsed
 * time, a cancel flag and an optional error text. It can be built through the eleven-argument
 * constructor or through the nested Builder, whose fields start at zero, false and null, so
 * callers set only the values that apply. The getters return the stored values unchanged. The
 * derived methods turn them into a processed total, a duration string and a one-line summary, and
 * the summary checks cancellation before errors.
 */
package com.ixmelia.limusic.local.scanner;

/**
 * 扫描结果数据类
 */
public class ScanResult {
    private final int addedCount;
    private final int updatedCount;
    private final int removedCount;
    private final int skippedCount;
    private final int failedCount;
    private final int albumsAdded;
    private final int artistsAdded;
    private final int duplicateCount;  // 与音乐库重复的歌曲数
    private final long durationMs;
    private final boolean cancelled;
    private final String errorMessage;

    /**
     * Values are stored exactly as passed, with no range checks, so negative counts or durations
     * flow straight into the derived totals and strings.
     */
    public ScanResult(int addedCount, int updatedCount, int removedCount,
                      int skippedCount, int failedCount,
                      int albumsAdded, int artistsAdded, int duplicateCount,
                      long durationMs, boolean cancelled, String errorMessage) {
        this.addedCount = addedCount;
        this.updatedCount = updatedCount;
        this.removedCount = removedCount;
        this.skippedCount = skippedCount;
        this.failedCount = failedCount;
        this.albumsAdded = albumsAdded;
        this.artistsAdded = artistsAdded;
        this.duplicateCount = duplicateCount;
        this.durationMs = durationMs;
        this.cancelled = cancelled;
        this.errorMessage = errorMessage;
    }

    public int getAddedCount() {
        return addedCount;
    }

    public int getUpdatedCount() {
        return updatedCount;
    }

    public int getRemovedCount() {
        return removedCount;
    }

    public int getSkippedCount() {
        return skippedCount;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public int getAlbumsAdded() {
        return albumsAdded;
    }

    public int getArtistsAdded() {
        return artistsAdded;
    }

    public int getDuplicateCount() {
        return duplicateCount;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 获取扫描的总文件数
     */
    public int getTotalProcessed() {
        // Removed songs, duplicates and album or artist counts are not part of this sum, so 5
        // added, 2 updated, 3 skipped and 1 failed give 11.
        return addedCount + updatedCount + skippedCount + failedCount;
    }

    /**
     * 是否有错误
     */
    public boolean hasError() {
        // An empty message is treated the same as null, meaning no error.
        return errorMessage != null && !errorMessage.isEmpty();
    }

    /**
     * 获取格式化的耗时时间
     */
    public String getFormattedDuration() {
        // The duration string has three forms: under one second 999 gives "999ms", under one
        // minute 1500 gives "1.5秒", and anything longer is split into whole minutes and seconds,
        // so 125000 gives "2分5秒".
        if (durationMs < 1000) {
            return durationMs + "ms";
        } else if (durationMs < 60000) {
            return String.format("%.1f秒", durationMs / 1000.0);
        } else {
            long minutes = durationMs / 60000;
            // The remainder after whole minutes is divided down to whole seconds, so leftover
            // milliseconds are dropped rather than rounded.
            long seconds = (durationMs % 60000) / 1000;
            return String.format("%d分%d秒", minutes, seconds);
        }
    }

    /**
     * 获取扫描结果摘要
     */
    public String getSummary() {
        // Cancellation is checked first, so a result that is both cancelled and carries an error
        // message still reads as cancelled.
        if (cancelled) {
            return "扫描已取消";
        }
        if (hasError()) {
            return "扫描出错: " + errorMessage;
        }

        StringBuilder sb = new StringBuilder();
        if (addedCount > 0) {
            sb.append("新增 ").append(addedCount).append(" 首");
        }
        if (updatedCount > 0) {
            // A separator is added only when an earlier part has already been written, so the
            // first part never starts with a comma.
            if (sb.length() > 0) sb.append("，");
            sb.append("更新 ").append(updatedCount).append(" 首");
        }
        if (removedCount > 0) {
            if (sb.length() > 0) sb.append("，");
            sb.append("移除 ").append(removedCount).append(" 首");
        }
        if (duplicateCount > 0) {
            if (sb.length() > 0) sb.append("，");
            sb.append("重复 ").append(duplicateCount).append(" 首");
        }
        // Skipped and failed counts never appear here, so a scan with only those reports no
        // change. Added 3, duplicates 1 and 1500 ms give "新增 3 首，重复 1 首（耗时 1.5秒）".
        if (sb.length() == 0) {
            sb.append("无变化");
        }
        sb.append("（耗时 ").append(getFormattedDuration()).append("）");

        return sb.toString();
    }

    /**
     * Each setter returns the builder for chaining, and build can be called more than once, with
     * each call creating a new result from the current field values.
     */
    public static class Builder {
        private int addedCount = 0;
        private int updatedCount = 0;
        private int removedCount = 0;
        private int skippedCount = 0;
        private int failedCount = 0;
        private int albumsAdded = 0;
        private int artistsAdded = 0;
        private int duplicateCount = 0;
        private long durationMs = 0;
        private boolean cancelled = false;
        private String errorMessage = null;

        public Builder setAddedCount(int count) {
            this.addedCount = count;
            return this;
        }

        public Builder setUpdatedCount(int count) {
            this.updatedCount = count;
            return this;
        }

        public Builder setRemovedCount(int count) {
            this.removedCount = count;
            return this;
        }

        public Builder setSkippedCount(int count) {
            this.skippedCount = count;
            return this;
        }

        public Builder setFailedCount(int count) {
            this.failedCount = count;
            return this;
        }

        public Builder setAlbumsAdded(int count) {
            this.albumsAdded = count;
            return this;
        }

        public Builder setArtistsAdded(int count) {
            this.artistsAdded = count;
            return this;
        }

        public Builder setDuplicateCount(int count) {
            this.duplicateCount = count;
            return this;
        }

        public Builder setDurationMs(long ms) {
            this.durationMs = ms;
            return this;
        }

        public Builder setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        /**
         * The argument order must match the constructor's parameter list; the counts are adjacent
         * ints, so a swapped pair would still compile.
         */
        public ScanResult build() {
            return new ScanResult(addedCount, updatedCount, removedCount,
                    skippedCount, failedCount, albumsAdded, artistsAdded,
                    duplicateCount, durationMs, cancelled, errorMessage);
        }
    }
}
