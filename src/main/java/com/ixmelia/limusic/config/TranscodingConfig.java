package com.ixmelia.limusic.config;

/**
 * 服务器转码选项：可选的输出格式，以及每种格式可选的码率（kbps）。
 * "raw" 表示播放原始文件，不转码，也没有码率可选。
 */
public final class TranscodingConfig {

    public static final String[] FORMAT_VALUES = {"raw", "mp3", "opus", "aac"};
    public static final String[] FORMAT_DISPLAY_NAMES = {"原始文件（不转码）", "MP3", "Opus", "AAC"};

    /** 仅兼容模式：只提供 MP3。 */
    public static final String[] COMPAT_MODE_FORMAT_VALUES = {"mp3"};
    public static final String[] COMPAT_MODE_FORMAT_DISPLAY_NAMES = {"MP3"};

    private static final int[] MP3_BITRATES = {128, 192, 256, 320};
    private static final int[] OPUS_BITRATES = {64, 96, 128, 192};
    private static final int[] AAC_BITRATES = {128, 192, 256, 320};

    private TranscodingConfig() {
    }

    /** Position of format in values, or 0 when it is not there. */
    public static int getFormatIndex(String format, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(format)) return i;
        }
        return 0;
    }

    /** The bitrates a format offers, or null when it takes no bitrate choice ("raw", unknown). */
    public static int[] getBitrateOptionsForFormat(String format) {
        if ("mp3".equals(format)) return MP3_BITRATES;
        if ("opus".equals(format)) return OPUS_BITRATES;
        if ("aac".equals(format)) return AAC_BITRATES;
        return null;
    }

    public static String[] getBitrateDisplayNames(int[] options) {
        String[] names = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            names[i] = options[i] + " kbps";
        }
        return names;
    }

    /** 0 (no limit) for a format without bitrate choice. */
    public static int getDefaultBitrateForFormat(String format) {
        if ("mp3".equals(format) || "aac".equals(format)) return 320;
        if ("opus".equals(format)) return 128;
        return 0;
    }

    /** Keeps bitrate when the format offers it, otherwise gives the format's default. */
    public static int validateBitrate(String format, int bitrate) {
        int[] options = getBitrateOptionsForFormat(format);
        if (options != null) {
            for (int option : options) {
                if (option == bitrate) return bitrate;
            }
        }
        return getDefaultBitrateForFormat(format);
    }

    /** Position of bitrate in options, or 0 when it is not there. */
    public static int getBitrateIndex(int bitrate, int[] options) {
        for (int i = 0; i < options.length; i++) {
            if (options[i] == bitrate) return i;
        }
        return 0;
    }
}
