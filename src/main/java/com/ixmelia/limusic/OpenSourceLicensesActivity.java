/*
 * Shows a fixed list of third-party libraries, each with its description and license, and opens a
 * library's web page when its row is tapped. onCreate sets up the toolbar and then fills a
 * LinearLayout by inflating one row for each entry in the static LIBRARIES array. Tapping a row
 * sends an ACTION_VIEW intent with that library's URL.
 */
package com.ixmelia.limusic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class OpenSourceLicensesActivity extends AppCompatActivity {

    /**
     * Libraries appear on screen in this array's order; to add an entry, append a LibraryInfo
     * here, since no other code is needed.
     */
    private static final LibraryInfo[] LIBRARIES = {
        new LibraryInfo("AndroidX", "Android Jetpack 扩展库，提供向后兼容的 Android 组件", "Apache 2.0", "https://github.com/androidx/androidx"),
        new LibraryInfo("ExoPlayer", "Google 开发的可扩展媒体播放器，支持多种音视频格式", "Apache 2.0", "https://github.com/google/ExoPlayer"),
        new LibraryInfo("Glide", "高效的图片加载和缓存库，专注于流畅滚动体验", "BSD + Apache 2.0", "https://github.com/bumptech/glide"),
        new LibraryInfo("Gson", "Google 开发的 Java JSON 序列化/反序列化库", "Apache 2.0", "https://github.com/google/gson"),
        new LibraryInfo("Kotlin Coroutines", "Kotlin 协程库，提供轻量级并发编程支持", "Apache 2.0", "https://github.com/Kotlin/kotlinx.coroutines"),
        new LibraryInfo("Material Components", "Google Material Design UI 组件库", "Apache 2.0", "https://github.com/material-components/material-components-android"),
        new LibraryInfo("OkHttp", "Square 开发的高效 HTTP 客户端", "Apache 2.0", "https://github.com/square/okhttp"),
        new LibraryInfo("pinyin4j", "中文转拼音工具库，支持多音字和多种拼音格式", "GPL 2.0", "https://github.com/belerweb/pinyin4j"),
        new LibraryInfo("Retrofit", "Square 开发的类型安全 HTTP 客户端", "Apache 2.0", "https://github.com/square/retrofit"),
        new LibraryInfo("Room", "AndroidX 持久化库，提供 SQLite 抽象层", "Apache 2.0", "https://developer.android.com/jetpack/androidx/releases/room")
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_LiMusic);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opensource_licenses);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        populateLicenseList();
    }

    private void populateLicenseList() {
        LinearLayout container = findViewById(R.id.container_licenses);
        LayoutInflater inflater = LayoutInflater.from(this);

        for (LibraryInfo lib : LIBRARIES) {
            // attachToRoot is false so the row takes its layout params from the container but is
            // added only once, by the explicit addView below.
            View itemView = inflater.inflate(R.layout.item_opensource_license, container, false);
            ((TextView) itemView.findViewById(R.id.txt_lib_name)).setText(lib.name);
            ((TextView) itemView.findViewById(R.id.txt_lib_desc)).setText(lib.description);
            ((TextView) itemView.findViewById(R.id.txt_license_type)).setText(lib.license);
            // The lambda captures this row's lib, so each row opens its own URL.
            itemView.setOnClickListener(v -> openUrl(lib.url));
            container.addView(itemView);
        }
    }

    private void openUrl(String url) {
        // The exception is swallowed, so a tap does nothing if, for example, no installed app can
        // handle the link.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Immutable holder for one row's text and link, built only from the static array.
     */
    private static class LibraryInfo {
        final String name;
        final String description;
        final String license;
        final String url;

        LibraryInfo(String name, String description, String license, String url) {
            this.name = name;
            this.description = description;
            this.license = license;
            this.url = url;
        }
    }
}
