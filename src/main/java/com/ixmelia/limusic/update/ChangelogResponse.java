/*
 * Wraps a changelog reply that is either ok with a data object holding content and updatedAt, or
 * not ok with an error message. fromJson maps both shapes, and also an ok reply that has no data
 * object, into one response. toJson writes the same envelope back.
 */
package com.ixmelia.limusic.update;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangelogResponse {
    private final boolean ok;
    private final String content;
    private final String updatedAt;
    private final String error;

    private ChangelogResponse(boolean ok, String content, String updatedAt, String error) {
        this.ok = ok;
        this.content = content;
        this.updatedAt = updatedAt;
        this.error = error;
    }

    public static ChangelogResponse fromJson(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        // A reply without an ok key counts as a failure.
        boolean ok = json.optBoolean("ok", false);

        if (!ok) {
            // Falls back to a fixed default message when the reply carries no error text.
            String error = json.optString("error", "未知错误");
            return new ChangelogResponse(false, null, null, error);
        }

        JSONObject data = json.optJSONObject("data");
        // An ok reply lacking data is turned into a failure, so isOk being true means the data
        // object was present.
        if (data == null) {
            return new ChangelogResponse(false, null, null, "响应数据为空");
        }

        // Either value may still be null on success; hasContent is the check for usable text.
        String content = data.optString("content", null);
        String updatedAt = data.optString("updatedAt", null);

        return new ChangelogResponse(true, content, updatedAt, null);
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ok", ok);

        // A success with null content writes only ok, with no data and no error, and fromJson
        // reads such output back as a failure.
        if (ok && content != null) {
            JSONObject data = new JSONObject();
            data.put("content", content);
            if (updatedAt != null) {
                data.put("updatedAt", updatedAt);
            }
            json.put("data", data);
        } else if (error != null) {
            json.put("error", error);
        }

        return json.toString();
    }

    public boolean isOk() {
        return ok;
    }

    public String getContent() {
        return content;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getError() {
        return error;
    }

    /**
     * 检查内容是否有效
     */
    public boolean hasContent() {
        // Whitespace-only content counts as none, so " \n" gives false.
        return content != null && !content.trim().isEmpty();
    }
}
