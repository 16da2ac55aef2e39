/*
 * Exercises the local music feature end to end under Robolectric. MediaProvider, registered under
 * the MediaStore authority, serves the MEDIA rows, and TreeProvider serves a documents-contract
 * tree from DOCS; the tests drive the library screen, the settings screen, the repository's scans
 * and PlayerService against them. Both providers read the two static collections at query time, so
 * setUp empties them and each test fills them before it scans. tearDown closes the database and
 * clears the two singletons, so every test starts with a fresh database and repository. Scans
 * finish on background threads, and waitFor pumps the main looper until their results reach the
 * views or the database.
 */
package com.ixmelia.limusic.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelia.limusic.R;
import com.ixmelia.limusic.database.MusicDatabase;
import com.ixmelia.limusic.local.database.LocalAlbumEntity;
import com.ixmelia.limusic.local.repository.LocalMusicRepository;
import com.ixmelia.limusic.local.scanner.ScanProgressCallback;
import com.ixmelia.limusic.local.scanner.ScanResult;
import com.ixmelia.limusic.local.ui.LocalMusicActivity;
import com.ixmelia.limusic.local.ui.LocalMusicSettingsActivity;
import com.ixmelia.limusic.local.util.LocalMusicUtils;
import com.ixmelia.limusic.service.PlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LocalMusicTest {

    /** Rows the stand-in media provider serves, in MediaStore's audio columns. */
    static final List<Object[]> MEDIA = new ArrayList<>();
    /** Documents of the stand-in tree: id -> {name, mime, size}. */
    static final Map<String, Object[]> DOCS = new LinkedHashMap<>();
    /**
     * Authority TreeProvider is registered under; tree and document URIs built with it resolve to
     * that provider.
     */
    static final String DOCS_AUTHORITY = "com.example.docs";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's files directory; file() creates real empty files here, so the paths in MEDIA rows
     * exist until a test deletes one.
     */
    private File dir;

    /** Stands in for Android's media provider: serves MEDIA in the requested columns. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Order of the values in each MEDIA row: id, title, artist, album, duration in ms, file
         * path, size in bytes.
         */
        static final String[] COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE};

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the selection and sort and returns every MEDIA row. RowBuilder.add(column,
         * value) does nothing for a column outside the projection, so a projection of id and title
         * yields only those two of the seven values.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] row : MEDIA) {
                MatrixCursor.RowBuilder b = c.newRow();
                for (int i = 0; i < COLUMNS.length; i++) b.add(COLUMNS[i], row[i]);
            }
            return c;
        }
        /**
         * Only queries are served: type and insert answer null, and delete and update report zero
         * rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * A document tree served by the documents contract, as a storage app's DocumentsProvider serves it
     * (Robolectric's resolver calls the query form that DocumentsProvider itself refuses).
     */
    public static class TreeProvider extends MediaProvider {
        /**
         * Serves both a single-document query and a children query from DOCS. An id that is not
         * present yields an empty cursor, which is how a removed or unknown document looks to the
         * caller.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            String id = DocumentsContract.getDocumentId(uri);
            // Child-document URIs from the documents contract end in "/children"; any other URI is
            // treated as a lookup of one document.
            boolean children = uri.getPath().endsWith("/children");
            for (Map.Entry<String, Object[]> d : DOCS.entrySet()) {
                String docId = d.getKey();
                // A child is an id that starts with the parent id plus "/" and has no further "/",
                // so "primary:Music/copy.mp3" is a child of "primary:Music" and
                // "primary:Music/a/b.mp3" is not. Outside a children query only the exact id
                // matches.
                if (children ? !docId.startsWith(id + "/") || docId.indexOf('/', id.length() + 1) >= 0
                        : !docId.equals(id)) continue;
                c.newRow().add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, docId)
                        .add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, d.getValue()[0])
                        .add(DocumentsContract.Document.COLUMN_MIME_TYPE, d.getValue()[1])
                        .add(DocumentsContract.Document.COLUMN_SIZE, d.getValue()[2])
                        .add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, 1000L);
            }
            return c;
        }
    }

    @Before
    public void setUp() {
        // Static lists outlive a test instance; left unemptied, one test's rows would be served to
        // the next.
        MEDIA.clear();
        DOCS.clear();
        dir = app.getFilesDir();
        // Grants the audio read permission to the application, so any check the app makes for it
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Makes queries on MediaStore URIs reach MediaProvider and so the MEDIA rows.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() throws Exception {
        // The database is closed before its singleton is cleared, so the next getInstance opens a
        // new one.
        MusicDatabase.getInstance(app).close();
        // Nulls each class's static INSTANCE by reflection; otherwise the next test would receive
        // this test's database and repository.
        for (Class<?> c : new Class<?>[]{MusicDatabase.class, LocalMusicRepository.class}) {
            Field f = c.getDeclaredField("INSTANCE");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void libraryScansMediaStoreListsSongsAndPlaysFromTappedSong() throws Exception {
        // Beep lasts 5 s; the other two rows become the playable songs. Blue is 1000 bytes.
        MEDIA.add(new Object[]{1L, "Blue", "Ann", "Sky", 200_000, file("blue.mp3"), 1000L});
        MEDIA.add(new Object[]{2L, "晴天", "周杰伦", "叶惠美", 269_000, file("qt.mp3"), 2000L});
        MEDIA.add(new Object[]{3L, "Beep", "Ann", "Sky", 5_000, file("beep.mp3"), 10L});

        // PlayerService as Android runs it: started, and bound through its binder.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create().startCommand(0, 1);
        // Registers the binder from onBind for this intent, so a bindService call with it connects
        // to the same service object the test inspects.
        Intent serviceIntent = new Intent(app, PlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, PlayerService.class), service.get().onBind(serviceIntent));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects player shadows in creation order, so index 0 is the first song's player and the
        // size shows how many players were made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Durations are registered for the content URIs of ids 1 and 2 only, 200 s and 269 s; a
        // shadow player completes once that much looper time has passed after its start.
        for (int id = 1; id <= 2; id++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, songUri(id)),
                    new ShadowMediaPlayer.MediaInfo(id == 1 ? 200_000 : 269_000, 0));
        }

        Activity activity = Robolectric.buildActivity(LocalMusicActivity.class).setup().visible().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_state).getVisibility());
        activity.findViewById(R.id.btn_scan).performClick();
        // Shows how the scan result reaches the count text, which reads 2 although MEDIA holds
        // three rows.
        waitFor(() -> text(activity, R.id.tv_song_count).equals("共 2 首"));

        // Songs under 30 s are stored but hidden; the list is ordered by initial (B, then Q for 晴天).
        RecyclerView list = activity.findViewById(R.id.recycler_songs);
        assertEquals("Blue", rowText(list, 0, R.id.song_title));
        assertEquals("晴天", rowText(list, 1, R.id.song_title));
        // 269,000 ms is 269 s, that is 4 min 29 s, shown as "4:29".
        assertEquals("4:29", rowText(list, 1, R.id.song_duration));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_last_scan).getVisibility());
        MusicDatabase db = MusicDatabase.getInstance(app);
        // The database keeps all three rows, the hidden Beep included.
        assertEquals(3, db.localSongDao().getSongCount());
        LocalAlbumEntity sky = db.localAlbumDao().getAlbumByNameAndArtist("Sky", "Ann");
        // Sky by Ann holds Blue and Beep, so two songs, and Ann has that single album.
        assertEquals(2, sky.getSongCount());
        assertEquals(1, db.localArtistDao().getArtistByName("Ann").getAlbumCount());
        // A Chinese artist name also gets a Latin initial letter, here "Z".
        assertEquals("Z", db.localArtistDao().getArtistByName("周杰伦").getInitialLetter());

        // A tap plays the list from that song; at its end the next one plays, after the last it stops.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the posted work so the tap reaches the service and the first player starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(DataSource.toDataSource(app, songUri(1)), players.get(0).getDataSource());
        assertEquals("Blue", shadowOf(service.get()).getLastForegroundNotification()
                .extras.getString("android.title"));
        // 201 s of looper time passes Blue's 200 s, so its player ends and a second player starts
        // on song 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(201));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        assertEquals(DataSource.toDataSource(app, songUri(2)), players.get(1).getDataSource());
        assertEquals("晴天", shadowOf(service.get()).getLastForegroundNotification()
                .extras.getString("android.title"));
        // 270 s passes the 269 s of song 2; no third player is created, and the service leaves the
        // foreground, drops its notification and stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(270));
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
        assertEquals(2, players.size());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(shadowOf(service.get()).getNotificationShouldRemoved());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // A rescan skips what is stored and soft-deletes what the media library no longer has.
        MEDIA.remove(1);
        activity.findViewById(R.id.btn_scan).performClick();
        waitFor(() -> text(activity, R.id.tv_song_count).equals("共 1 首"));
        // The toast begins with the number of songs removed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("移除 1 首（"));
        assertTrue(db.localSongDao().getSongById("local_ms_2").isDeleted());
    }

    @Test
    public void settingsScanFolderCountDuplicatesDeleteFolderCleanUpAndFilter() throws Exception {
        String blue = file("blue.mp3");
        MEDIA.add(new Object[]{1L, "Blue", "Ann", "Sky", 200_000, blue, 1000L});
        LocalMusicRepository repo = LocalMusicRepository.getInstance(app);
        // A null callback is passed, so the test polls the repository's count until the scan has
        // stored Blue.
        repo.scanMediaStoreAsync(null);
        waitFor(() -> repo.getSongCount(false) == 1);

        // A folder holding a copy of a library song (same size and length), a new song and a text file.
        DOCS.put("primary:Music", new Object[]{"Music", DocumentsContract.Document.MIME_TYPE_DIR, 0L});
        // Size 1000 equals Blue's size in MEDIA, and its retriever metadata below gives the same
        // title and 200000 ms, which makes it the folder's copy of a library song.
        DOCS.put("primary:Music/copy.mp3", new Object[]{"copy.mp3", "audio/mpeg", 1000L});
        DOCS.put("primary:Music/rain.flac", new Object[]{"rain.flac", "audio/flac", 5000L});
        DOCS.put("primary:Music/wind.mp3", new Object[]{"wind.mp3", "audio/mpeg", 3000L});
        DOCS.put("primary:Music/notes.txt", new Object[]{"notes.txt", "text/plain", 5L});
        Robolectric.setupContentProvider(TreeProvider.class, DOCS_AUTHORITY);
        Uri tree = DocumentsContract.buildTreeDocumentUri(DOCS_AUTHORITY, "primary:Music");
        // Retriever metadata is keyed by the document URI inside the tree, the URI a folder scan
        // reads each file through.
        metadata(DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Music/copy.mp3"), "Blue", "200000");
        Uri rain = DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Music/rain.flac");
        metadata(rain, "Rain", "120000");
        // Rain also gets an artist of its own; wind.mp3 gets no metadata at all.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, rain),
                MediaMetadataRetriever.METADATA_KEY_ARTIST, "Bo");

        Activity activity = Robolectric.buildActivity(LocalMusicSettingsActivity.class).setup().visible().get();
        assertEquals("排除 30 秒以内的音频文件", text(activity, R.id.tv_min_duration_desc));
        // Tapping the switch turns the short-song filter off: the description changes and the
        // repository's minimum duration becomes 0.
        activity.findViewById(R.id.switch_filter_short).performClick();
        assertEquals("不过滤短音频", text(activity, R.id.tv_min_duration_desc));
        assertEquals(0, repo.getMinDuration());

        activity.findViewById(R.id.card_add_folder).performClick();
        // The add-folder card starts the tree picker for a result; the test answers it with the
        // tree URI, as if the user had picked that folder.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        RecyclerView folders = activity.findViewById(R.id.recycler_folders);
        waitFor(() -> text(activity, R.id.tv_stats).startsWith("歌曲：3 首"));
        assertEquals("Music", rowText(folders, 0, R.id.tv_folder_name));
        // The path text comes from the tree's document id "primary:Music": its part after the
        // colon, shown under the internal-storage label.
        assertEquals("内部存储/Music", rowText(folders, 0, R.id.tv_folder_path));
        assertEquals("2 首歌曲，1 首与音乐库重复", rowText(folders, 0, R.id.tv_song_count));
        assertEquals("歌曲：3 首\n专辑：3 张\n艺术家：3 位", text(activity, R.id.tv_stats));

        // Clean-up removes a folder song whose document is gone and keeps the one still there.
        DOCS.remove("primary:Music/rain.flac");
        activity.findViewById(R.id.card_cleanup).performClick();
        waitFor(() -> text(activity, R.id.tv_stats).equals("歌曲：2 首\n专辑：2 张\n艺术家：2 位"));
        // One record was cleaned, and the stats drop from 3 to 2 songs, albums and artists.
        assertEquals("已清理 1 条无效记录", ShadowToast.getTextOfLatestToast());

        // Deleting the folder removes its songs and the album and artist left empty.
        folders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Unlike the scans, the folder deletion's result is visible after a single main-looper
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("歌曲：1 首\n专辑：1 张\n艺术家：1 位", text(activity, R.id.tv_stats));
        // No folder is left, so the empty-folders message shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_folders).getVisibility());

        // Clean-up soft-deletes songs whose file is gone, and their emptied album and artist.
        assertTrue(new File(blue).delete());
        activity.findViewById(R.id.card_cleanup).performClick();
        waitFor(() -> text(activity, R.id.tv_stats).equals("歌曲：0 首\n专辑：0 张\n艺术家：0 位"));
        assertEquals("已清理 1 条无效记录", ShadowToast.getTextOfLatestToast());

        // A folder that is gone (or whose access was revoked) reports its scan as failed.
        activity.findViewById(R.id.card_add_folder).performClick();
        // The tree id "primary:Gone" is not in DOCS, so the provider returns no row for it and the
        // scan reports failure both in a toast and in the folder row's status.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri(DOCS_AUTHORITY, "primary:Gone")));
        waitFor(() -> "扫描失败: 目录不存在或无权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("扫描失败", rowText(folders, 0, R.id.tv_scan_status));
    }

    @Test
    public void cancelledScansStillCountTheSongsTheyStored() throws Exception {
        // Eleven library songs of 200 s each, all by Ann on Sky, with distinct ids, paths and
        // sizes.
        for (long id = 1; id <= 11; id++) {
            MEDIA.add(new Object[]{id, "Song " + id, "Ann", "Sky", 200_000, file(id + ".mp3"), 1000L + id});
        }
        DOCS.put("primary:Music", new Object[]{"Music", DocumentsContract.Document.MIME_TYPE_DIR, 0L});
        // Six folder files for which the retriever has no metadata.
        for (int i = 1; i <= 6; i++) {
            DOCS.put("primary:Music/" + i + ".mp3", new Object[]{i + ".mp3", "audio/mpeg", 100L + i});
        }
        Robolectric.setupContentProvider(TreeProvider.class, DOCS_AUTHORITY);
        LocalMusicRepository repo = LocalMusicRepository.getInstance(app);
        // Turns the minimum-duration filter off before either scan runs.
        repo.disableMinDurationFilter();
        MusicDatabase db = MusicDatabase.getInstance(app);

        // Cancel (as the scan screen's cancel button does) at the first progress report: the media
        // library scan has stored 10 songs, a folder scan 5.
        AtomicBoolean cancelled = new AtomicBoolean();
        ScanProgressCallback cancelAtFirstProgress = new ScanProgressCallback() {
            @Override public void onScanStarted(int totalCount) { }
            @Override public void onProgressUpdate(int current, int total, String file) { repo.cancelScan(); }
            @Override public void onScanCompleted(ScanResult result) { }
            @Override public void onScanCancelled() { cancelled.set(true); }
            @Override public void onScanError(String errorMessage) { }
        };
        repo.scanMediaStoreAsync(cancelAtFirstProgress);
        // onScanCancelled sets the flag; waitFor pumps the main looper until that callback has
        // run.
        waitFor(cancelled::get);
        // Songs stored before the cancel are counted in the song table and in the album's and
        // artist's song counts alike.
        assertEquals(10, db.localSongDao().getSongCount());
        assertEquals(10, db.localAlbumDao().getAlbumByNameAndArtist("Sky", "Ann").getSongCount());
        assertEquals(10, db.localArtistDao().getArtistByName("Ann").getSongCount());

        // Reset, so the next wait sees the folder scan's own cancellation and not the earlier one.
        cancelled.set(false);
        // addCustomFolder returns the stored folder; its id selects the folder this scan reads.
        repo.scanCustomFolderAsync(repo.addCustomFolder(
                DocumentsContract.buildTreeDocumentUri(DOCS_AUTHORITY, "primary:Music"), "Music").getId(),
                cancelAtFirstProgress);
        waitFor(cancelled::get);
        // Files without metadata are stored under the unknown-album and unknown-artist names, and
        // those entries count the 5 songs stored.
        assertEquals(5, db.localAlbumDao().getAlbumByNameAndArtist("未知专辑", "未知艺术家").getSongCount());
        assertEquals(5, db.localArtistDao().getArtistByName("未知艺术家").getSongCount());
    }

    @Test
    public void initialsAndDurations() {
        // A Latin first letter is upper-cased and a Chinese first character gets a Latin letter;
        // digits, punctuation, an empty string and null all give "#".
        assertEquals("B", LocalMusicUtils.getInitial("blue"));
        assertEquals("Q", LocalMusicUtils.getInitial("晴天"));
        assertEquals("#", LocalMusicUtils.getInitial("123"));
        assertEquals("#", LocalMusicUtils.getInitial("《x》"));
        assertEquals("#", LocalMusicUtils.getInitial(""));
        assertEquals("#", LocalMusicUtils.getInitial(null));
        // Milliseconds are cut to whole seconds: 185,999 ms is 185 s, that is 3:05, and 999 ms is
        // 0:00. Minutes go past 59 with no hour part: 3,725 s is 62:05.
        assertEquals("3:05", LocalMusicUtils.formatDuration(185_999));
        assertEquals("0:00", LocalMusicUtils.formatDuration(999));
        assertEquals("62:05", LocalMusicUtils.formatDuration(3_725_000));
    }

    /**
     * Creates the empty file, or accepts one left by an earlier call, and returns the absolute
     * path that MEDIA rows and clean-up use.
     */
    private String file(String name) throws Exception {
        File f = new File(dir, name);
        assertTrue(f.createNewFile() || f.exists());
        return f.getAbsolutePath();
    }

    /**
     * The MediaStore audio content URI for an id; the test registers player durations under it and
     * compares it with each player's data source.
     */
    private static Uri songUri(long id) {
        return Uri.parse("content://media/external/audio/media/" + id);
    }

    /**
     * Registers the title and duration that the shadow retriever returns for the data source made
     * from this URI.
     */
    private void metadata(Uri uri, String title, String durationMs) {
        DataSource source = DataSource.toDataSource(app, uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list at 1080 by 1920 first, because view holders exist only for
     * rows that have been laid out.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    /** Runs the main looper until the background scan's results have arrived. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of an idle and a 20 ms sleep, about 5 s; each idle delivers results the
        // background scan has posted, and an AssertionError ends the test when the condition never
        // holds.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
