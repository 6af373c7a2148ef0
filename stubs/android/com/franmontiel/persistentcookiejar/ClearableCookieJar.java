// Stand-in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar), which is not available here: it is
// published on JitPack only, not on the Maven registry. Only what the app calls: the OkHttp cookie jar type that
// NetworkModule and ServiceGenerator use.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
}
