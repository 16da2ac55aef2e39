/*
 * Checks the listening-history path end to end: songs played through PlayerService are queued in
 * ListenReporter, and SyncSettingsActivity shows the queued count, sends it with the manual sync
 * button and reports the result. A MockWebServer stands in for the report service, and the base
 * URL in ListenReporter's preferences points the reporter at it. The test goes through three
 * rounds in order on one open screen: a successful sync, a failed sync after the server is shut
 * down, and a sync left running while the screen is destroyed.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixmelia.limusic.api.ListenReporter;
import com.ixmelia.limusic.model.Song;
import com.ixmelia.limusic.service.PlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SyncSettingsActivityTest {

    /**
     * Polls up to 500 times, 20 ms apart (about 10 seconds), idling the main looper each time so
     * callbacks posted from worker threads run; then asserts the condition, so a state that never
     * arrives fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void songsPlayedToTheEndArePendingAndTheManualSyncSendsThem() throws Exception {
        // The service accepts every listen it gets and echoes their ids.
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String ids = request.getBody().readUtf8().replaceAll(".*?\"id\":(\"[^\"]+\")[^{]*", "$1,");
                // The substring drops the trailing comma, so the reply lists every id it received
                // as accepted.
                return new MockResponse().setBody("{\"accepted\":[" + ids.substring(0, ids.length() - 1) + "]}");
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so reporting is on and aimed at the mock server before any
        // listen is recorded.
        app.getSharedPreferences(ListenReporter.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(ListenReporter.KEY_ENABLED, true)
                .putString(ListenReporter.KEY_BASE_URL, server.url("/").toString())
                .commit();

        // Two one-second songs play to the end through the player service; a file that cannot be
        // opened and one that fails while playing are skipped without a listen.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The default provider gives every other file one second of audio; this one errors halfway
        // through, at 500 ms.
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(1000, 0);
        broken.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("file:///music/bad.mp3")), broken);
        // Opening this file throws, so the service cannot prepare it and moves on.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse("file:///music/gone.mp3")),
                new IOException("gone"));
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        // Of the four songs, only "1" and "2" reach their end; "0" cannot be opened and "x" fails
        // mid-play, which is why two listens are expected below.
        service.setPlaylist(Arrays.asList(
                new Song("0", "消失", "A", "B", null, "file:///music/gone.mp3", 200),
                new Song("1", "晴天", "周杰伦", "叶惠美", null, "file:///music/1.mp3", 269),
                new Song("x", "坏文件", "A", "B", null, "file:///music/bad.mp3", 200),
                new Song("2", "稻香", "周杰伦", "魔杰座", null, "file:///music/2.mp3", 223)), 0);
        // Advancing the main looper's clock by 5 seconds covers the four one-second tracks and
        // their completion callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, ListenReporter.getInstance(app).getPendingCount());

        ActivityController<SyncSettingsActivity> screen = Robolectric.buildActivity(SyncSettingsActivity.class).setup();
        SyncSettingsActivity activity = screen.get();
        TextView pending = activity.findViewById(R.id.txt_listen_pending);
        TextView progress = activity.findViewById(R.id.txt_listen_sync_progress);
        TextView status = activity.findViewById(R.id.txt_listen_status);
        // The count is refreshed asynchronously, so the test waits for the label rather than
        // reading it right after setup.
        waitFor(() -> "本地未同步：2 条".contentEquals(pending.getText()));
        assertEquals(View.GONE, status.getVisibility());

        activity.findViewById(R.id.btn_listen_sync).performClick();
        // The progress line shows as soon as the button is clicked, before the request has
        // finished.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> "手动同步完成：成功 2 条".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已发送 2 条", status.getText().toString());
        assertEquals("已同步 2/2 条", progress.getText().toString());
        waitFor(() -> "本地未同步：0 条".contentEquals(pending.getText()));
        // With nothing left pending the count refresh hides the result line again.
        assertEquals(View.GONE, status.getVisibility());
        // Both pending listens went out in a single request.
        assertEquals(1, server.getRequestCount());

        // A listen queued while the screen is open shows up; a failed sync keeps the line up.
        server.shutdown();
        // The screen picks up this newly queued listen without being reopened.
        ListenReporter.getInstance(app).addListen("3", "七里香", "周杰伦", "七里香", 299, 1L);
        waitFor(() -> "本地未同步：1 条".contentEquals(pending.getText()));
        activity.findViewById(R.id.btn_listen_sync).performClick();
        waitFor(() -> status.getText().toString().startsWith("失败 1 条、剩余 1 条（网络错误"));
        assertEquals(View.VISIBLE, status.getVisibility());

        // Leaving the screen while a sync runs: the sync still ends with its toast, and no crash.
        MockWebServer slow = new MockWebServer();
        // Delaying the response headers by a second keeps the request in flight while the screen
        // is torn down.
        slow.enqueue(new MockResponse().setBody("{\"accepted\":[]}").setHeadersDelay(1, TimeUnit.SECONDS));
        slow.start();
        // Only the URL changes; reporting stays enabled from the first round.
        app.getSharedPreferences(ListenReporter.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ListenReporter.KEY_BASE_URL, slow.url("/").toString()).commit();
        // Remembered so that the wait below detects a new toast rather than one from an earlier
        // round.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btn_listen_sync).performClick();
        screen.pause().stop().destroy();
        // A new toast after destroy shows that the sync still reached its completion step once the
        // screen was gone.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        slow.shutdown();
    }
}
