/*
 * Parses the notifications API body into a success flag and either a list of items or an error
 * text; toJson writes the same shape back. A failed response carries an empty list and an error
 * message. A successful one carries the items in array order with a null error. The active and
 * expired getters filter by each item's expired flag and build a new list on every call.
 */
package com.ixmelia.limusic.notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知 API 响应
 * 表示完整的 API 响应结构
 */
public class NotificationResponse {
    
    private final boolean ok;
    private final List<NotificationItem> notifications;
    private final String error;
    
    private NotificationResponse(boolean ok, List<NotificationItem> notifications, String error) {
        this.ok = ok;
        this.notifications = notifications;
        this.error = error;
    }
    
    /**
     * 从 JSON 字符串创建响应对象
     */
    public static NotificationResponse fromJson(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        // A body without "ok" is treated as a failure.
        boolean ok = json.optBoolean("ok", false);
        
        if (!ok) {
            // When the error field is missing, the failure message is "未知错误", so a failed response
            // has a non-null error.
            String error = json.optString("error", "未知错误");
            return new NotificationResponse(false, new ArrayList<>(), error);
        }
        
        JSONArray dataArray = json.optJSONArray("data");
        List<NotificationItem> notifications = new ArrayList<>();
        
        // A "data" field that is missing or not an array gives a successful response with an empty
        // list.
        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                // getJSONObject throws if an element is not an object. Like a missing id in
                // NotificationItem.fromJson, one bad element fails the whole parse.
                JSONObject itemJson = dataArray.getJSONObject(i);
                NotificationItem item = NotificationItem.fromJson(itemJson);
                notifications.add(item);
            }
        }
        
        return new NotificationResponse(true, notifications, null);
    }
    
    /**
     * 转换为 JSON 字符串
     */
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ok", ok);
        
        if (ok) {
            JSONArray dataArray = new JSONArray();
            for (NotificationItem item : notifications) {
                dataArray.put(item.toJson());
            }
            json.put("data", dataArray);
        } else if (error != null) {
            json.put("error", error);
        }
        
        return json.toString();
    }
    
    // Getters
    
    public boolean isOk() {
        return ok;
    }
    
    public List<NotificationItem> getNotifications() {
        return notifications;
    }
    
    public String getError() {
        return error;
    }
    
    // Helper methods
    
    public boolean hasNotifications() {
        // False for a failed response as well as for an empty list.
        return ok && !notifications.isEmpty();
    }
    
    /**
     * 获取活跃（未过期）的通知列表
     */
    public List<NotificationItem> getActiveNotifications() {
        List<NotificationItem> active = new ArrayList<>();
        for (NotificationItem item : notifications) {
            if (!item.isExpired()) {
                active.add(item);
            }
        }
        return active;
    }
    
    /**
     * 获取已过期的通知列表
     */
    public List<NotificationItem> getExpiredNotifications() {
        List<NotificationItem> expired = new ArrayList<>();
        for (NotificationItem item : notifications) {
            if (item.isExpired()) {
                expired.add(item);
            }
        }
        return expired;
    }
    
    /**
     * 获取第一个未过期的通知，没有则返回 null
     */
    public NotificationItem getFirstActiveNotification() {
        // Returns the first unexpired item in the server's order.
        for (NotificationItem item : notifications) {
            if (!item.isExpired()) {
                return item;
            }
        }
        return null;
    }
}
