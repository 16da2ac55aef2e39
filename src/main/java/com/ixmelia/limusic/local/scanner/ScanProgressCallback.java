package com.ixmelia.limusic.local.scanner;

/**
 * 扫描进度回调接口
 */
public interface ScanProgressCallback {
    /**
     * 扫描开始
     * @param totalCount 预计总数量（可能不准确）
     */
    void onScanStarted(int totalCount);

    /**
     * 进度更新
     * @param current 当前已处理数量
     * @param total 总数量
     * @param currentFile 当前正在处理的文件路径
     */
    void onProgressUpdate(int current, int total, String currentFile);

    /**
     * 扫描完成
     * @param result 扫描结果
     */
    void onScanCompleted(ScanResult result);

    /**
     * 扫描被取消
     */
    void onScanCancelled();

    /**
     * 扫描出错
     * @param errorMessage 错误信息
     */
    void onScanError(String errorMessage);
}
