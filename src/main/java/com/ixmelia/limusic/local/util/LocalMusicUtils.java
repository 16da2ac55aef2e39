package com.ixmelia.limusic.local.util;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.File;
import java.util.Locale;

/**
 * 本地音乐工具方法
 */
public final class LocalMusicUtils {

    private static final String[] COVER_NAMES = {"cover", "folder", "album", "front"};
    private static final String[] COVER_EXTENSIONS = {"jpg", "jpeg", "png", "webp"};

    private LocalMusicUtils() {
    }

    /**
     * 首字母分组：A-Z；汉字取拼音首字母；其余为 "#"
     */
    public static String getInitial(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char c = text.trim().charAt(0);
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
                char p = Character.toUpperCase(pinyin[0].charAt(0));
                if (p >= 'A' && p <= 'Z') {
                    return String.valueOf(p);
                }
            }
        }
        return "#";
    }

    /**
     * 查找音频文件所在目录中的封面图片（cover/folder/album/front）
     * @return 封面文件路径，没有则 null（content URI 无法列出同目录文件）
     */
    public static String findCoverFile(String audioPath) {
        File dir = parentDir(audioPath);
        if (dir == null) {
            return null;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (String name : COVER_NAMES) {
            for (String ext : COVER_EXTENSIONS) {
                for (File f : files) {
                    if (f.isFile() && f.getName().equalsIgnoreCase(name + "." + ext)) {
                        return f.getAbsolutePath();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 查找与音频文件同名的 .lrc 歌词文件
     */
    public static String findLrcFile(String audioPath) {
        File dir = parentDir(audioPath);
        if (dir == null) {
            return null;
        }
        String name = new File(audioPath).getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        for (String ext : new String[]{".lrc", ".LRC"}) {
            File f = new File(dir, base + ext);
            if (f.isFile()) {
                return f.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * 文件是否存在：路径与 file:// 检查文件；content URI（文档）向其提供者查询
     */
    public static boolean fileExists(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        if (path.startsWith("content://")) {
            DocumentFile doc = DocumentFile.fromSingleUri(context, Uri.parse(path));
            return doc != null && doc.exists();
        }
        if (path.startsWith("file://")) {
            path = Uri.parse(path).getPath();
        }
        return path != null && new File(path).exists();
    }

    /**
     * 毫秒格式化为 m:ss
     */
    public static String formatDuration(long durationMs) {
        long totalSeconds = Math.max(0, durationMs) / 1000;
        return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * 文档树 URI 的可读路径，如 primary:Music/Pop -> 内部存储/Music/Pop
     */
    public static String getDisplayPath(Context context, Uri treeUri) {
        try {
            String docId = DocumentsContract.getTreeDocumentId(treeUri);
            int colon = docId.indexOf(':');
            if (colon >= 0) {
                String volume = docId.substring(0, colon);
                String path = docId.substring(colon + 1);
                String root = "primary".equalsIgnoreCase(volume) ? "内部存储" : volume;
                return path.isEmpty() ? root : root + "/" + path;
            }
            DocumentFile dir = DocumentFile.fromTreeUri(context, treeUri);
            if (dir != null && dir.getName() != null) {
                return dir.getName();
            }
            return docId;
        } catch (Exception e) {
            return treeUri.toString();
        }
    }

    private static File parentDir(String audioPath) {
        if (audioPath == null || audioPath.isEmpty() || audioPath.startsWith("content://")) {
            return null;
        }
        if (audioPath.startsWith("file://")) {
            audioPath = Uri.parse(audioPath).getPath();
        }
        File parent = new File(audioPath).getParentFile();
        return parent != null && parent.isDirectory() ? parent : null;
    }
}
