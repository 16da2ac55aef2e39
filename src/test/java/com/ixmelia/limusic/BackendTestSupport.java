/*
 * Test helper that points the app's backend base URL at a MockWebServer, makes Robolectric's
 * active network report internet access, and clears static state left over from earlier tests.
 * Tests call pointAt during setup, after starting the server and before building any activity.
 * They then use waitUntil to drive the main looper while background requests finish.
 */
package com.ixmelia.limusic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.ixmelia.limusic.notification.AppNotificationManager;
import com.ixmelia.limusic.update.AppUpdateManager;
import com.ixmelia.limusic.util.BackendConfig;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

/** Points the app backend at a MockWebServer, with a network up and fresh singletons. */
final class BackendTestSupport {
    private BackendTestSupport() {}

    static void pointAt(MockWebServer server) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(BackendConfig.PREFS, Context.MODE_PRIVATE).edit()
                .putString(BackendConfig.KEY_BASE_URL, server.url("/").toString()).commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Adding the internet capability makes a check such as NetworkUtils.isNetworkAvailable
        // return true.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        for (Class<?> c : new Class<?>[] {AppNotificationManager.class, AppUpdateManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            // Nulling each static instance field forces the singleton to be built again against
            // this test's application and URL.
            f.set(null, null);
        }
        // FileProvider keeps each authority's roots statically; every test has new app folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (background fetches post their results). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Uses a ten-second deadline. Each round idles the looper, tests the condition, then
        // sleeps 20 ms, so the first check happens before any sleep.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
