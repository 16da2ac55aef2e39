/*
 * Holds one immutable description of an available app update, which is built only by parsing JSON
 * and can write itself back to JSON under the same keys. fromJson fills a private mutable Builder
 * from optional keys with defaults and gathers the release notes. It then validates the required
 * version code and download URL and hands the builder to the private constructor.
 * requiresMandatoryUpgrade checks a caller-supplied installed version code against the parsed
 * force flag and minimum supported code.
 */
package com.ixmelia.limusic.update;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用更新信息。
 */
public final class AppUpdateInfo {

    private final String versionName;
    private final int versionCode;
    private final String apkUrl;
    private final long apkSizeBytes;
    /**
     * Null when the source JSON lacks this key, and toJson then omits it; channel and publishedAt
     * behave the same way.
     */
    private final String checksumSha256;
    private final List<String> releaseNotes;
    /**
     * Zero means no minimum is enforced, as requiresMandatoryUpgrade shows.
     */
    private final int minSupportedCode;
    private final boolean forceUpdate;
    private final String channel;
    private final String publishedAt;

    private AppUpdateInfo(Builder builder) {
        versionName = builder.versionName;
        versionCode = builder.versionCode;
        apkUrl = builder.apkUrl;
        apkSizeBytes = builder.apkSizeBytes;
        checksumSha256 = builder.checksumSha256;
        // Wraps the builder's list as a read-only view without copying it; the builder is private
        // and dropped after build, so the view does not change afterwards.
        releaseNotes = Collections.unmodifiableList(builder.releaseNotes);
        minSupportedCode = builder.minSupportedCode;
        forceUpdate = builder.forceUpdate;
        channel = builder.channel;
        publishedAt = builder.publishedAt;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public long getApkSizeBytes() {
        return apkSizeBytes;
    }

    public String getChecksumSha256() {
        return checksumSha256;
    }

    public List<String> getReleaseNotes() {
        return releaseNotes;
    }

    public int getMinSupportedCode() {
        return minSupportedCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getChannel() {
        return channel;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    /**
     * 判断本地版本是否需要硬更新提示。
     */
    public boolean requiresMandatoryUpgrade(int currentVersionCode) {
        // A forced update applies to every installed version, even one already at or above the
        // minimum.
        if (forceUpdate) {
            return true;
        }
        // Both codes must be positive. With a minimum of 120, an installed code of 100 gives true
        // and 120 gives false, and an unknown installed code of 0 never triggers a mandatory
        // upgrade.
        return minSupportedCode > 0 && currentVersionCode > 0 && currentVersionCode < minSupportedCode;
    }

    public static AppUpdateInfo fromJson(String json) throws JSONException {
        // Throws JSONException for text that is not a JSON object, before any field is read.
        return fromJson(new JSONObject(json));
    }

    public static AppUpdateInfo fromJson(JSONObject obj) throws JSONException {
        Builder builder = new Builder();
        // Missing keys fall back to the defaults given here; validation runs only after all fields
        // and notes are collected.
        builder.versionName = obj.optString("latestVersionName", "");
        builder.versionCode = obj.optInt("latestVersionCode", 0);
        builder.apkUrl = obj.optString("apkUrl", "");
        builder.apkSizeBytes = obj.optLong("apkSizeBytes", 0);
        builder.checksumSha256 = obj.optString("checksumSha256", null);
        builder.minSupportedCode = obj.optInt("minSupportedCode", 0);
        builder.forceUpdate = obj.optBoolean("forceUpdate", false);
        builder.channel = obj.optString("channel", null);
        builder.publishedAt = obj.optString("publishedAt", null);

        // 更新说明兼容数组与纯文本
        JSONArray notes = obj.optJSONArray("releaseNotes");
        // optJSONArray returns null when the key is absent or holds something other than an array,
        // so a plain string note falls through to the else branch.
        if (notes != null) {
            for (int i = 0; i < notes.length(); i++) {
                // Entries are trimmed and blank ones dropped, so [" a ", "", "b"] becomes [a, b].
                String note = notes.optString(i, null);
                if (note != null && !note.trim().isEmpty()) {
                    builder.releaseNotes.add(note.trim());
                }
            }
        } else {
            String note = obj.optString("releaseNotes", null);
            if (note != null && !note.trim().isEmpty()) {
                builder.releaseNotes.add(note.trim());
            }
        }

        // A missing key also yields 0 here, so an update without a positive version code is
        // rejected outright.
        if (builder.versionCode <= 0) {
            throw new JSONException("latestVersionCode is missing or invalid");
        }
        if (builder.apkUrl == null || builder.apkUrl.trim().isEmpty()) {
            throw new JSONException("apkUrl is missing");
        }
        // With versionCode 42 and no name, versionName becomes "42", so a parsed object never
        // carries a blank name.
        if (builder.versionName == null || builder.versionName.trim().isEmpty()) {
            builder.versionName = String.valueOf(builder.versionCode);
        }
        return builder.build();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        // Writes the same keys fromJson reads, so this output can be fed back to fromJson.
        obj.put("latestVersionName", versionName);
        obj.put("latestVersionCode", versionCode);
        obj.put("apkUrl", apkUrl);
        obj.put("apkSizeBytes", apkSizeBytes);
        // Null optional fields are left out rather than written, so reparsing yields null again.
        if (checksumSha256 != null) {
            obj.put("checksumSha256", checksumSha256);
        }
        obj.put("minSupportedCode", minSupportedCode);
        obj.put("forceUpdate", forceUpdate);
        if (channel != null) {
            obj.put("channel", channel);
        }
        if (publishedAt != null) {
            obj.put("publishedAt", publishedAt);
        }
        // Notes are always written as an array, which is empty when there are none, never in the
        // plain-text form fromJson also accepts.
        JSONArray array = new JSONArray();
        for (String note : releaseNotes) {
            array.put(note);
        }
        obj.put("releaseNotes", array);
        return obj;
    }

    /**
     * Mutable holder that fromJson fills field by field; releaseNotes starts empty and is appended
     * to directly.
     */
    private static final class Builder {
        String versionName;
        int versionCode;
        String apkUrl;
        long apkSizeBytes;
        String checksumSha256;
        int minSupportedCode;
        boolean forceUpdate;
        String channel;
        String publishedAt;
        final List<String> releaseNotes = new ArrayList<>();

        AppUpdateInfo build() {
            return new AppUpdateInfo(this);
        }
    }
}
