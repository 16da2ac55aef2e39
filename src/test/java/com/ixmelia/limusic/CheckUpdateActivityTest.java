/*
 * Tests the update screen end to end against a MockWebServer and Robolectric's DownloadManager
 * shadow. Helpers serve a manifest whose download URL points back at the same server, and press
 * the check button and wait for it to be enabled again. They also play the download service by
 * writing bytes to the request's destination and broadcasting completion. The tests cover the
 * manifest display, checksum verification before install, package deletion, a missing install
 * permission, and an auto-start extra that downloads and installs with no clicks.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateActivityTest {
    /**
     * The package content is fixed, and its SHA-256 is computed at run time, so the
     * matching-checksum case never hard-codes a hash.
     */
    private static final byte[] APK = "package bytes".getBytes(StandardCharsets.UTF_8);

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        BackendTestSupport.pointAt(server);
        // Grants the install-packages permission by default; one test revokes it to reach the
        // permission toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Produces lowercase hex of the SHA-256 digest, two characters per byte via %02x, for 64
     * characters in all.
     */
    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Builds a manifest with versionCode code and name "1."+code, so code 2 gives 1.2. The
     * expected text shows 3145728 bytes as 3.15 MB, which is the byte count divided by 1,000,000
     * and rounded to two decimals. Callers pass an empty checksum when verification is not under
     * test.
     */
    private void enqueueManifest(int code, String checksum) {
        server.enqueue(new MockResponse().setBody("{\"latestVersionName\":\"1." + code + "\",\"latestVersionCode\":" + code
                + ",\"apkUrl\":\"" + server.url("/download/app.apk") + "\",\"apkSizeBytes\":3145728"
                + ",\"checksumSha256\":\"" + checksum + "\",\"channel\":\"stable\""
                + ",\"releaseNotes\":[\"新增更新日志\",\"修复崩溃\"]}"));
    }

    private static String text(CheckUpdateActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The test treats the check button becoming enabled again as the signal that the check has
     * finished.
     */
    private CheckUpdateActivity openAndCheck() throws Exception {
        CheckUpdateActivity activity = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
        activity.findViewById(R.id.btn_check_update).performClick();
        BackendTestSupport.waitUntil(() -> activity.findViewById(R.id.btn_check_update).isEnabled());
        return activity;
    }

    /**
     * Asserts that exactly one download was enqueued and returns its id from the first cursor row.
     */
    private static long onlyDownloadId(DownloadManager dm) {
        assertEquals(1, shadowOf(dm).getRequestCount());
        try (Cursor c = dm.query(new DownloadManager.Query())) {
            c.moveToFirst();
            return c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        }
    }

    /** Plays the download service: writes the file where it was asked to and reports success. */
    private static void completeDownload(CheckUpdateActivity activity, byte[] content) throws Exception {
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest shadowRequest = shadowOf(shadowOf(dm).getRequest(onlyDownloadId(dm)));
        // Writes to the destination the activity asked for, which is the file later checked and
        // installed.
        Files.write(new File(shadowRequest.getDestination().getPath()).toPath(), content);
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The activity reacts to the completion broadcast carrying the download id. The test then
        // waits for the finished status text.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, onlyDownloadId(dm)));
        BackendTestSupport.waitUntil(() -> text(activity, R.id.txt_download_status).equals("下载完成"));
    }

    @Test
    public void checkShowsNewerVersionOrLatestText() throws Exception {
        enqueueManifest(2, "");
        CheckUpdateActivity activity = openAndCheck();
        assertEquals("/api/update/manifest", server.takeRequest().getPath());
        assertEquals("发现新版本 1.2", text(activity, R.id.txt_update_status));
        assertEquals("渠道：stable", text(activity, R.id.txt_update_extra));
        assertEquals("安装包大小：3.15 MB", text(activity, R.id.txt_update_size));
        assertEquals("• 新增更新日志\n• 修复崩溃", text(activity, R.id.txt_update_notes));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_download_update).getVisibility());
        assertTrue(text(activity, R.id.txt_last_check).startsWith("上次检查："));
        assertFalse(text(activity, R.id.txt_last_check).contains("从未检查"));

        enqueueManifest(1, "");
        activity.findViewById(R.id.btn_check_update).performClick();
        // Also waiting on the request count avoids reading the button state before the second
        // check has even been sent.
        BackendTestSupport.waitUntil(() -> server.getRequestCount() == 2
                && activity.findViewById(R.id.btn_check_update).isEnabled());
        assertEquals("已是最新版本", text(activity, R.id.txt_update_status));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_download_update).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_update_notes).getVisibility());

        server.enqueue(new MockResponse().setResponseCode(500));
        activity.findViewById(R.id.btn_check_update).performClick();
        BackendTestSupport.waitUntil(() -> server.getRequestCount() == 3
                && activity.findViewById(R.id.btn_check_update).isEnabled());
        // The 500 response is reported through a toast that carries the HTTP code.
        assertEquals("检查更新失败：HTTP 500", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongChecksumDeletesThePackageAndRightOneStartsTheInstaller() throws Exception {
        // The manifest's checksum belongs to different bytes, so verification must fail.
        enqueueManifest(2, sha256("other".getBytes(StandardCharsets.UTF_8)));
        CheckUpdateActivity activity = openAndCheck();
        activity.findViewById(R.id.btn_download_update).performClick();
        completeDownload(activity, APK);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_install_update).getVisibility());
        // The package is saved as LiMusic-<versionCode>.apk in the app's external Download folder.
        File apk = new File(activity.getExternalFilesDir("Download"), "LiMusic-2.apk");
        assertTrue(apk.exists());

        // Verification runs on the install click, not on download completion. The file exists
        // until the click, is deleted on a hash mismatch, and no installer is started.
        activity.findViewById(R.id.btn_install_update).performClick();
        assertFalse(apk.exists());
        assertEquals("安装包校验失败，已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_install_update).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        enqueueManifest(2, sha256(APK));
        // A second activity runs a new check, so the manifest with the correct hash is the one in
        // use.
        CheckUpdateActivity second = openAndCheck();
        second.findViewById(R.id.btn_download_update).performClick();
        completeDownload(second, APK);
        second.findViewById(R.id.btn_install_update).performClick();
        Intent install = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a FileProvider content URI, whose updates root covers the app's
        // external files folder.
        assertEquals("content://com.ixmelia.limusic.fileprovider/updates/Download/LiMusic-2.apk",
                install.getData().toString());

        // Without the right to install packages the screen says so instead.
        shadowOf(second.getPackageManager()).setCanRequestPackageInstalls(false);
        second.findViewById(R.id.btn_install_update).performClick();
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals("没有安装应用的权限，请在系统设置中允许", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingThePackageHidesInstallAndDelete() throws Exception {
        // The checksum is empty because this test only needs a finished download, not an install.
        enqueueManifest(2, "");
        CheckUpdateActivity activity = openAndCheck();
        activity.findViewById(R.id.btn_download_update).performClick();
        completeDownload(activity, APK);
        activity.findViewById(R.id.btn_delete_package).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_install_update).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_delete_package).getVisibility());
    }

    @Test
    public void autoStartExtraDownloadsAndInstallsByItself() throws Exception {
        enqueueManifest(2, sha256(APK));
        // A check runs first so a manifest is already known before the auto-start activity is
        // created. Only one manifest response is enqueued.
        openAndCheck();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckUpdateActivity.class)
                .putExtra(CheckUpdateActivity.EXTRA_AUTO_START_DOWNLOAD, true);
        CheckUpdateActivity activity = Robolectric.buildActivity(CheckUpdateActivity.class, intent).setup().get();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download starts during setup with no click, and it targets the apkUrl from the
        // manifest.
        assertEquals(server.url("/download/app.apk").toString(),
                shadowOf(shadowOf(dm).getRequest(onlyDownloadId(dm))).getUri().toString());
        completeDownload(activity, APK);
        BackendTestSupport.waitUntil(() ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
    }
}
