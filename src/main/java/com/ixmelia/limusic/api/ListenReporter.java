/*
 * Keeps a file-backed queue of finished plays and sends it in batches to a listen reporting
 * service. addListen appends a listen with a random id. syncPendingWithProgress lets only one sync
 * run at a time, executes runSync on a single worker thread, and reports progress and the result
 * from that thread. runSync reads the settings stored by ListenReportSettingsActivity, posts up to
 * 50 listens per request, removes only the ids the service accepts, and stops at the first failed
 * batch. Queue reads and writes go through the same instance lock, and each add or removal sends a
 * broadcast limited to this app's package.
 */
package com.ixmelia.limusic.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 听歌记录上报：播放完的歌曲先进入本地队列（文件，重启后仍在），同步时分批发往上报服务，
 * 服务接受的记录从队列移除，其余留待下次。
 *
 * Service protocol (basic auth on every call): GET {base}/api/account answers 200 for a valid
 * account; POST {base}/api/listens with {"listens":[...]} answers {"accepted":[ids]}.
 */
public class ListenReporter {

    /**
     * Broadcast to this app's package alone after each add and after accepted listens are removed.
     */
    public static final String ACTION_QUEUE_CHANGED = "com.ixmelia.limusic.LISTEN_REPORT_QUEUE_CHANGED";
    /** What ListenReportSettingsActivity stores and the sync reads. */
    public static final String PREFS = "listen_report_prefs";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_DEVICE_NAME = "device_name";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_ALLOW_INSECURE = "allow_insecure";

    /**
     * Stored in the app's files directory and written through a .tmp file that is then renamed
     * over it.
     */
    private static final String QUEUE_FILE = "listen_report_queue.json";
    /**
     * The number of listens per request; e.g. 120 pending listens go out as 50, 50 and 20.
     */
    private static final int BATCH_SIZE = 50;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static ListenReporter instance;

    private final Context context;
    private final File queueFile;
    private final Gson gson = new Gson();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Prevents overlapping syncs. It is set before the task is queued and cleared when runSync
     * ends, even if runSync throws.
     */
    private final AtomicBoolean syncing = new AtomicBoolean(false);

    public interface SyncProgressCallback {
        void onProgress(int processed, int total, int successCount, int failedCount);

        void onCompleted(SyncResult result);
    }

    /**
     * Filled in by runSync. sent and failed count listens in processed batches, remaining is the
     * queue size after the sync, and message holds the last error or the skip reason.
     */
    public static class SyncResult {
        public boolean busy;
        public boolean skipped;
        public String message;
        public int sent;
        public int failed;
        public int remaining;
    }

    /** One finished song; device is filled in when it is sent. */
    static class Listen {
        String id;
        String songId;
        String title;
        String artist;
        String album;
        int duration;
        long playedAt;
        String device;
    }

