/*
 * Tests notification history and caching against a mock backend. The about screen leads to the
 * history screen, which asks for active and expired notifications. It lists active items first,
 * then a separator row, then the expired ones. A tapped row opens a detail dialog whose dismiss
 * records the id. The manager is checked separately: within six hours it answers from cache, and
 * when the server fails it falls back to the cache. Every test starts a fresh mock server in setUp
 * and stops it in tearDown.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmelia.limusic.legal.LegalDocumentActivity;
import com.ixmelia.limusic.notification.AppNotificationManager;
import com.ixmelia.limusic.notification.NotificationHistoryActivity;
import com.ixmelia.limusic.notification.NotificationResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryTest {
    /**
     * One active and one expired notification. The expired one has a past expiry and expired set
     * to true, and the active one has a far-future expiry.
     */
    static final String LIST = "{\"ok\":true,\"data\":["
            + "{\"id\":7,\"title\":\"维护\",\"content\":\"**周六**停机\",\"priority\":\"high\",\"expireAt\":\"2099-01-01T00:00:00Z\",\"expired\":false},"
            + "{\"id\":5,\"title\":\"旧消息\",\"content\":\"过去了\",\"priority\":\"normal\",\"expireAt\":\"2020-01-01T00:00:00Z\",\"expired\":true}]}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // From here on, the app's backend requests arrive at this server, as the takeRequest path
        // checks confirm.
        BackendTestSupport.pointAt(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static List<String> rowTexts(RecyclerView list) {
        // Under Robolectric a RecyclerView creates no child rows until it is measured and laid
        // out. The fixed 720×4000 size is tall enough for every row to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.txt_title);
            // The separator row has no title view and is itself a TextView, so its text is read
            // directly.
            texts.add(title != null ? title.getText().toString() : ((TextView) row).getText().toString());
        }
        return texts;
    }

    @Test
    public void aboutOpensHistoryListingActiveThenExpiredAndDetailDismisses() throws Exception {
        server.enqueue(new MockResponse().setBody(LIST));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本 1.0 (1)", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
        int[] buttons = {R.id.btn_go_check_update, R.id.btn_view_user_agreement, R.id.btn_view_privacy_policy,
                R.id.btn_view_opensource};
        Class<?>[] screens = {CheckUpdateActivity.class, LegalDocumentActivity.class, LegalDocumentActivity.class,
                OpenSourceLicensesActivity.class};
        // Each of the four buttons must start its matching screen; getNextStartedActivity pops one
        // started intent per click.
        for (int i = 0; i < buttons.length; i++) {
            about.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        }
        about.findViewById(R.id.btn_view_notifications).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(NotificationHistoryActivity.class.getName(), next.getComponent().getClassName());

        NotificationHistoryActivity history =
                Robolectric.buildActivity(NotificationHistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_notifications);
        // The list loads on a background thread and becomes visible only once the data arrives.
        BackendTestSupport.waitUntil(() -> list.getVisibility() == View.VISIBLE);
        // The history screen asks for expired items too, unlike the manager's plain request in the
        // last test.
        assertEquals("/api/notifications?include_expired=true", server.takeRequest().getPath());
        List<String> rows = rowTexts(list);
        assertEquals(List.of("维护", "── 已过期 ──", "旧消息"), rows);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.txt_expired_badge).getVisibility());
        // The preview drops the markdown emphasis markers from the content.
        assertEquals("周六停机", ((TextView) list.getChildAt(0).findViewById(R.id.txt_content_preview)).getText().toString());

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("维护", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.btn_dismiss).performClick();
        assertFalse(dialog.isShowing());
        // Dismissing in the detail dialog records id 7 in the manager as dismissed.
        assertTrue(AppNotificationManager.getInstance(history).isNotificationDismissed(7));
    }

    @Test
    public void emptyListShowsEmptyAndFailureShowsErrorWithRetry() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ok\":true,\"data\":[]}"));
        NotificationHistoryActivity empty = Robolectric.buildActivity(NotificationHistoryActivity.class).setup().get();
        BackendTestSupport.waitUntil(() -> empty.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.recycler_notifications).getVisibility());

        // The empty answer above may be cached, and a failed request falls back to the cache.
        // Clearing the preferences ensures the 500 leads to the error layout rather than to the
        // cached empty list.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_notification_prefs", 0).edit().clear().commit();
        server.enqueue(new MockResponse().setResponseCode(500));
        NotificationHistoryActivity failed = Robolectric.buildActivity(NotificationHistoryActivity.class).setup().get();
        BackendTestSupport.waitUntil(() -> failed.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
        assertEquals("网络请求失败", ((TextView) failed.findViewById(R.id.txt_error)).getText().toString());

        server.enqueue(new MockResponse().setBody(LIST));
        // Retry issues a new request, which gets the queued list this time.
        failed.findViewById(R.id.btn_retry).performClick();
        BackendTestSupport.waitUntil(() ->
                failed.findViewById(R.id.recycler_notifications).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.layout_error).getVisibility());
    }

    @Test
    public void managerAnswersFromCacheInsideSixHoursAndFallsBackToItOnFailure() throws Exception {
        // getInstance gives the manager that the callbacks below observe; only the server's
        // request count shows whether the network was used.
        AppNotificationManager manager = AppNotificationManager.getInstance(RuntimeEnvironment.getApplication());
        server.enqueue(new MockResponse().setBody(LIST));
        List<Boolean> fromCache = new ArrayList<>();
        List<NotificationResponse> answers = new ArrayList<>();
        AppNotificationManager.NotificationCallback callback = new AppNotificationManager.NotificationCallback() {
            @Override
            public void onSuccess(NotificationResponse data, boolean cached) {
                answers.add(data);
                fromCache.add(cached);
            }

            @Override
            public void onError(String message, Throwable throwable) {
                // An error is recorded as null, so a Boolean in the list always means success and
                // tells whether the result came from cache.
                fromCache.add(null);
            }
        };
        manager.fetchNotifications(false, false, callback);
        BackendTestSupport.waitUntil(() -> fromCache.size() == 1);
        manager.fetchNotifications(false, false, callback);
        BackendTestSupport.waitUntil(() -> fromCache.size() == 2);
        // The first call goes to the network and the second is answered from cache, with only one
        // request reaching the server.
        assertEquals(List.of(false, true), fromCache);
        assertEquals(1, server.getRequestCount());
        assertEquals("/api/notifications", server.takeRequest().getPath());

        // Seven hours later the list is stale: the server is asked, fails, and the cache answers.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_notification_prefs", 0).edit()
                .putLong("last_check_at_active", System.currentTimeMillis() - 7 * 3600_000L).commit();
        // 7 × 3,600,000 ms is seven hours, past the six-hour window, so the next call must ask the
        // server, and it gets a 503.
        server.enqueue(new MockResponse().setResponseCode(503));
        manager.fetchNotifications(false, false, callback);
        BackendTestSupport.waitUntil(() -> fromCache.size() == 3);
        assertEquals(2, server.getRequestCount());
        assertEquals(Boolean.TRUE, fromCache.get(2));
        // The cache still holds both notifications from the first answer, and those are returned
        // despite the failure.
        assertEquals(2, answers.get(2).getNotifications().size());
    }
}
