/*
 * Talks to a Subsonic-compatible server over its JSON REST interface. A client is built from an
 * address, port and credentials, either directly or from the saved settings. Each public method
 * goes through call, which adds the credential and format parameters, performs a blocking HTTP
 * GET, and either unwraps subsonic-response or throws IOException. Gson then maps the album list
 * and album answers onto the nested Album and Song classes. All instances share one OkHttpClient
 * and one Gson and hold no other mutable state.
 */
package com.ixmelia.limusic.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.ixmelia.limusic.NavidromeSettingsActivity;
import com.ixmelia.limusic.model.DiscTitlesAdapter;
import com.ixmelia.limusic.model.GenresAdapter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Subsonic API 客户端（JSON）：ping、getAlbumList2、getAlbum
 * 密码以 enc: 十六进制形式发送，Navidrome 与 supysonic 都接受。
 */
public class SubsonicClient {

    private static final String API_VERSION = "1.10.2";
    private static final String CLIENT_NAME = "LiMusic";

    /**
     * Shared by every instance so connections are pooled; a connection attempt gives up after 10
     * seconds and a stalled read after 30.
     */
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();

    private final HttpUrl base;
    private final String username;
    private final String password;

    /** @throws IllegalArgumentException when the address or port is not usable */
    public SubsonicClient(String url, String port, String username, String password) {
        String u = url.trim();
        if (!u.startsWith("http://") && !u.startsWith("https://")) u = "http://" + u;
        HttpUrl parsed = HttpUrl.parse(u);
        if (parsed == null) throw new IllegalArgumentException("invalid url: " + url);
        // Integer.parseInt throws NumberFormatException on a non-numeric port, and the builder
        // rejects ports outside 1 to 65535; both are IllegalArgumentException.
        this.base = parsed.newBuilder().port(Integer.parseInt(port.trim())).build();
        this.username = username;
        this.password = password;
    }

    /** The server saved on the settings screen, or null when none is saved. */
    public static SubsonicClient fromSettings(Context context) {
        SharedPreferences sp = context.getSharedPreferences(NavidromeSettingsActivity.PREFS, Context.MODE_PRIVATE);
        String url = sp.getString(NavidromeSettingsActivity.KEY_URL, "");
        String port = sp.getString(NavidromeSettingsActivity.KEY_PORT, "");
        String user = sp.getString(NavidromeSettingsActivity.KEY_USERNAME, "");
        String pass = sp.getString(NavidromeSettingsActivity.KEY_PASSWORD, "");
        // Any empty saved value counts as no saved server.
        if (url.isEmpty() || port.isEmpty() || user.isEmpty() || pass.isEmpty()) return null;
        try {
            return new SubsonicClient(url, port, user, pass);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void ping() throws IOException {
        // Returns normally when the server answers with status ok; a wrong password or an
        // unreachable server surfaces as IOException.
        call("ping");
    }

    /** One page of the album list, alphabetical by name. */
    public List<Album> getAlbumList2(int size, int offset) throws IOException {
        JsonObject res = call("getAlbumList2", "type", "alphabeticalByName",
                "size", String.valueOf(size), "offset", String.valueOf(offset));
        // When albumList2 or its album array is absent, as with an empty library, an empty list is
        // returned instead of null.
        AlbumList list = GSON.fromJson(res.get("albumList2"), AlbumList.class);
        return list == null || list.album == null ? new ArrayList<>() : list.album;
    }

    /** An album with its songs. */
    public Album getAlbum(String id) throws IOException {
        Album album = GSON.fromJson(call("getAlbum", "id", id).get("album"), Album.class);
        // Gson yields null when the answer has no album member; that case is reported as
        // IOException so callers handle it like any other failure.
        if (album == null) throw new IOException("no album " + id);
        return album;
    }

    /** Calls rest/METHOD.view and returns the subsonic-response object; a failed status throws. */
    private JsonObject call(String method, String... params) throws IOException {
        // Sends the password as enc: followed by two lowercase hex digits per UTF-8 byte, so "ab"
        // becomes enc:6162.
        StringBuilder hex = new StringBuilder("enc:");
        for (byte b : password.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
        HttpUrl.Builder url = base.newBuilder()
                .addPathSegment("rest").addPathSegment(method + ".view")
                .addQueryParameter("u", username)
                .addQueryParameter("p", hex.toString())
                .addQueryParameter("v", API_VERSION)
                .addQueryParameter("c", CLIENT_NAME)
                .addQueryParameter("f", "json");
        // params are read as name, value pairs; a trailing name without a value is dropped.
        for (int i = 0; i + 1 < params.length; i += 2) url.addQueryParameter(params[i], params[i + 1]);
        // try-with-resources closes the response and its body on every path, including the throws
        // below.
        try (Response response = HTTP.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            JsonObject res;
            try {
                // Malformed JSON, an empty body (Gson returns null, so the chained call throws)
                // and a non-object subsonic-response all raise RuntimeExceptions, which are
                // rewrapped as IOException.
                res = GSON.fromJson(response.body().string(), JsonObject.class).getAsJsonObject("subsonic-response");
            } catch (RuntimeException e) {
                throw new IOException("not a Subsonic answer", e);
            }
            if (res == null) throw new IOException("not a Subsonic answer");
            // A missing status counts as failure, as does any value other than ok; the server's
            // error message is used when one is present.
            if (!"ok".equals(res.has("status") ? res.get("status").getAsString() : null)) {
                JsonObject error = res.getAsJsonObject("error");
                throw new IOException(error != null && error.has("message")
                        ? error.get("message").getAsString() : "failed");
            }
            return res;
        }
    }

    private static class AlbumList {
        List<Album> album;
    }

    /** Subsonic AlbumID3 (with OpenSubsonic's genres and discTitles in either form). */
    public static class Album {
        /**
         * Field names match the JSON keys Gson reads; numbers absent from the answer stay 0 and
         * lists stay null.
         */
        public String id;
        public String name;
        public String artist;
        public String coverArt;
        public int songCount;
        public int year;
        @JsonAdapter(GenresAdapter.class)
        public List<String> genres;
        @JsonAdapter(DiscTitlesAdapter.class)
        public List<String> discTitles;
        public List<Song> song;
    }

    /** Subsonic Child (a song). */
    public static class Song {
        /**
         * Year, track and disc number stay 0 when the server omits them;
         * MusicRepository.toEntities treats disc 0 as having no disc title.
         */
        public String id;
        public String title;
        public String artist;
        public String album;
        public String albumId;
        public String coverArt;
        public String genre;
        @JsonAdapter(GenresAdapter.class)
        public List<String> genres;
        public String suffix;
        public int duration;
        public int track;
        public int discNumber;
        public int year;
    }
}
