/*
 * Turns a Gson JSON value into a list of non-empty genre strings from a plain string, a string
 * array, an array of objects, or nested arrays. deserialize handles the top level and calls
 * extractGenreString once per item, dropping results that are null or empty. extractGenreString
 * recurses into nested arrays and into a "genre" field. The result is never null but may be empty.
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

/**
 * 自定义 genres 字段转换器
 * 支持两种格式：
 * 1. 普通字符串数组：["古典", "管弦乐"]
 * 2. 对象数组：[{"name": "古典", ...}, ...]
 */
public class GenresAdapter implements JsonDeserializer<List<String>> {

    /**
     * Example: ["Rock", {"name":"Jazz"}, {"genre":{"value":"Pop"}}, {}] gives ["Rock", "Jazz",
     * "Pop"]; the empty object yields null and is dropped.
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
                String genre = extractGenreString(element);
                if (genre != null && !genre.isEmpty()) {
                    result.add(genre);
                }
            }
        } else {
            // 如果不是数组，尝试提取单个字符串
            String genre = extractGenreString(json);
            if (genre != null && !genre.isEmpty()) {
                result.add(genre);
            }
        }
        
        return result;
    }
    
    /**
     * 从 JsonElement 中提取流派字符串
     */
    private String extractGenreString(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        
        if (element.isJsonObject()) {
            // Keys are tried in the order name, value, genre, with no fallback to other fields, so
            // {"label":"Rock"} yields null.
            JsonObject obj = element.getAsJsonObject();
            
            // 尝试常见的字段名
            if (obj.has("name") && obj.get("name").isJsonPrimitive()) {
                return obj.get("name").getAsString();
            }
            if (obj.has("value") && obj.get("value").isJsonPrimitive()) {
                return obj.get("value").getAsString();
            }
            if (obj.has("genre")) {
                JsonElement genreElement = obj.get("genre");
                if (genreElement.isJsonPrimitive()) {
                    return genreElement.getAsString();
                }
                // 递归处理嵌套对象
                if (genreElement.isJsonObject() || genreElement.isJsonArray()) {
                    // A nested genre object or array is resolved with the same rules, so
                    // {"genre":["","Folk"]} yields "Folk"; a JSON null genre value matches neither
                    // branch and ends at null.
                    String result = extractGenreString(genreElement);
                    if (result != null && !result.isEmpty()) {
                        return result;
                    }
                }
            }
        }
        
        // Objects fall through this check to null; for an array the first non-empty result from
        // its elements wins.
        if (element.isJsonArray()) {
            // 嵌套数组，取第一个非空值
            for (JsonElement subElement : element.getAsJsonArray()) {
                String result = extractGenreString(subElement);
                if (result != null && !result.isEmpty()) {
                    return result;
                }
            }
        }
        
        return null;
    }
}
