package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.ixmelia.limusic.local.ui.LocalMusicActivity;
import com.ixmelia.limusic.local.ui.LocalMusicSettingsActivity;
import com.ixmelia.limusic.notification.AppNotificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsMainActivityTest {

    private static final String TWO_ACTIVE = "{\"ok\":true,\"data\":["
            + "{\"id\":7,\"title\":\"第一条\",\"content\":\"a\",\"expired\":false},"
            + "{\"id\":8,\"title\":\"第二条\",\"content\":\"b\",\"expired\":false}]}";

    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.start();
        BackendTestSupport.pointAt(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void consentIsAskedOnFirstRunOnlyAndDecliningCloses() {
        Activity declined = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.btn_disagree).performClick();
        assertEquals(app.getString(R.string.legal_dialog_decline_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(declined.isFinishing());

        Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(consent, again);
        again.findViewById(R.id.btn_agree).performClick();
        assertFalse(again.isShowing());

        Activity agreed = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        assertSame(again, ShadowDialog.getLatestDialog());
        assertFalse(agreed.isFinishing());
    }

    @Test
    public void startupNotificationIsShownUntilDismissedForGood() throws Exception {
        server.enqueue(new MockResponse().setBody(TWO_ACTIVE));
        Robolectric.buildActivity(SettingsMainActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        Dialog shown = awaitDialogTitled("第一条");
        assertEquals("/api/notifications", server.takeRequest().getPath());

        shown.findViewById(R.id.btn_dismiss).performClick();
        assertTrue(AppNotificationManager.getInstance(app).isNotificationDismissed(7));

        BackendTestSupport.pointAt(server);
        server.enqueue(new MockResponse().setBody(TWO_ACTIVE));
        Robolectric.buildActivity(SettingsMainActivity.class).setup();
        awaitDialogTitled("第二条");
    }

    @Test
    public void entriesOpenTheirScreensAndQuickSwitchesStoreTheirKeys() {
        acceptConsent();
        SettingsMainActivity activity = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        int[] rows = {R.id.entry_server, R.id.nav_local_music, R.id.entry_local_music, R.id.entry_sync,
                R.id.entry_appearance, R.id.entry_audio_processing, R.id.entry_lyrics,
                R.id.entry_visualizer, R.id.entry_performance, R.id.entry_about};
        Class<?>[] screens = {NavidromeSettingsActivity.class, LocalMusicActivity.class,
                LocalMusicSettingsActivity.class, SyncSettingsActivity.class,
                AppearanceSettingsActivity.class, AudioProcessingSettingsActivity.class,
                LyricsSettingsActivity.class, VisualizerSettingsActivity.class,
                PerformanceSettingsActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(app.getString(R.string.error_no_server),
                ((TextView) activity.findViewById(R.id.txt_server_desc)).getText().toString());
        assertEquals("版本 1.0", ((TextView) activity.findViewById(R.id.txt_about_version)).getText().toString());

        activity.findViewById(R.id.quick_low_power).performClick();
        activity.findViewById(R.id.quick_bg_blur).performClick();
        activity.findViewById(R.id.quick_lyric_smooth).performClick();
        SharedPreferences sp = app.getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
        assertTrue(sp.getBoolean("low_power_mode_enabled", false));
        assertFalse(sp.getBoolean("bg_blur_enabled", true));
        assertFalse(sp.getBoolean("lyric_smooth_enabled", true));
    }

    private void acceptConsent() {
        Robolectric.buildActivity(SettingsMainActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
    }

    /** The startup check answers from a worker thread; waits for the dialog it leads to. */
    private static Dialog awaitDialogTitled(String title) throws InterruptedException {
        BackendTestSupport.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(R.id.txt_title);
            return text != null && dialog.isShowing() && title.contentEquals(text.getText());
        });
        return ShadowDialog.getLatestDialog();
    }
}
