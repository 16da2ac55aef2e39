/*
 * Checks the listen-report settings screen from end to end against a local mock HTTP server. The
 * test button sends the credentials currently typed in the fields to the account endpoint and
 * reports the outcome in a toast. Three cases are driven in order: success, rejected credentials,
 * and an unreachable server. Saving then writes the same preference keys that ListenReporter
 * declares, and a freshly built screen reads them back.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;

import com.ixmelia.limusic.api.ListenReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Credentials;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ListenReportSettingsActivityTest {

    /** Presses the test button and waits for the toast that tells the answer. */
    private static String pressTest(ListenReportSettingsActivity activity) throws InterruptedException {
        activity.findViewById(R.id.test_button).performClick();
        // The toast shown straight after the click is the in-progress one, so the loop waits for
        // any later toast that replaces it.
        String testing = ShadowToast.getTextOfLatestToast();
        // Runs at most 500 rounds of 20 ms, about 10 s, and then returns whatever toast is latest.
        // Idling the main looper on each round lets the result that the background call posts
        // actually run.
        for (int i = 0; i < 500 && testing.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void savesWhatTheReporterReadsAndTestsTheAccount() throws Exception {
        MockWebServer server = new MockWebServer();
        // The two responses are served in queue order. The first test gets the account body and
        // the second gets a 401.
        server.enqueue(new MockResponse().setBody("{\"user\":\"alice\"}"));
        server.enqueue(new MockResponse().setResponseCode(401));
        server.start();
        String url = server.url("/").toString();

        ListenReportSettingsActivity activity =
                Robolectric.buildActivity(ListenReportSettingsActivity.class).setup().get();
        ((Switch) activity.findViewById(R.id.switch_enable)).setChecked(true);
        ((EditText) activity.findViewById(R.id.base_url)).setText(url);
        ((EditText) activity.findViewById(R.id.device_name)).setText("客厅音箱");
        ((EditText) activity.findViewById(R.id.username)).setText("alice");
        ((EditText) activity.findViewById(R.id.password)).setText("secret");

        assertTrue(pressTest(activity).contains("连接成功"));
        // takeRequest pops the first recorded request, which proves the success came from the
        // account endpoint.
        assertEquals("/api/account", server.takeRequest().getPath());
        ((EditText) activity.findViewById(R.id.password)).setText("wrong");
        assertTrue(pressTest(activity).contains("用户名或密码错误"));
        // The header carries the edited password, not a saved one, because nothing has been saved
        // yet. The test button therefore reads the fields as they stand.
        assertEquals(Credentials.basic("alice", "wrong"), server.takeRequest().getHeader("Authorization"));
        server.shutdown();
        // After shutdown the request cannot connect, which yields the connection-failed toast
        // instead of the credentials message.
        assertTrue(pressTest(activity).contains("连接失败"));

        ((EditText) activity.findViewById(R.id.password)).setText("secret");
        activity.findViewById(R.id.save_button).performClick();
        assertEquals("设置已保存", ShadowToast.getTextOfLatestToast());
        SharedPreferences sp = RuntimeEnvironment.getApplication()
                .getSharedPreferences(ListenReporter.PREFS, Context.MODE_PRIVATE);
        assertTrue(sp.getBoolean(ListenReporter.KEY_ENABLED, false));
        // The URL is stored exactly as typed, including the trailing slash that server.url("/")
        // gives.
        assertEquals(url, sp.getString(ListenReporter.KEY_BASE_URL, ""));
        assertEquals("客厅音箱", sp.getString(ListenReporter.KEY_DEVICE_NAME, ""));
        assertEquals("secret", sp.getString(ListenReporter.KEY_PASSWORD, ""));

        // A new activity has no state of its own, so the username and switch it shows must come
        // from the saved preferences.
        ListenReportSettingsActivity reopened =
                Robolectric.buildActivity(ListenReportSettingsActivity.class).setup().get();
        assertEquals("alice", ((EditText) reopened.findViewById(R.id.username)).getText().toString());
        assertTrue(((Switch) reopened.findViewById(R.id.switch_enable)).isChecked());
    }
}
