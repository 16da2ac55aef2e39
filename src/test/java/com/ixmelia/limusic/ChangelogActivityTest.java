/*
 * Tests the changelog screen against a MockWebServer. It covers reaching the screen from the
 * update screen, loading content, falling back to the saved copy when a refresh fails, and showing
 * an error with a working retry when nothing is saved. Each test enqueues responses in the order
 * the activity will request them. It waits on view visibility because the fetch completes off the
 * main thread.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ChangelogActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // pointAt must run after start(), because it reads the server's URL.
        BackendTestSupport.pointAt(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(ChangelogActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void updateScreenOpensChangelogShowingContentThenCacheWhenServerIsDown() throws Exception {
        CheckUpdateActivity update = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
        update.findViewById(R.id.btn_view_changelog).performClick();
        // The click only records the started intent. The test then builds ChangelogActivity itself
        // from that intent.
        Intent next = shadowOf(update).getNextStartedActivity();
        assertEquals(ChangelogActivity.class.getName(), next.getComponent().getClassName());

        server.enqueue(new MockResponse().setBody(
                "{\"ok\":true,\"data\":{\"content\":\"1.1\\n- 新页面\",\"updatedAt\":\"2026-12-15\"}}"));
        ChangelogActivity first = Robolectric.buildActivity(ChangelogActivity.class, next).setup().get();
        BackendTestSupport.waitUntil(() -> first.findViewById(R.id.scroll_content).getVisibility() == View.VISIBLE);
        // takeRequest confirms that the single fetch went to the changelog path.
        assertEquals("/api/changelog", server.takeRequest().getPath());
        assertEquals("1.1\n- 新页面", text(first, R.id.txt_changelog_content));
        assertEquals("更新于：2026-12-15", text(first, R.id.txt_updated_at));
        assertEquals(View.GONE, first.findViewById(R.id.txt_cache_hint).getVisibility());

        // Refresh fails: the last good copy stays, marked as cached.
        server.enqueue(new MockResponse().setResponseCode(502));
        first.findViewById(R.id.btn_refresh).performClick();
        // The loading layout is visible right after the click, before the background fetch
        // completes.
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_loading).getVisibility());
        BackendTestSupport.waitUntil(() -> first.findViewById(R.id.txt_cache_hint).getVisibility() == View.VISIBLE);
        assertEquals("1.1\n- 新页面", text(first, R.id.txt_changelog_content));
        assertEquals("网络不可用，显示的是上次保存的内容", text(first, R.id.txt_cache_hint));
    }

    @Test
    public void failureWithoutCacheShowsErrorAndRetryLoads() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ok\":false,\"error\":\"维护中\"}"));
        ChangelogActivity activity = Robolectric.buildActivity(ChangelogActivity.class).setup().get();
        BackendTestSupport.waitUntil(() -> activity.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
        assertEquals("维护中", text(activity, R.id.txt_error));

        // Content made of a single space counts as empty, so the placeholder text is shown. With
        // no updatedAt, the date line is hidden.
        server.enqueue(new MockResponse().setBody("{\"ok\":true,\"data\":{\"content\":\" \"}}"));
        activity.findViewById(R.id.btn_retry).performClick();
        BackendTestSupport.waitUntil(() -> activity.findViewById(R.id.scroll_content).getVisibility() == View.VISIBLE);
        assertEquals("暂无更新日志", text(activity, R.id.txt_changelog_content));
        assertEquals(View.GONE, activity.findViewById(R.id.txt_updated_at).getVisibility());
    }
}
