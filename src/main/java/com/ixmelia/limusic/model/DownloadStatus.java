package com.ixmelia.limusic.model;

/**
 * 下载状态枚举类
 * 定义下载的各种状态
 */
public enum DownloadStatus {
    /**
     * 未下载
     */
    NOT_DOWNLOADED,
    
    /**
     * 下载中
     */
    DOWNLOADING,
    
    /**
     * 下载已暂停
     */
    DOWNLOAD_PAUSED,
    
    /**
     * 下载完成
     */
    DOWNLOADED,
    
    /**
     * 下载失败
     */
    DOWNLOAD_FAILED,
    
    /**
     * 排队中
     */
    WAITING
}
