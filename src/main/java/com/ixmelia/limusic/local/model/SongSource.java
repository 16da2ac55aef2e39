package com.ixmelia.limusic.local.model;

/**
 * 歌曲来源枚举
 * 用于统一区分在线歌曲和本地歌曲，以及不同的本地歌曲扫描来源
 */
public enum SongSource {
    
    /**
     * 服务器音乐（Navidrome/Subsonic API）- 默认值
     */
    NAVIDROME("navidrome"),
    
    /**
     * 系统音乐库（通过 MediaStore 扫描）
     */
    LOCAL_MEDIA_STORE("local_media_store"),
    
    /**
     * 自定义目录（用户手动添加的目录）
     */
    LOCAL_CUSTOM("local_custom");
    
    /**
     * fromValue matches this exact string, case-sensitively, so changing a value stops existing
     * strings from resolving to that constant.
     */
    private final String value;
    
    SongSource(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * 从字符串值获取枚举
     * @param value 字符串值
     * @return 对应的枚举，如果找不到则返回 NAVIDROME（默认）
     */
    public static SongSource fromValue(String value) {
        // Null and unrecognised strings both fall back to NAVIDROME rather than failing.
        if (value == null) {
            return NAVIDROME;
        }
        for (SongSource source : values()) {
            if (source.value.equals(value)) {
                return source;
            }
        }
        return NAVIDROME;
    }
    
    /**
     * 判断是否为本地歌曲
     * @return true 如果是本地歌曲（MediaStore 或自定义目录）
     */
    public boolean isLocal() {
        // Only the two local constants count as local.
        return this == LOCAL_MEDIA_STORE || this == LOCAL_CUSTOM;
    }
}
