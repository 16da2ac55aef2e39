/*
 * Shows a changelog fetched over HTTP and falls back to the last good copy kept in
 * SharedPreferences. onCreate binds the views and calls load. load shows the loading pane, then
 * fetches and parses on a single background thread, then posts the outcome back to the main
 * thread. A successful answer is cached and shown. A failure shows the cached copy with a hint, or
 * the error pane with retry when no cached copy has content. showOnly keeps exactly one of the
 * loading, error and content panes visible at a time.
 */
package com.ixmelia.limusic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixmelia.limusic.update.ChangelogResponse;
import com.ixmelia.limusic.util.BackendConfig;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 更新日志页面：从后台加载更新日志，网络失败时显示上次保存的内容。
 */
public class ChangelogActivity extends AppCompatActivity {
    private static final String CHANGELOG_URL = "https://notifications.example/api/changelog";
    private static final String PREFS = "changelog_prefs";
    private static final String KEY_CACHED = "cached_changelog_json";

    /**
     * Shared by every load. Connecting may take up to 10 s and each read up to 15 s before the
     * call fails into the error path.
     */
    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    /**
     * One worker thread, so taps on retry and refresh queue their fetches one after another rather
     * than running them side by side. It is shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private View layoutLoading;
    private View layoutError;
    private View scrollContent;
    private TextView txtError;
    private TextView txtUpdatedAt;
    private TextView txtCacheHint;
    private TextView txtContent;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangelogActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changelog);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        layoutLoading = findViewById(R.id.layout_loading);
        layoutError = findViewById(R.id.layout_error);
        scrollContent = findViewById(R.id.scroll_content);
        txtError = findViewById(R.id.txt_error);
        txtUpdatedAt = findViewById(R.id.txt_updated_at);
        txtCacheHint = findViewById(R.id.txt_cache_hint);
        txtContent = findViewById(R.id.txt_changelog_content);

        // Retry and refresh run the same load; only refresh asks for the success toast.
        findViewById(R.id.btn_retry).setOnClickListener(v -> load(false));
        findViewById(R.id.btn_refresh).setOnClickListener(v -> load(true));
        load(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker. A result that is still posted afterwards is dropped by the finishing
        // check in load.
        executor.shutdownNow();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    /** refresh: the refresh button asked, so success says so. */
    private void load(boolean refresh) {
        showOnly(layoutLoading);
        String url = BackendConfig.resolve(this, CHANGELOG_URL);
        executor.execute(() -> {
            ChangelogResponse response;
            String error;
            // A non-2xx status or a missing body is turned into an IOException, so it takes the
            // same path as network and parse failures. For example, a 404 ends up as the message
            // 加载失败：HTTP 404.
            try (Response http = httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!http.isSuccessful() || http.body() == null) {
                    throw new IOException("HTTP " + http.code());
                }
                response = ChangelogResponse.fromJson(http.body().string());
                // A parsed answer that is not ok counts as an error and carries the server's own
                // error text.
                error = response.isOk() ? null : response.getError();
            } catch (Exception e) {
                response = null;
                error = "加载失败：" + e.getMessage();
            }
            // Copied into final locals because the lambda below can only capture effectively final
            // variables, and response and error are each assigned in both try and catch.
            ChangelogResponse result = response;
            String message = error;
            mainHandler.post(() -> {
                // The fetch can finish after the user has left this screen; views are not touched
                // then.
                if (isFinishing() || isDestroyed()) return;
                if (message == null) {
                    try {
                        // Only a successful answer is cached, so a failure never overwrites the
                        // last good copy. A serialization error just skips caching and the answer
                        // is still shown.
                        prefs().edit().putString(KEY_CACHED, result.toJson()).apply();
                    } catch (Exception ignored) {
                    }
                    show(result, false);
                    if (refresh) {
                        Toast.makeText(this, R.string.changelog_refreshed, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // On failure, a cached copy with content is shown instead of the error pane and is
                // marked as cached.
                ChangelogResponse cached = readCache();
                if (cached != null) {
                    show(cached, true);
                } else {
                    txtError.setText(message);
                    showOnly(layoutError);
                }
            });
        });
    }

    /**
     * Returns null when nothing is stored, when the stored JSON no longer parses, or when the
     * stored copy has no content; load then shows the error pane.
     */
    private ChangelogResponse readCache() {
        String json = prefs().getString(KEY_CACHED, null);
        try {
            ChangelogResponse cached = json != null ? ChangelogResponse.fromJson(json) : null;
            return cached != null && cached.hasContent() ? cached : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void show(ChangelogResponse response, boolean fromCache) {
        // An answer with no content still shows the content pane, with the empty placeholder text.
        txtContent.setText(response.hasContent() ? response.getContent() : getString(R.string.changelog_empty));
        String updatedAt = response.getUpdatedAt();
        // The updated-at line is hidden when the time is null or empty, though its text is still
        // formatted.
        txtUpdatedAt.setVisibility(TextUtils.isEmpty(updatedAt) ? View.GONE : View.VISIBLE);
        txtUpdatedAt.setText(getString(R.string.changelog_updated_at, updatedAt));
        txtCacheHint.setVisibility(fromCache ? View.VISIBLE : View.GONE);
        showOnly(scrollContent);
    }

    /**
     * Passing any view other than the three panes hides all of them.
     */
    private void showOnly(View visible) {
        layoutLoading.setVisibility(visible == layoutLoading ? View.VISIBLE : View.GONE);
        layoutError.setVisibility(visible == layoutError ? View.VISIBLE : View.GONE);
        scrollContent.setVisibility(visible == scrollContent ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
