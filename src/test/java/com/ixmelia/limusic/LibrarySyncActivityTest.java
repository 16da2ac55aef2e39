/*
 * Tests the library sync screen against a MockWebServer whose dispatcher acts as a Subsonic-style
 * server. The album list returns whichever album ids the test has put in listed. Each getAlbum
 * call returns that album's songs, a 500 for the album with no body, or blocks on a latch for the
 * slow album. The first test runs several syncs in a row to check stored song fields, skipping of
 * unchanged albums and error counting; the second cancels during the blocked fetch. Each sync is
 * awaited until the activity finishes itself.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import com.ixmelia.limusic.database.MusicDatabase;
import com.ixmelia.limusic.database.MusicRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LibrarySyncActivityTest {

    /**
     * Shared response prefix left open after the comma; each body appends its payload and closes
     * every brace.
     */
    private static final String OK = "{\"subsonic-response\":{\"status\":\"ok\",\"version\":\"1.10.2\",";

    /** Albums a1..a5 in order, as getAlbum answers them (genres and discTitles in object and string forms). */
    private static final String[][] ALBUMS = {
            {"a1", "First", "2", "\"discTitles\":[{\"disc\":1,\"title\":\"CD One\"}],\"song\":["
                    + "{\"id\":\"s1\",\"title\":\"One\",\"discNumber\":1,\"genres\":[{\"name\":\"Rock\"},{\"name\":\"Pop\"}]},"
                    + "{\"id\":\"s2\",\"title\":\"Two\",\"discNumber\":1,\"genre\":\"Rock\"}]"},
            {"a2", "Second", "1", "\"discTitles\":[\"Side A\"],\"song\":["
                    + "{\"id\":\"s3\",\"title\":\"Three\",\"discNumber\":1,\"genres\":[\"Jazz\"]}]"},
            {"a3", "Broken", "4", null},
            {"a4", "Fourth", "1", "\"song\":[{\"id\":\"s4\",\"title\":\"Four\"}]"},
            {"a5", "Slow", "1", "\"song\":[{\"id\":\"s5\",\"title\":\"Five\"}]"},
    };

    /**
     * Album ids the list endpoint reports, in order; tests change it between syncs.
     */
    private final List<String> listed = new ArrayList<>();
    /**
     * slowEntered opens when the server starts serving a5. slowRelease holds that response until
     * the test releases it or ten seconds pass.
     */
    private final CountDownLatch slowEntered = new CountDownLatch(1);
    private final CountDownLatch slowRelease = new CountDownLatch(1);
    private MockWebServer server;

    @Before
    public void freshSingletons() throws Exception {
        // Both singletons outlive a test's Application; each test starts them again on its own.
        for (Class<?> c : new Class<?>[]{MusicRepository.class, MusicDatabase.class}) {
            Field f = c.getDeclaredField("INSTANCE");
            f.setAccessible(true);
            f.set(null, null);
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                String path = r.getRequestUrl().encodedPath();
                if (path.endsWith("/getAlbumList2.view")) {
                    StringBuilder b = new StringBuilder(OK + "\"albumList2\":{\"album\":[");
                    for (String id : listed) {
                        // Maps "aN" to row N-1 through its second character, so only single-digit
                        // ids 1 to 5 work.
                        String[] a = ALBUMS[id.charAt(1) - '1'];
                        // A comma goes in only when the previous character closes an object, that
                        // is, from the second album on.
                        if (b.charAt(b.length() - 1) == '}') b.append(',');
                        b.append("{\"id\":\"").append(a[0]).append("\",\"name\":\"").append(a[1])
                                .append("\",\"songCount\":").append(a[2]).append('}');
                    }
                    return new MockResponse().setBody(b.append("]}}}").toString());
                }
                String id = r.getRequestUrl().queryParameter("id");
                for (String[] a : ALBUMS) {
                    // Skips rows that are not the requested id, and also the a3 row with no body,
                    // so a3 falls through to the 500.
                    if (!a[0].equals(id) || a[3] == null) continue;
                    if (id.equals("a5")) {
                        slowEntered.countDown();
                        slowRelease.await(10, TimeUnit.SECONDS);
                    }
                    return new MockResponse().setBody(OK + "\"album\":{\"id\":\"" + id + "\",\"name\":\""
                            + a[1] + "\"," + a[3] + "}}}");
                }
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        // Releases any blocked a5 response so that shutdown does not wait out the ten-second
        // latch.
        slowRelease.countDown();
        server.shutdown();
    }

    /** Opens the sync screen and waits until it has finished; returns it for a look at its views. */
    private LibrarySyncActivity sync() throws InterruptedException {
        LibrarySyncActivity a = Robolectric.buildActivity(LibrarySyncActivity.class).setup().get();
        waitUntil(a);
        return a;
    }

    private static void waitUntil(LibrarySyncActivity a) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The activity finishes itself when the sync ends. Each round sleeps, then idles the main
        // looper, so posted progress and the toast are processed.
        while (!a.isFinishing()) {
            assertTrue("sync did not finish", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(LibrarySyncActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void syncStoresSongsThenSkipsUnchangedAlbumsAndCountsFailures() throws Exception {
        // Without a saved server the sync ends at once with an error.
        LibrarySyncActivity a = sync();
        assertEquals("未设置服务器", text(a, R.id.txt_stage));
        // The completion toast counts albums, skipped albums, songs and errors, in that order.
        assertEquals("完成：专辑0（已跳过0)、歌曲0、错误1", ShadowToast.getTextOfLatestToast());

        NavidromeSettingsActivity settings =
                Robolectric.buildActivity(NavidromeSettingsActivity.class).setup().get();
        NavidromeSettingsActivityTest.fill(settings, server.getHostName(), String.valueOf(server.getPort()),
                "alice", "secret");
        // Saving through the settings screen stores the host, port and credentials that the sync
        // screen reads.
        settings.findViewById(R.id.save_button).performClick();

        listed.addAll(Arrays.asList("a1", "a2"));
        a = sync();
        // a1 has two songs and a2 has one, giving 3 songs from 2 albums.
        assertEquals("完成：专辑2（已跳过0)、歌曲3、错误0", ShadowToast.getTextOfLatestToast());
        assertEquals("专辑：2 / 2", text(a, R.id.txt_albums));
        assertEquals("歌曲：3", text(a, R.id.txt_songs));
        com.google.android.material.progressindicator.LinearProgressIndicator bar = a.findViewById(R.id.progress);
        assertFalse(bar.isIndeterminate());
        assertEquals(2, bar.getMax());
        assertEquals(2, bar.getProgress());
        try (Cursor c = MusicDatabase.getInstance(a).query(
                "SELECT id, genre, discTitle FROM server_songs ORDER BY id", null)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                rows.append(c.getString(0)).append('|').append(c.getString(1)).append('|')
                        .append(c.getString(2)).append(';');
            }
            // Genres from the object array are joined as "Rock, Pop", and a plain genre string or
            // a string array also works. Disc titles come either from the object form matched by
            // disc number or from a plain string list.
            assertEquals("s1|Rock, Pop|CD One;s2|Rock|CD One;s3|Jazz|Side A;", rows.toString());
        }

        int requests = server.getRequestCount();
        sync();
        assertEquals("完成：专辑2（已跳过2)、歌曲0、错误0", ShadowToast.getTextOfLatestToast());
        // Both albums are skipped as unchanged, and the album list is the only new request.
        assertEquals(requests + 1, server.getRequestCount()); // the album list only

        // A failing album is counted and the albums after it still sync.
        listed.add(0, "a3");
        listed.add("a4");
        a = sync();
        assertEquals("完成：专辑4（已跳过2)、歌曲1、错误1", ShadowToast.getTextOfLatestToast());
        assertEquals("错误：1", text(a, R.id.txt_errors));
    }

    @Test
    public void cancelStopsTheSyncAndReportsCanceled() throws Exception {
        // Writes the settings keys directly instead of going through the settings screen as the
        // first test does.
        RuntimeEnvironment.getApplication().getSharedPreferences("navidrome_prefs", 0).edit()
                .putString("server_url", server.getHostName())
                .putString("server_port", String.valueOf(server.getPort()))
                .putString("username", "alice").putString("password", "secret").commit();
        listed.addAll(Arrays.asList("a5", "a1"));
        LibrarySyncActivity a = Robolectric.buildActivity(LibrarySyncActivity.class).setup().get();
        // Waits until the server is inside the a5 fetch, so the cancel click lands mid-sync.
        assertTrue(slowEntered.await(10, TimeUnit.SECONDS));
        a.findViewById(R.id.btn_cancel).performClick();
        // The cancel button is disabled right on the click, before the in-flight request returns.
        assertFalse(a.findViewById(R.id.btn_cancel).isEnabled());
        slowRelease.countDown();
        waitUntil(a);
        assertEquals("已取消：专辑1（已跳过0)、歌曲1、错误0", ShadowToast.getTextOfLatestToast());
        // The count is the album list request plus the blocked a5 fetch.
        assertEquals(2, server.getRequestCount()); // a1 was never fetched
    }
}
