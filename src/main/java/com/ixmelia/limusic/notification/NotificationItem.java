/*
 * Immutable record of one notification, created by fromJson and written back by toJson so a stored
 * response can be read again. Priority is kept both as a string and as a number. The helpers
 * derive their labels and flags from the string only. Equality and hashing use only the id.
 */
package com.ixmelia.limusic.notification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知数据项
 * 表示单个通知的数据结构
 */
public class NotificationItem {
    
    private final int id;
    private final String title;
    private final String content;
    private final String priority;
    private final int priorityValue;
    private final String publishedAt;
    private final String startAt;
    private final String expireAt;
    private final boolean expired;  // 是否已过期
    
    private NotificationItem(int id, String title, String content, 
                            String priority, int priorityValue,
                            String publishedAt, String startAt, String expireAt, boolean expired) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.priority = priority;
        this.priorityValue = priorityValue;
        this.publishedAt = publishedAt;
        this.startAt = startAt;
        this.expireAt = expireAt;
        this.expired = expired;
    }
    
    /**
     * 从 JSON 创建通知对象
     * 除 id 外使用 opt 类型方法防御缺失字段
     */
    public static NotificationItem fromJson(JSONObject json) throws JSONException {
        // getInt throws JSONException when id is missing or cannot be converted to an int. That
        // also fails NotificationResponse.fromJson for the whole response.
        int id = json.getInt("id");
        String title = json.optString("title", "");
        String content = json.optString("content", "");
        String priority = json.optString("priority", "normal");
        int priorityValue = json.optInt("priorityValue", 1);
        // With a null fallback, absent timestamp fields come out as Java null.
        String publishedAt = json.optString("publishedAt", null);
        String startAt = json.optString("startAt", null);
        String expireAt = json.optString("expireAt", null);
        boolean expired = json.optBoolean("expired", false);
        
        // 处理 JSON null 字符串转换为 Java null
        publishedAt = "null".equals(publishedAt) ? null : publishedAt;
        startAt = "null".equals(startAt) ? null : startAt;
        expireAt = "null".equals(expireAt) ? null : expireAt;
        
        return new NotificationItem(id, title, content, priority, priorityValue,
                                   publishedAt, startAt, expireAt, expired);
    }
    
    /**
     * 转换为 JSON 对象
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("title", title);
        json.put("content", content);
        json.put("priority", priority);
        json.put("priorityValue", priorityValue);
        // JSONObject.put with a null value removes the key, so null timestamps are left out, and
        // fromJson reads them back as null.
        json.put("publishedAt", publishedAt);
        json.put("startAt", startAt);
        json.put("expireAt", expireAt);
        json.put("expired", expired);
        return json;
    }
    
    // Getters
    
    public int getId() {
        return id;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getContent() {
        return content;
    }
    
    public String getPriority() {
        return priority;
    }
    
    public int getPriorityValue() {
        return priorityValue;
    }
    
    public String getPublishedAt() {
        return publishedAt;
    }
    
    public String getStartAt() {
        return startAt;
    }
    
    public String getExpireAt() {
        return expireAt;
    }
    
    /**
     * 是否已过期
     */
    public boolean isExpired() {
        return expired;
    }
    
    // Helper methods
    
    public boolean isCritical() {
        return "critical".equals(priority);
    }
    
    public boolean isHighPriority() {
        // A critical notification also counts as high priority.
        return "high".equals(priority) || "critical".equals(priority);
    }
    
    public String getPriorityDisplayText() {
        switch (priority) {
            case "critical":
                return "紧急";
            case "high":
                return "高";
            default:
                return "普通";
        }
    }
    
    public boolean hasContent() {
        // Content that is only whitespace counts as having no content.
        return !content.trim().isEmpty();
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationItem that = (NotificationItem) o;
        // Only the id is compared, so two items with the same id but different text are equal, and
        // collections treat them as one.
        return id == that.id;
    }
    
    @Override
    public int hashCode() {
        // The hash is the id itself, which matches equals.
        return id;
    }
    
    @Override
    public String toString() {
        return "NotificationItem{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", priority='" + priority + '\'' +
                ", expired=" + expired +
                '}';
    }
}
