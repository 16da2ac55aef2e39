package com.ixmelia.limusic.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The app backend's address (notifications, update manifest, changelog). The given addresses are
 * the defaults; the setting {@link #KEY_BASE_URL} in {@link #PREFS} (or, when that is unset, the
 * system property {@link #PROPERTY_BASE_URL}, e.g. -Dlimusic.backend=http://127.0.0.1:8787 for a
 * run on this machine) replaces their scheme, host and port and keeps path and query.
 */
public final class BackendConfig {
    public static final String PREFS = "backend_prefs";
    public static final String KEY_BASE_URL = "backend_base_url";
    public static final String PROPERTY_BASE_URL = "limusic.backend";

    private BackendConfig() {}

    public static String resolve(Context context, String defaultUrl) {
        String base = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null);
        if (TextUtils.isEmpty(base)) {
            base = System.getProperty(PROPERTY_BASE_URL);
        }
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(defaultUrl)) {
            return defaultUrl;
        }
        Uri given = Uri.parse(defaultUrl);
        Uri target = Uri.parse(base);
        return given.buildUpon().scheme(target.getScheme()).encodedAuthority(target.getEncodedAuthority())
                .build().toString();
    }
}
