/*
 * Fetches the server's notification list over HTTP, caches it in SharedPreferences, and keeps a
 * stored set of notification IDs the user chose to hide. fetchNotifications runs on one background
 * thread. It serves a fresh cached copy when allowed, otherwise it calls the network and falls
 * back to any cached copy on failure. Results always reach the caller on the main thread.
 * Active-only and include-expired requests keep separate cache and timestamp keys.
 * checkForStartupNotification uses fetchNotifications and the hidden-ID set to pick one
 * notification to show, and an instance flag records that it has run until resetStartupCheck
 * clears it.
 */
package com.ixmelia.limusic.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmelia.limusic.util.BackendConfig;
import com.ixmelia.limusic.util.NetworkUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 负责获取和管理后台下发的应用通知列表。
 */
public final class AppNotificationManager {
    private static final String TAG = "AppNotificationManager";
    /**
     * Passed through BackendConfig.resolve before each request rather than used as is.
     */
    private static final String API_ENDPOINT = "https://notifications.example/api/notifications";

    // 通知列表缓存有效期
    private static final long CACHE_INTERVAL_MS = TimeUnit.HOURS.toMillis(6);

    private static final String PREFS = "app_notification_prefs";
    /**
     * This key and KEY_LAST_CHECK_AT hold the cached JSON and its fetch time for include-expired
     * requests; the _ACTIVE pair below serves active-only requests.
     */
    private static final String KEY_LAST_RESULT_JSON = "last_result_json";
    private static final String KEY_LAST_CHECK_AT = "last_check_at";
    
    /**
     * Stored as one comma-separated string of integers, for example "3,7".
     */
    private static final String KEY_DISMISSED_IDS = "dismissed_ids"; // 已屏蔽的通知 ID 列表

    /**
     * Published with double-checked locking in getInstance; volatile makes a fully built instance
     * visible to other threads.
     */
    private static volatile AppNotificationManager instance;

    private final Context appContext;
    private final OkHttpClient httpClient;
    /**
     * Single-threaded, so fetches run one at a time in submission order and never on the caller's
     * thread.
     */
    private final ExecutorService executor;
    /**
     * Carries every callback result onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface NotificationCallback {
        void onSuccess(@NonNull NotificationResponse data, boolean fromCache);
        void onError(@NonNull String message, @Nullable Throwable throwable);
    }

    @NonNull
    public static AppNotificationManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (AppNotificationManager.class) {
                if (instance == null) {
                    // Keeps only the application context, so the Context passed in is not held by
                    // the singleton.
                    instance = new AppNotificationManager(context);
                }
            }
        }
        return instance;
    }

    private AppNotificationManager(@NonNull Context context) {
        appContext = context.getApplicationContext();
        httpClient = createHttpClient();
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "app-notification");
            thread.setDaemon(true);
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            return thread;
        });
    }

    @NonNull
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Cache and timestamp keys used when expired notifications are excluded.
     */
    private static final String KEY_LAST_RESULT_JSON_ACTIVE = "last_result_json_active";
    private static final String KEY_LAST_CHECK_AT_ACTIVE = "last_check_at_active";

