/*
 * Tests the main settings screen: first-run consent, startup notifications and update prompts from
 * a mock backend, navigation entries and quick switches. The mock server answers each request by
 * path from the bodies map and returns 404 for any path the test has not set. On a launch after
 * consent, the notification and update checks run side by side on worker threads. Their dialogs
 * are waited for by polling the latest dialog. acceptConsent builds a launch and accepts the
 * consent dialog, and most tests start with it.
 */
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
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SettingsMainActivityTest {

    /**
     * Two active notifications with ids 7 and 8, so dismissing the first leaves the second to be
     * shown.
     */
    private static final String TWO_ACTIVE = "{\"ok\":true,\"data\":["
            + "{\"id\":7,\"title\":\"第一条\",\"content\":\"a\",\"expired\":false},"
            + "{\"id\":8,\"title\":\"第二条\",\"content\":\"b\",\"expired\":false}]}";

    private static final String MANIFEST = "/api/update/manifest";

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();
    /** What the backend answers by path (the notification and update checks run side by side). */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = bodies.get(request.getPath());
                // A missing path, such as the manifest in the notification test, gets 404, so that
                // check produces no prompt.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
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
        // Declining shows the decline toast and closes the screen.
        assertTrue(declined.isFinishing());

        Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        Dialog again = ShadowDialog.getLatestDialog();
        // The decline was not remembered, so the next launch asks again with a new dialog.
        assertNotSame(consent, again);
        again.findViewById(R.id.btn_agree).performClick();
        assertFalse(again.isShowing());

        Activity agreed = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        // The latest dialog is still the one from the previous launch, so no new consent dialog
        // was shown after agreeing.
        assertSame(again, ShadowDialog.getLatestDialog());
        assertFalse(agreed.isFinishing());
    }

    @Test
    public void startupNotificationIsShownUntilDismissedForGood() throws Exception {
        bodies.put("/api/notifications", TWO_ACTIVE);
        Robolectric.buildActivity(SettingsMainActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        // Accepting consent lets the startup check run, and it shows the first active
        // notification.
        Dialog shown = awaitDialogTitled("第一条");

        shown.findViewById(R.id.btn_dismiss).performClick();
        assertTrue(AppNotificationManager.getInstance(app).isNotificationDismissed(7));

        BackendTestSupport.pointAt(server);
        Robolectric.buildActivity(SettingsMainActivity.class).setup();
        // Id 7 is now dismissed, so the next launch skips it and shows id 8.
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
        // Clicks each entry row in turn and checks the screen it starts; one started intent is
        // popped per click.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // No server has been configured in this fresh environment, so the server row shows the
        // no-server message.
        assertEquals(app.getString(R.string.error_no_server),
                ((TextView) activity.findViewById(R.id.txt_server_desc)).getText().toString());
        assertEquals("版本 1.0", ((TextView) activity.findViewById(R.id.txt_about_version)).getText().toString());

        activity.findViewById(R.id.quick_low_power).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("low_power", sent.get(sent.size() - 2).getStringExtra("what"));
        // The quick low-power switch sends the same two broadcasts as the performance screen does.
        assertEquals("com.ixmelia.limusic.PLAYBACK_STATE_CHANGED", sent.get(sent.size() - 1).getAction());
        activity.findViewById(R.id.quick_bg_blur).performClick();
        activity.findViewById(R.id.quick_lyric_smooth).performClick();
        SharedPreferences sp = app.getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
        assertTrue(sp.getBoolean("low_power_mode_enabled", false));
        // The defaults are set opposite to the expected values, so each assertion passes only if
        // the key was actually written.
        assertFalse(sp.getBoolean("bg_blur_enabled", true));
        assertFalse(sp.getBoolean("lyric_smooth_enabled", true));
    }

    @Test
    public void quickSwitchesShowWhatTheOtherScreensStored() {
        ActivityController<SettingsMainActivity> launcher = acceptConsent();
        // The main screen is paused while the other screens change the same keys. The resume below
        // must then reload the switches from preferences.
        launcher.pause();
        Robolectric.buildActivity(PerformanceSettingsActivity.class).setup().get()
                .findViewById(R.id.item_low_power).performClick();
        Robolectric.buildActivity(AppearanceSettingsActivity.class).setup().get()
                .findViewById(R.id.item_bg_blur).performClick();
        Robolectric.buildActivity(LyricsSettingsActivity.class).setup().get()
                .findViewById(R.id.item_lyric_smooth).performClick();
        launcher.resume();
        SettingsMainActivity activity = launcher.get();
        assertTrue(((CompoundButton) activity.findViewById(R.id.switch_quick_low_power)).isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.switch_quick_bg_blur)).isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.switch_quick_lyric_smooth)).isChecked());
    }

    @Test
    public void updatePromptShowsTheNewerVersionAndUpdateOpensTheUpdateScreenToDownload() throws Exception {
        // The manifest reports version code 2 and is not mandatory.
        bodies.put(MANIFEST, manifest(false));
        acceptConsent();
        Dialog prompt = awaitUpdatePrompt();
        assertEquals("发现新版本", text(prompt, R.id.txt_update_title));
        assertEquals("版本 1.1.0", text(prompt, R.id.txt_update_summary));
        // 3,145,728 bytes ÷ 1,000,000 = 3.145728, shown as 3.15 MB, so the size uses decimal
        // megabytes rounded to two places.
        assertEquals("安装包大小：3.15 MB", text(prompt, R.id.txt_update_size));
        assertEquals("• 新增更新日志", text(prompt, R.id.txt_update_notes));

        prompt.findViewById(R.id.btn_update_now).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckUpdateActivity.class.getName(), next.getComponent().getClassName());
        // The extra tells the update screen to start downloading as soon as it opens.
        assertTrue(next.getBooleanExtra(CheckUpdateActivity.EXTRA_AUTO_START_DOWNLOAD, false));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void skippedVersionKeepsTheNextAutomaticCheckQuiet() throws Exception {
        bodies.put(MANIFEST, manifest(false));
        acceptConsent();
        Dialog prompt = awaitUpdatePrompt();
        // Skipping shows a toast and records the skipped version.
        prompt.findViewById(R.id.btn_skip_version).performClick();
        assertEquals(app.getString(R.string.update_prompt_skip_toast), ShadowToast.getTextOfLatestToast());

        Robolectric.buildActivity(SettingsMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The next launch still fetches the same version, but the latest dialog is unchanged, so
        // no prompt was shown.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void mandatoryUpdateOffersNoSkipAndItsCloseClosesTheApp() throws Exception {
        bodies.put(MANIFEST, manifest(true));
        Activity activity = acceptConsent().get();
        Dialog prompt = awaitUpdatePrompt();
        assertEquals("需要更新", text(prompt, R.id.txt_update_title));
        // A forced update hides the skip button. Its ignore button becomes an exit button that
        // closes the screen.
        assertEquals(View.GONE, prompt.findViewById(R.id.btn_skip_version).getVisibility());
        assertEquals("退出应用", text(prompt, R.id.btn_ignore_once));
        prompt.findViewById(R.id.btn_ignore_once).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String manifest(boolean force) {
        // Version code 2 with a 3,145,728-byte package and one release note. Only forceUpdate
        // varies between the tests.
        return "{\"latestVersionName\":\"1.1.0\",\"latestVersionCode\":2,\"apkUrl\":\"http://127.0.0.1/a.apk\","
                + "\"apkSizeBytes\":3145728,\"forceUpdate\":" + force + ",\"releaseNotes\":[\"新增更新日志\"]}";
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Dialog awaitUpdatePrompt() throws InterruptedException {
        BackendTestSupport.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Polls until a showing dialog has an update title. This tells the prompt apart from
            // the consent dialog that is still the latest one before the prompt appears.
            return dialog.isShowing() && dialog.findViewById(R.id.txt_update_title) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static ActivityController<SettingsMainActivity> acceptConsent() {
        ActivityController<SettingsMainActivity> launcher =
                Robolectric.buildActivity(SettingsMainActivity.class).setup();
        // The consent dialog is the latest one right after setup, because consent has not yet been
        // given in this test's environment.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        return launcher;
    }

    /** The startup check answers from a worker thread; waits for the dialog it leads to. */
    private static Dialog awaitDialogTitled(String title) throws InterruptedException {
        BackendTestSupport.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(R.id.txt_title);
            // Checks for the title view first, because the consent dialog and update prompts have
            // none. contentEquals compares the title against any CharSequence the view holds.
            return text != null && dialog.isShowing() && title.contentEquals(text.getText());
        });
        return ShadowDialog.getLatestDialog();
    }
}
