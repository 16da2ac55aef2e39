/*
 * Exercises ListenReporter's queue and sync against a MockWebServer. Each test starts a fresh
 * server, writes the enabled flag, base URL, device name and credentials to the reporter's
 * preferences, then queues listens with addListen and syncs them. Syncs run off the test thread
 * and report through SyncProgressCallback, which the sync helper turns into a blocking call. The
 * tests cover partly accepted batches, refused or unanswered requests, an overlapping sync and the
 * two cases in which a sync is skipped.
 */
package com.ixmelia.limusic.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ListenReporterTest {

    /**
     * JUnit creates a new test instance per test, so each test gets its own server; setUp starts
     * it and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private ListenReporter reporter;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        reporter = ListenReporter.getInstance(app);
        configure(true, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * commit writes synchronously, so the next sync reads these values.
     */
    private void configure(boolean enabled, String baseUrl) {
        app.getSharedPreferences(ListenReporter.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(ListenReporter.KEY_ENABLED, enabled)
                .putString(ListenReporter.KEY_BASE_URL, baseUrl)
                .putString(ListenReporter.KEY_DEVICE_NAME, "测试机")
                .putString(ListenReporter.KEY_USERNAME, "alice")
                .putString(ListenReporter.KEY_PASSWORD, "secret")
                .commit();
    }

    /** Runs one sync and waits for its result; progress calls land in progress. */
    private ListenReporter.SyncResult sync(List<int[]> progress) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The one-element array carries the result out of the callback, which runs on another
        // thread; the latch makes it visible once await returns.
        ListenReporter.SyncResult[] result = new ListenReporter.SyncResult[1];
        reporter.syncPendingWithProgress(new ListenReporter.SyncProgressCallback() {
            @Override
            public void onProgress(int processed, int total, int successCount, int failedCount) {
                progress.add(new int[]{processed, total, successCount, failedCount});
            }

            @Override
            public void onCompleted(ListenReporter.SyncResult r) {
                result[0] = r;
                done.countDown();
            }
        });
        // A sync that never completes fails the test after 10 seconds instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void syncSendsPendingListensAndRemovesOnlyTheAcceptedOnes() throws Exception {
        // The service accepts every listen but the one titled "坏记录".
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read from a clone so that the recorded request still holds it for
                // the checks after takeRequest.
                JsonObject body = JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
                StringBuilder ids = new StringBuilder();
                for (JsonElement e : body.getAsJsonArray("listens")) {
                    JsonObject listen = e.getAsJsonObject();
                    // Leaving this listen's id out of "accepted" is how the server refuses it.
                    if (listen.get("title").getAsString().equals("坏记录")) continue;
                    if (ids.length() > 0) ids.append(',');
                    ids.append('"').append(listen.get("id").getAsString()).append('"');
                }
                return new MockResponse().setBody("{\"accepted\":[" + ids + "]}");
            }
        });
        reporter.addListen("s1", "晴天", "周杰伦", "叶惠美", 269, 1700000000000L);
        reporter.addListen("s2", "坏记录", "A", "B", 10, 1700000001000L);
        reporter.addListen("s3", "稻香", "周杰伦", "魔杰座", 223, 1700000002000L);
        assertEquals(3, reporter.getPendingCount());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Queuing a listen broadcasts the queue-changed action.
        assertEquals(ListenReporter.ACTION_QUEUE_CHANGED, sent.get(sent.size() - 1).getAction());

        List<int[]> progress = new ArrayList<>();
        ListenReporter.SyncResult result = sync(progress);
        assertFalse(result.busy || result.skipped);
        // Of three listens, two were accepted and one was refused; the refused one stays queued.
        assertEquals(2, result.sent);
        assertEquals(1, result.failed);
        assertEquals(1, result.remaining);
        assertEquals(1, reporter.getPendingCount());
        int[] last = progress.get(progress.size() - 1);
        // The last progress call reports 3 processed out of 3, with 2 successes and 1 failure.
        assertEquals("3/3 2 1", last[0] + "/" + last[1] + " " + last[2] + " " + last[3]);

        // The first request is the one from the sync above; it is sent as a POST to /api/listens
        // with basic authentication built from the stored credentials.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/listens", request.getPath());
        assertEquals(okhttp3.Credentials.basic("alice", "secret"), request.getHeader("Authorization"));
        JsonObject first = JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject()
                .getAsJsonArray("listens").get(0).getAsJsonObject();
        assertEquals("测试机", first.get("device").getAsString());
        assertEquals("s1", first.get("songId").getAsString());
        assertEquals("周杰伦", first.get("artist").getAsString());
        assertEquals("叶惠美", first.get("album").getAsString());
        assertEquals(269, first.get("duration").getAsInt());
        assertEquals(1700000000000L, first.get("playedAt").getAsLong());

        // The kept listen goes out again with the next sync; once accepted the queue is empty.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String id = JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject()
                        .getAsJsonArray("listens").get(0).getAsJsonObject().get("id").getAsString();
                return new MockResponse().setBody("{\"accepted\":[\"" + id + "\"]}");
            }
        });
        result = sync(new ArrayList<>());
        assertEquals(1, result.sent);
        assertEquals(0, result.remaining);
        assertEquals(0, reporter.getPendingCount());
    }

    @Test
    public void aRefusedBatchIsKeptAndCountedAsFailed() throws Exception {
        // The default queue dispatcher answers the next request with this 401, so the whole batch
        // is refused.
        server.enqueue(new MockResponse().setResponseCode(401));
        reporter.addListen("s1", "晴天", "周杰伦", "叶惠美", 269, 1700000000000L);
        reporter.addListen("s2", "稻香", "周杰伦", "魔杰座", 223, 1700000002000L);

        ListenReporter.SyncResult result = sync(new ArrayList<>());
        assertEquals(0, result.sent);
        assertEquals(2, result.failed);
        assertEquals(2, result.remaining);
        // The result message carries the HTTP status.
        assertTrue(result.message.contains("401"));
        assertEquals(2, reporter.getPendingCount());

        // A service that does not answer keeps them too.
        server.shutdown();
        result = sync(new ArrayList<>());
        assertEquals(2, result.failed);
        assertNotNull(result.message);
        assertEquals(2, reporter.getPendingCount());
    }

    @Test
    public void aSecondSyncWhileOneRunsReportsBusy() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch arrived = new CountDownLatch(1);
        // The dispatcher signals when the request has arrived and then holds the response, so the
        // first sync is certainly in flight when the second one starts.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                arrived.countDown();
                release.await(10, TimeUnit.SECONDS);
                return new MockResponse().setBody("{\"accepted\":[]}");
            }
        });
        reporter.addListen("s1", "晴天", "周杰伦", "叶惠美", 269, 1700000000000L);
        CountDownLatch firstDone = new CountDownLatch(1);
        reporter.syncPendingWithProgress(new ListenReporter.SyncProgressCallback() {
            @Override
            public void onProgress(int processed, int total, int successCount, int failedCount) {
            }

            @Override
            public void onCompleted(ListenReporter.SyncResult result) {
                firstDone.countDown();
            }
        });
        assertTrue(arrived.await(10, TimeUnit.SECONDS));
        // The second sync completes at once with busy set, while the first is still waiting for
        // its response.
        assertTrue(sync(new ArrayList<>()).busy);
        release.countDown();
        // Waiting for the first sync to finish keeps it from outliving the test and tearDown's
        // server shutdown.
        assertTrue(firstDone.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void disabledReportingOrNoServiceSkipsTheSync() throws Exception {
        reporter.addListen("s1", "晴天", "周杰伦", "叶惠美", 269, 1700000000000L);
        // Reporting is switched off while a listen is queued.
        configure(false, server.url("/").toString());
        ListenReporter.SyncResult result = sync(new ArrayList<>());
        assertTrue(result.skipped);
        assertEquals("听歌上报未开启", result.message);

        // Reporting is on, but the base URL is empty.
        configure(true, "");
        result = sync(new ArrayList<>());
        assertTrue(result.skipped);
        assertEquals("未设置上报服务地址", result.message);
        // Neither skipped sync reached the server, and the queued listen is left in place.
        assertEquals(0, server.getRequestCount());
        assertEquals(1, reporter.getPendingCount());
    }
}
