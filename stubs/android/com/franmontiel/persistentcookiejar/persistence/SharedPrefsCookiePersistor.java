// Stand-in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar), which is not available here: it is
// published on JitPack only, not on the Maven registry. Keeps cookies in the SharedPreferences file
// "CookiePersistence", one entry per cookie identity, each cookie written as a small JSON object.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public final class SharedPrefsCookiePersistor {

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    /** Every stored cookie; an entry that cannot be read back is skipped. */
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object stored : preferences.getAll().values()) {
            if (!(stored instanceof String)) continue;
            try {
                cookies.add(decode((String) stored));
            } catch (JSONException | IllegalArgumentException | NullPointerException ignored) {
                // not a cookie this persistor wrote
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        if (cookies.isEmpty()) return;
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(SetCookieCache.identity(cookie), encode(cookie));
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        if (cookies.isEmpty()) return;
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.identity(cookie));
        }
        editor.apply();
    }

    /**
     * Each cookie is stored as a JSON object here. The library instead writes each cookie with
     * Java object serialization and stores the bytes as hex, so neither format can read the
     * other's entries; here, an entry the library wrote is simply skipped by loadAll.
     */
    private static String encode(Cookie cookie) {
        try {
            return new JSONObject()
                    .put("name", cookie.name())
                    .put("value", cookie.value())
                    .put("expiresAt", cookie.expiresAt())
                    .put("domain", cookie.domain())
                    .put("path", cookie.path())
                    .put("secure", cookie.secure())
                    .put("httpOnly", cookie.httpOnly())
                    .put("hostOnly", cookie.hostOnly())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cookie decode(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        Cookie.Builder builder = new Cookie.Builder()
                .name(o.getString("name"))
                .value(o.getString("value"))
                .expiresAt(o.getLong("expiresAt"))
                .path(o.getString("path"));
        String domain = o.getString("domain");
        if (o.getBoolean("hostOnly")) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        if (o.getBoolean("secure")) builder.secure();
        if (o.getBoolean("httpOnly")) builder.httpOnly();
        return builder.build();
    }
}