    @NonNull
    private OkHttpClient createHttpClient() {
        // Short timeouts bound how long one request can block the single worker thread that later
        // fetches queue behind.
        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 拉取通知列表（优先使用缓存）
     * @param includeExpired 是否包含过期通知
     * @param forceRefresh 是否强制刷新
     * @param callback 回调
     */
    public void fetchNotifications(boolean includeExpired, boolean forceRefresh, @NonNull NotificationCallback callback) {
        executor.execute(() -> {
            long now = System.currentTimeMillis();
            // 根据 includeExpired 使用不同的缓存键
            String cacheKey = includeExpired ? KEY_LAST_RESULT_JSON : KEY_LAST_RESULT_JSON_ACTIVE;
            String lastCheckKey = includeExpired ? KEY_LAST_CHECK_AT : KEY_LAST_CHECK_AT_ACTIVE;
            
            // A missing timestamp reads as 0, so now - lastCheckAt is huge and the cache counts as
            // stale.
            long lastCheckAt = prefs().getLong(lastCheckKey, 0L);
            NotificationResponse cached = getCachedResponse(cacheKey);

            // The cache is reused without a request only when the call is not forced, the cache
            // parsed, it holds notifications, and it is under six hours old; a cached empty list
            // always triggers a new request.
            if (!forceRefresh && cached != null && cached.hasNotifications() && now - lastCheckAt < CACHE_INTERVAL_MS) {
                postSuccess(callback, cached, true);
                return;
            }

            // When offline, any cached copy is returned regardless of age or emptiness, with
            // fromCache true.
            if (!NetworkUtils.isNetworkAvailable(appContext)) {
                if (cached != null) {
                    postSuccess(callback, cached, true);
                } else {
                    postError(callback, "当前无网络", null);
                }
                return;
            }

            try {
                // 添加 include_expired 参数
                String endpoint = BackendConfig.resolve(appContext, API_ENDPOINT);
                // Only the include-expired variant adds a query parameter; the active list uses
                // the bare endpoint.
                String url = includeExpired 
                    ? endpoint + "?include_expired=true" 
                    : endpoint;
                NotificationResponse response = fetchFromNetwork(url);
                // Cache and timestamp are written only for an OK response, so an error response
                // leaves the previous copy and its age unchanged.
                if (response.isOk()) {
                    try {
                        prefs().edit()
                                .putString(cacheKey, response.toJson())
                                .putLong(lastCheckKey, now)
                                .apply();
                    } catch (JSONException e) {
                        // If serialising fails, the fresh data is still delivered, just not
                        // cached.
                        Log.w(TAG, "缓存通知列表失败：" + e.getMessage());
                    }
                    postSuccess(callback, response, false);
                } else {
                    // The server's error text is preferred, but it is reported only when no cached
                    // copy exists to fall back on.
                    String msg = response.getError() != null ? response.getError() : "获取通知失败";
                    if (cached != null) {
                        postSuccess(callback, cached, true);
                    } else {
                        postError(callback, msg, null);
                    }
                }
            } catch (IOException | JSONException e) {
                Log.w(TAG, "获取通知失败: " + e.getMessage());
                if (cached != null) {
                    postSuccess(callback, cached, true);
                } else {
                    postError(callback, "网络请求失败", e);
                }
            }
        });
    }

    @NonNull
    private NotificationResponse fetchFromNetwork(@NonNull String apiUrl) throws IOException, JSONException {
        Request request = new Request.Builder()
                .url(apiUrl)
                .header("User-Agent", "LiMusic/Android")
                .build();
        // try-with-resources closes the response on every path, including the thrown IOExceptions;
        // non-2xx codes become IOExceptions so fetchNotifications falls back to the cache.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            if (response.body() == null) {
                throw new IOException("empty body");
            }
            return NotificationResponse.fromJson(response.body().string());
        }
    }

    @Nullable
    private NotificationResponse getCachedResponse(@NonNull String cacheKey) {
        String json = prefs().getString(cacheKey, null);
        // A stored string that no longer parses counts as no cache, and it stays in place until a
        // successful fetch overwrites it.
        if (json == null) return null;
        try {
            return NotificationResponse.fromJson(json);
        } catch (JSONException e) {
            Log.w(TAG, "解析缓存的通知列表失败：" + e.getMessage());
            return null;
        }
    }

    private void postSuccess(@NonNull NotificationCallback callback,
                             @NonNull NotificationResponse response,
                             boolean fromCache) {
        // Delivery always goes through mainHandler, so callers receive results on the main thread.
        mainHandler.post(() -> callback.onSuccess(response, fromCache));
    }

    private void postError(@NonNull NotificationCallback callback,
                           @NonNull String message,
                           @Nullable Throwable throwable) {
        mainHandler.post(() -> callback.onError(message, throwable));
    }

    // ========== 黑名单管理（不再提醒） ==========
    
    /**
     * 获取已屏蔽的通知 ID 集合
     */
    @NonNull
    public Set<Integer> getDismissedIds() {
        // Malformed tokens are skipped and duplicates collapse, so "3, 7,x,3" yields {3, 7}; an
        // unset or empty value yields an empty set.
        String idsStr = prefs().getString(KEY_DISMISSED_IDS, "");
        Set<Integer> ids = new HashSet<>();
        if (!TextUtils.isEmpty(idsStr)) {
            for (String s : idsStr.split(",")) {
                try {
                    ids.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException ignored) {}
            }
        }
        return ids;
    }
    
    /**
     * 标记通知为不再提醒
     */
    public void dismissNotification(int notificationId) {
        // Read-modify-write of the whole stored string; adding an ID already present leaves the
        // stored set unchanged.
        Set<Integer> ids = getDismissedIds();
        ids.add(notificationId);
        saveDismissedIds(ids);
        Log.d(TAG, "通知已设为不再提醒: " + notificationId);
    }
    
    /**
     * 取消通知的不再提醒状态
     */
    public void undismissNotification(int notificationId) {
        Set<Integer> ids = getDismissedIds();
        ids.remove(notificationId);
        saveDismissedIds(ids);
    }
    
    /**
     * 检查通知是否已设为不再提醒
     */
    public boolean isNotificationDismissed(int notificationId) {
        return getDismissedIds().contains(notificationId);
    }
    
    /**
     * 清空所有"不再提醒"的黑名单
     */
    public void clearAllDismissed() {
        // Removes the key entirely, and getDismissedIds then reads the default empty string.
        prefs().edit().remove(KEY_DISMISSED_IDS).apply();
    }
    
    private void saveDismissedIds(@NonNull Set<Integer> ids) {
        // Joins with commas in the set's iteration order; an empty set stores "", which
        // getDismissedIds reads back as empty.
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) {
            if (sb.length() > 0) sb.append(",");
            sb.append(id);
        }
        prefs().edit().putString(KEY_DISMISSED_IDS, sb.toString()).apply();
    }

    /**
     * 启动时通知检查的回调
     */
    public interface StartupNotificationCallback {
        void onNotificationAvailable(@NonNull NotificationItem notification);
        void onNoNotification();
    }
    
    // 用于防止启动时重复检查
    private boolean startupCheckDone = false;
    
    /**
     * 启动时检查是否有新通知需要弹窗
     * 强制从网络拉取，失败时回退到缓存
     */
    public void checkForStartupNotification(@NonNull StartupNotificationCallback callback) {
        // 防止重复检查
        if (startupCheckDone) {
            // Once a check has produced a result, later calls report no notification without
            // fetching, still posted to the main thread like the normal path.
            Log.d(TAG, "启动检查已完成，跳过本次检查");
            mainHandler.post(callback::onNoNotification);
            return;
        }
        
        // Forces a network request for active notifications only; fetchNotifications still falls
        // back to a cached copy on failure.
        Log.d(TAG, "开始启动时通知检查...");
        
        // 强制刷新，只获取有效通知
        fetchNotifications(false, true, new NotificationCallback() {
            @Override
            public void onSuccess(@NonNull NotificationResponse data, boolean fromCache) {
                // Runs on the main thread via postSuccess; the flag is set only once a result
                // arrives, not when the request starts.
                startupCheckDone = true; // 标记已检查
                Log.d(TAG, "启动检查成功，fromCache=" + fromCache + ", hasNotifications=" + data.hasNotifications());
                if (!data.hasNotifications()) {
                    Log.d(TAG, "服务端无通知，跳过弹窗");
                    callback.onNoNotification();
                    return;
                }
                
                // 过滤掉已屏蔽的通知（黑名单）
                Set<Integer> dismissedIds = getDismissedIds();
                Log.d(TAG, "已屏蔽的通知 ID: " + dismissedIds);
                // The first non-hidden item in getActiveNotifications order is chosen, so IDs [5,
                // 4] with 5 hidden picks 4.
                List<NotificationItem> activeNotifications = data.getActiveNotifications();
                Log.d(TAG, "有效通知数量: " + activeNotifications.size());
                NotificationItem latestToShow = null;
                for (NotificationItem item : activeNotifications) {
                    Log.d(TAG, "检查通知 ID=" + item.getId() + ", title=" + item.getTitle() + ", dismissed=" + dismissedIds.contains(item.getId()));
                    if (dismissedIds.contains(item.getId())) {
                        continue; // 跳过已屏蔽的通知
                    }
                    latestToShow = item;
                    break; // 取第一条未屏蔽的通知
                }
                
                if (latestToShow != null) {
                    Log.d(TAG, "将显示通知: ID=" + latestToShow.getId() + ", title=" + latestToShow.getTitle());
                    callback.onNotificationAvailable(latestToShow);
                } else {
                    Log.d(TAG, "所有通知均已屏蔽，跳过弹窗");
                    callback.onNoNotification();
                }
            }
            
            @Override
            public void onError(@NonNull String message, @Nullable Throwable throwable) {
                // Failures also mark the check done and are reported as no notification, so the
                // caller never sees an error.
                startupCheckDone = true; // 标记已检查
                Log.w(TAG, "启动时检查通知失败（静默忽略）: " + message, throwable);
                callback.onNoNotification(); // 错误时静默忽略，不弹窗
            }
        });
    }
    
    /**
     * 重置启动检查标记
     */
    public void resetStartupCheck() {
        // Lets the next checkForStartupNotification call fetch again.
        startupCheckDone = false;
    }
}
