// Stand-in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar), which is not available here: it is
// published on JitPack only, not on the Maven registry. The in-memory cookie store of PersistentCookieJar: one cookie
// per identity (name, domain, path, secure, host-only); a newer cookie replaces the one with the same identity.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public final class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(identity(cookie), cookie);
        }
    }

    /** Iterates over the cached cookies; remove() drops the current one. */
    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }

    /** The identity of a cookie; also SharedPrefsCookiePersistor's key for it. */
    public static String identity(Cookie cookie) {
        return (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path() + "|" + cookie.name()
                + (cookie.hostOnly() ? "|host-only" : "");
    }
}