    /**
     * Rebuilt when called with a different application context, so the returned instance holds the
     * current one.
     */
    public static synchronized ListenReporter getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ListenReporter(app);
        }
        return instance;
    }

    private ListenReporter(Context context) {
        this.context = context;
        this.queueFile = new File(context.getFilesDir(), QUEUE_FILE);
    }

    /** Queues one listen of a finished song (duration in seconds, playedAt in ms). */
    public void addListen(String songId, String title, String artist, String album,
                          int duration, long playedAt) {
        Listen listen = new Listen();
        listen.id = UUID.randomUUID().toString();
        listen.songId = songId;
        listen.title = title;
        listen.artist = artist;
        listen.album = album;
        listen.duration = duration;
        listen.playedAt = playedAt;
        // Read, append and write happen under the lock, so a concurrent add or removal cannot drop
        // this listen.
        synchronized (this) {
            List<Listen> queue = readQueue();
            queue.add(listen);
            writeQueue(queue);
        }
        notifyQueueChanged();
    }

    public synchronized int getPendingCount() {
        return readQueue().size();
    }

    /**
     * Sends the pending listens on a background thread. A call while a sync runs completes at
     * once with busy; reporting off or no service saved completes with skipped.
     */
    public void syncPendingWithProgress(SyncProgressCallback callback) {
        // A second call while a sync runs completes at once, on the caller's thread, with busy set
        // and no counts.
        if (!syncing.compareAndSet(false, true)) {
            SyncResult result = new SyncResult();
            result.busy = true;
            callback.onCompleted(result);
            return;
        }
        executor.execute(() -> {
            SyncResult result;
            try {
                result = runSync(callback);
            } finally {
                // Cleared before onCompleted is called, so the callback may start a new sync right
                // away.
                syncing.set(false);
            }
            callback.onCompleted(result);
        });
    }

    private SyncResult runSync(SyncProgressCallback callback) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String baseUrl = sp.getString(KEY_BASE_URL, "").trim();
        SyncResult result = new SyncResult();
        // Reporting off is checked before the address. In either case the queue is left untouched
        // and its size is reported.
        if (!sp.getBoolean(KEY_ENABLED, false)) {
            result.skipped = true;
            result.message = "听歌上报未开启";
        } else if (baseUrl.isEmpty()) {
            result.skipped = true;
            result.message = "未设置上报服务地址";
        }
        if (result.skipped) {
            result.remaining = getPendingCount();
            return result;
        }

        List<Listen> pending;
        // A snapshot of the queue. Listens added while the sync runs are not sent now, but they
        // stay queued and are counted in remaining.
        synchronized (this) {
            pending = readQueue();
        }
        String device = sp.getString(KEY_DEVICE_NAME, "");
        // An empty device name falls back to the phone model.
        if (TextUtils.isEmpty(device)) device = Build.MODEL;
        String auth = Credentials.basic(sp.getString(KEY_USERNAME, ""),
                sp.getString(KEY_PASSWORD, ""), StandardCharsets.UTF_8);
        OkHttpClient client = buildClient(sp.getBoolean(KEY_ALLOW_INSECURE, false));

        int total = pending.size();
        int processed = 0;
        for (int start = 0; start < total; start += BATCH_SIZE) {
            List<Listen> batch = pending.subList(start, Math.min(total, start + BATCH_SIZE));
            JsonArray items = new JsonArray();
            for (Listen listen : batch) {
                // Set only on the snapshot copies, so the entries queued on disk stay without a
                // device.
                listen.device = device;
                items.add(gson.toJsonTree(listen));
            }
            JsonObject body = new JsonObject();
            body.add("listens", items);
            Request request = new Request.Builder()
                    .url(apiUrl(baseUrl, "listens"))
                    .header("Authorization", auth)
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();
            Set<String> accepted = new HashSet<>();
            // A 2xx answer is parsed for its accepted ids. A missing body, or a missing or
            // malformed accepted array, throws and is reported as a network error, the same as a
            // failed connection.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    result.message = "服务返回 HTTP " + response.code();
                } else {
                    JsonObject answer = gson.fromJson(response.body().string(), JsonObject.class);
                    for (JsonElement id : answer.getAsJsonArray("accepted")) {
                        accepted.add(id.getAsString());
                    }
                }
            } catch (Exception e) {
                result.message = "网络错误：" + e.getMessage();
            }
            // Only ids the service named leave the queue, including any the service returns that
            // are not in this batch.
            if (!accepted.isEmpty()) removeFromQueue(accepted);
            int sentNow = 0;
            for (Listen listen : batch) {
                if (accepted.contains(listen.id)) sentNow++;
            }
            // Each listen of a processed batch counts as either sent or failed; e.g. a batch of 50
            // with 48 accepted adds sent 48 and failed 2, and the 2 stay queued.
            processed += batch.size();
            result.sent += sentNow;
            result.failed += batch.size() - sentNow;
            callback.onProgress(processed, total, result.sent, result.failed);
            // A refused request (wrong account, server down) would fail the next batches too.
            if (result.message != null) break;
        }
        // Re-read from the file, so it counts listens added during the sync and any left after a
        // stop. For example, with 120 pending and the second batch refused, the result is 50 sent,
        // 50 failed and 70 remaining.
        result.remaining = getPendingCount();
        return result;
    }

    /**
     * Asks the service whether it knows the account; returns the HTTP status
     * (200 = accepted). Throws IOException when the service does not answer.
     */
    public static int checkAccount(String baseUrl, String username, String password,
                                   boolean allowInsecure) throws IOException {
        // Sends a GET to base/api/account with the given credentials. Any status is returned as
        // is; only a transport failure throws.
        Request request = new Request.Builder()
                .url(apiUrl(baseUrl.trim(), "account"))
                .header("Authorization", Credentials.basic(username, password, StandardCharsets.UTF_8))
                .build();
        try (Response response = buildClient(allowInsecure).newCall(request).execute()) {
            return response.code();
        }
    }

    /**
     * Trailing slashes are stripped first, so a base ending in / or // still gives base/api/path
     * without a double slash.
     */
    private static String apiUrl(String baseUrl, String path) {
        while (baseUrl.endsWith("/")) baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        return baseUrl + "/api/" + path;
    }

    /** With allowInsecure, any TLS certificate and host name is taken (self-signed servers). */
    private static OkHttpClient buildClient(boolean allowInsecure) {
        // The timeouts are 10 s to connect and 20 s per read. A new client is built for every sync
        // and every account check.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        if (allowInsecure) {
            X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            try {
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(null, new TrustManager[]{trustAll}, new SecureRandom());
                builder.sslSocketFactory(ssl.getSocketFactory(), trustAll)
                        .hostnameVerifier((host, session) -> true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return builder.build();
    }

    /**
     * Filters the current file rather than the sync snapshot, so listens added in the meantime are
     * kept.
     */
    private void removeFromQueue(Set<String> ids) {
        synchronized (this) {
            List<Listen> queue = readQueue();
            List<Listen> kept = new ArrayList<>();
            for (Listen listen : queue) {
                if (!ids.contains(listen.id)) kept.add(listen);
            }
            writeQueue(kept);
        }
        notifyQueueChanged();
    }

    private List<Listen> readQueue() {
        // A missing file, an unreadable file or a JSON null all read as an empty list. The next
        // write then replaces whatever was on disk.
        if (!queueFile.exists()) return new ArrayList<>();
        try (Reader reader = new InputStreamReader(new FileInputStream(queueFile), StandardCharsets.UTF_8)) {
            List<Listen> queue = gson.fromJson(reader, new TypeToken<List<Listen>>() {}.getType());
            return queue != null ? queue : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private void writeQueue(List<Listen> queue) {
        // The new list goes to a .tmp file first and replaces the queue only after the write
        // completes. A failed write returns before the rename, which leaves the old file in place.
        File tmp = new File(queueFile.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            gson.toJson(queue, writer);
        } catch (IOException e) {
            return;
        }
        tmp.renameTo(queueFile);
    }

    private void notifyQueueChanged() {
        context.sendBroadcast(new Intent(ACTION_QUEUE_CHANGED).setPackage(context.getPackageName()));
    }
}
