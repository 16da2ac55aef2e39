/*
 * Tests the server settings screen: validating, saving and reloading its four fields, and the
 * connection test against a mock server. The test button disables itself, shows an in-progress
 * toast and makes a ping request on a background thread. When the answer arrives it re-enables and
 * reports the server's status, or the server's error message. pressTest relies on that re-enabled
 * button as its signal that the answer has come.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NavidromeSettingsActivityTest {

    /** Fills the four fields of the server screen. */
    static void fill(NavidromeSettingsActivity a, String url, String port, String user, String pass) {
        ((TextView) a.findViewById(R.id.server_url)).setText(url);
        ((TextView) a.findViewById(R.id.server_port)).setText(port);
        ((TextView) a.findViewById(R.id.username)).setText(user);
        ((TextView) a.findViewById(R.id.password)).setText(pass);
    }

    @Test
    public void refusesEmptyFieldsSavesAndReloads() {
        NavidromeSettingsActivity a = Robolectric.buildActivity(NavidromeSettingsActivity.class).setup().get();
        SharedPreferences sp = RuntimeEnvironment.getApplication()
                .getSharedPreferences("navidrome_prefs", Context.MODE_PRIVATE);
        // Only the port is empty here, which is enough for a refusal.
        fill(a, "http://127.0.0.1", "", "alice", "secret");
        a.findViewById(R.id.save_button).performClick();
        assertEquals("请填写所有字段", ShadowToast.getTextOfLatestToast());
        // A refused save writes no key at all, not just fewer of them.
        assertFalse(sp.contains("server_url"));

        fill(a, "http://127.0.0.1", "5722", "alice", "secret");
        a.findViewById(R.id.save_button).performClick();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        // A new activity fills its fields from navidrome_prefs, including the password.
        NavidromeSettingsActivity reopened = Robolectric.buildActivity(NavidromeSettingsActivity.class).setup().get();
        assertEquals("5722", ((TextView) reopened.findViewById(R.id.server_port)).getText().toString());
        assertEquals("secret", ((TextView) reopened.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void testButtonPingsTheServerAndSaysWhetherItAnswered() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Only a ping request that carries the expected encoded password gets an ok status.
            // Any other request gets a failed status with error code 40 and a message.
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest r) {
                    // "secret" is 736563726574 in hex
                    boolean ok = r.getPath().startsWith("/rest/ping.view")
                            && "enc:736563726574".equals(r.getRequestUrl().queryParameter("p"));
                    return new MockResponse().setBody(ok
                            ? "{\"subsonic-response\":{\"status\":\"ok\",\"version\":\"1.10.2\"}}"
                            : "{\"subsonic-response\":{\"status\":\"failed\",\"version\":\"1.10.2\","
                                    + "\"error\":{\"code\":40,\"message\":\"Wrong username or password\"}}}");
                }
            });
            server.start();
            NavidromeSettingsActivity a = Robolectric.buildActivity(NavidromeSettingsActivity.class).setup().get();

            // The server's port goes in its own field, so the URL here is just a scheme and host.
            fill(a, "http://" + server.getHostName(), String.valueOf(server.getPort()), "alice", "secret");
            assertEquals("连接成功", pressTest(a));

            // The host has no scheme this time. The failure text still carries the mock server's
            // own message, so the request reached the server anyway.
            fill(a, server.getHostName(), String.valueOf(server.getPort()), "alice", "wrong");
            assertEquals("连接失败：Wrong username or password", pressTest(a));
        }
    }

    private static String pressTest(NavidromeSettingsActivity a) throws InterruptedException {
        a.findViewById(R.id.test_button).performClick();
        // The in-progress toast must appear at once, before any network answer.
        assertEquals("正在测试连接…", ShadowToast.getTextOfLatestToast());
        long end = System.currentTimeMillis() + 10000;
        // The button stays disabled while the test runs, so its return to enabled marks that the
        // result has been handled. The deadline turns a hung call into a failure after 10 s.
        while (!a.findViewById(R.id.test_button).isEnabled()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
