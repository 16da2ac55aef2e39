/*
 * Runs the library sync on one background thread. startManualLibrarySync uses an atomic flag to
 * refuse a second concurrent run. runSync builds the client from settings, collects every album
 * page, then for each album either skips it or rewrites its songs through ServerSongDao.
 * Cancellation is a volatile flag checked between pages and between albums. Progress and
 * completion go out as package-restricted broadcasts carrying running counts of processed,
 * inserted, failed and skipped albums.
 */
package com.ixmelia.limusic.database;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixmelia.limusic.LibrarySyncActivity;
import com.ixmelia.limusic.R;
import com.ixmelia.limusic.api.SubsonicClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 服务器音乐库（单例）
 * 手动同步：在后台按页读取专辑列表（getAlbumList2），逐个专辑读取歌曲（getAlbum）存入 MusicDatabase，
 * 每个专辑后广播进度，结束或取消时广播完成（LibrarySyncActivity 显示）。
 */
public class MusicRepository {

    private static final String TAG = "MusicRepository";
    /**
     * Albums requested per getAlbumList2 call; a page shorter than this ends the listing.
     */
    private static final int PAGE_SIZE = 500;

    private static volatile MusicRepository INSTANCE;

    private final Context context;
    /**
     * One worker thread, so albums are fetched and written one after another.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * true from a successful start until runSync returns, even when it ends by exception.
     */
    private final AtomicBoolean syncing = new AtomicBoolean(false);
    private volatile boolean cancelRequested;

    private MusicRepository(Context context) {
        this.context = context;
    }

    public static MusicRepository getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MusicRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MusicRepository(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Starts the sync in the background; while one runs, it keeps running (and a pending cancel is
     * withdrawn). It begins after the main thread's current work, so a screen that calls this in
     * onCreate has registered for the broadcasts (onStart) before the first one is sent.
     */
    public void startManualLibrarySync() {
        cancelRequested = false;
        if (!syncing.compareAndSet(false, true)) return;
        new Handler(Looper.getMainLooper()).post(() -> executor.execute(() -> {
            try {
                runSync();
            } finally {
                syncing.set(false);
            }
        }));
    }

    /** Stops the running sync after the album in hand; it then reports done with canceled. */
    public void cancelManualLibrarySync() {
        cancelRequested = true;
    }

    private void runSync() {
        int processed = 0, inserted = 0, errors = 0, skipped = 0;
        SubsonicClient client = SubsonicClient.fromSettings(context);
        // Without a usable saved server, one error is reported and the sync ends with nothing
        // processed.
        if (client == null) {
            broadcastProgress(context.getString(R.string.error_no_server), 0, 0, 1, false, 0, 0);
            broadcastDone(false, 0, 0, 1, 0);
            return;
        }

        broadcastProgress("正在获取专辑列表", 0, 0, 0, false, 0, 0);
        List<SubsonicClient.Album> albums = new ArrayList<>();
        try {
            // With 1,200 albums the pages hold 500, 500 and 200, and the short third page stops
            // the loop; with exactly 1,000 albums a third request returns 0 albums and stops it.
            for (int offset = 0; ; offset += PAGE_SIZE) {
                if (cancelRequested) {
                    // A cancel before listing finishes reports done with every count at 0.
                    broadcastDone(true, 0, 0, 0, 0);
                    return;
                }
                List<SubsonicClient.Album> page = client.getAlbumList2(PAGE_SIZE, offset);
                albums.addAll(page);
                if (page.size() < PAGE_SIZE) break;
            }
        } catch (Exception e) {
            Log.w(TAG, "album list failed", e);
            broadcastProgress("获取专辑列表失败：" + e.getMessage(), 0, 0, 1, false, 0, 0);
            broadcastDone(false, 0, 0, 1, 0);
            return;
        }

        ServerSongDao dao = MusicDatabase.getInstance(context).serverSongDao();
        int total = albums.size();
        boolean canceled = false;
        for (SubsonicClient.Album album : albums) {
            if (cancelRequested) {
                canceled = true;
                break;
            }
            try {
                // Compares the stored row count with the songCount from the album list; when they
                // are equal the album is not fetched, so an album whose count is unchanged is not
                // refetched.
                if (dao.countByAlbum(album.id) == album.songCount) {
                    skipped++;
                } else {
                    List<ServerSongEntity> rows = toEntities(client.getAlbum(album.id));
                    // The delete and the insert run in one transaction, so a failure leaves the
                    // album's previous rows in place.
                    dao.replaceAlbum(album.id, rows);
                    inserted += rows.size();
                }
            } catch (Exception e) {
                Log.w(TAG, "album " + album.id + " failed", e);
                // A failing album is counted and the loop moves on to the next one.
                errors++;
            }
            processed++;
            // Sent once per album, including skipped and failed ones, so processed reaches total
            // unless the sync is cancelled.
            broadcastProgress("正在同步：" + album.name, processed, inserted, errors, true, total, skipped);
        }
        broadcastDone(canceled, processed, inserted, errors, skipped);
    }

    private static List<ServerSongEntity> toEntities(SubsonicClient.Album album) {
        List<ServerSongEntity> rows = new ArrayList<>();
        // A missing song list gives no rows, so replaceAlbum then clears that album's stored
        // songs.
        if (album.song == null) return rows;
        for (SubsonicClient.Song s : album.song) {
            ServerSongEntity e = new ServerSongEntity();
            e.id = s.id;
            e.albumId = album.id;
            e.title = s.title;
            e.artist = s.artist;
            e.album = s.album != null ? s.album : album.name;
            e.coverArt = s.coverArt != null ? s.coverArt : album.coverArt;
            // Several genres are joined, so Rock and Pop become "Rock, Pop"; otherwise the single
            // genre field is kept.
            e.genre = s.genres != null && !s.genres.isEmpty() ? String.join(", ", s.genres) : s.genre;
            // Disc numbers are 1-based: disc 2 with titles ["A", "B"] takes "B", while disc 0 or a
            // number past the end of the list leaves discTitle null.
            if (album.discTitles != null && s.discNumber >= 1 && s.discNumber <= album.discTitles.size()) {
                e.discTitle = album.discTitles.get(s.discNumber - 1);
            }
            e.suffix = s.suffix;
            e.duration = s.duration;
            e.track = s.track;
            e.discNumber = s.discNumber;
            e.year = s.year;
            rows.add(e);
        }
        return rows;
    }

    private void broadcastProgress(String stage, int albumsProcessed, int songsInserted, int errors,
                                   boolean determinate, int totalAlbums, int albumsSkipped) {
        Intent intent = new Intent(LibrarySyncActivity.ACTION_SYNC_PROGRESS)
                .putExtra("stage", stage)
                .putExtra("determinate", determinate)
                .putExtra("totalAlbums", totalAlbums);
        send(intent, albumsProcessed, songsInserted, errors, albumsSkipped);
    }

    private void broadcastDone(boolean canceled, int albumsProcessed, int songsInserted, int errors,
                               int albumsSkipped) {
        Intent intent = new Intent(LibrarySyncActivity.ACTION_SYNC_DONE).putExtra("canceled", canceled);
        send(intent, albumsProcessed, songsInserted, errors, albumsSkipped);
    }

    private void send(Intent intent, int albumsProcessed, int songsInserted, int errors, int albumsSkipped) {
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName())
                .putExtra("albumsProcessed", albumsProcessed)
                .putExtra("songsInserted", songsInserted)
                .putExtra("errors", errors)
                .putExtra("albumsSkipped", albumsSkipped);
        context.sendBroadcast(intent);
    }
}
