/*
 * Turns a Gson JSON value into a list of non-empty title strings, accepting a plain string, a
 * string array, an array of objects, or nested arrays. deserialize walks the top-level array, or
 * treats a non-array as one item, and asks extractTitle for one string per item. extractTitle
 * recurses into nested arrays and picks a field out of objects. Items that yield null or an empty
 * string are dropped, so the result is never null but may be empty.
 */
package com.ixmelia.limusic.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自定义 disc_titles 字段转换器
 * 支持两种格式：
 * 1. 普通字符串数组：["专辑1", "专辑2"]
 * 2. 对象数组：[{"title": "专辑1", ...}, ...]
 */
public class DiscTitlesAdapter implements JsonDeserializer<List<String>> {

    /**
     * Example: ["A", {"title":"B"}, "", null] gives ["A", "B"], a bare "A" gives ["A"], and JSON
     * null gives an empty list.
     */
    @Override
    public List<String> deserialize(JsonElement json, Type typeOfT, 
                                   JsonDeserializationContext context) throws JsonParseException {
        List<String> result = new ArrayList<>();
        
        if (json == null || json instanceof JsonNull || json.isJsonNull()) {
            return result;
        }
        
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                String title = extractTitle(element);
                if (title != null && !title.isEmpty()) {
                    result.add(title);
                }
            }
        } else {
            // 如果不是数组，尝试提取单个字符串
            String title = extractTitle(json);
            if (title != null && !title.isEmpty()) {
                result.add(title);
            }
        }
        
        return result;
    }
    
    /**
     * 从 JsonElement 中提取标题字符串
     */
    private String extractTitle(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        
        if (element.isJsonObject()) {
            // Keys are tried in the order name, title, value, so {"title":"B","name":"A"} yields
            // "A"; a key whose value is an object or array is passed over.
            JsonObject obj = element.getAsJsonObject();
            
            // 尝试常见的字段名
            if (obj.has("name") && obj.get("name").isJsonPrimitive()) {
                return obj.get("name").getAsString();
            }
            if (obj.has("title") && obj.get("title").isJsonPrimitive()) {
                return obj.get("title").getAsString();
            }
            if (obj.has("value") && obj.get("value").isJsonPrimitive()) {
                return obj.get("value").getAsString();
            }
            
            // 尝试获取第一个基本值
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                // Otherwise the first primitive value in the object's entry order is taken, so
                // {"id": 3} yields "3"; an object with no primitive values falls through to null.
                if (entry.getValue() != null && entry.getValue().isJsonPrimitive()) {
                    return entry.getValue().getAsString();
                }
            }
        }
        
        // A nested array gives its first non-empty title, searched depth-first, so [["", "X"]] as
        // one item yields "X".
        if (element.isJsonArray()) {
            for (JsonElement subElement : element.getAsJsonArray()) {
                String title = extractTitle(subElement);
                if (title != null && !title.isEmpty()) {
                    return title;
                }
            }
        }
        
        return null;
    }
}
