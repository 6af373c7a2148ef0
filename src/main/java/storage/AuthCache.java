/*
 * Stores an access token, its expiry time and a refresh token in an encrypted preferences file,
 * and also keeps the access token in memory. Saving an access token first clears the old one, then
 * writes the token and an absolute expiry in milliseconds. Reads of the access token prefer the
 * stored value and fall back to the in-memory copy. The master key is built from the spec that
 * PreferenceMigrator also uses.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.util5.AppUtils;

public final class AuthCache {
   public String cachedAccessToken;
   public final EncryptedSharedPreferences preferences;

   public AuthCache(Context context) {
      try {
         AppUtils.checkParameterIsNotNull(context, "context");
         // Starts empty so that getAccessToken returns "" when nothing has been saved yet.
         this.cachedAccessToken = "";
         MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
         KeyGenParameterSpec masterKeySpec = PreferenceMigrator.masterKeySpec;
         masterKeyBuilder.setKeyGenParameterSpec(masterKeySpec);
         // Any failure while building the key or opening the file is rethrown unchanged by the
         // catch below, so construction either gives a usable store or throws.
         SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(context, "com.cyrelio.data.usecases.auth.cache", masterKeyBuilder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
         this.preferences = (EncryptedSharedPreferences)sharedPreferences;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void clearAccessToken() {
      String KEY_ACCESS_TOKEN = "authcacheimpl.access_token";
      Editor editor = this.preferences.edit();
      editor.remove(KEY_ACCESS_TOKEN);
      editor.apply();
      // The in-memory copy is reset as well, because getAccessToken falls back to it once the
      // stored key has been removed.
      this.cachedAccessToken = "";
   }

   /**
    * Ends the session's access token; the refresh token is left to the caller.
    */
   public final void clear() {
      this.clearAccessToken();
   }

   public final String getRefreshToken() {
      return this.preferences.getString("authcacheimpl.refresh_token", null);
   }

   /**
    * True once the stored expiry time has passed; a token saved without one never expires here.
    */
   public final boolean isAccessTokenExpired() {
      return System.currentTimeMillis() >= this.preferences.getLong("authcacheimpl.expires_at", Long.MAX_VALUE);
   }

   public final String getAccessToken() {
      String KEY_ACCESS_TOKEN = "authcacheimpl.access_token";

      // The in-memory value is used only when the key is absent, and a null result becomes "", so
      // callers never receive null.
      String accessToken = this.preferences.getString(KEY_ACCESS_TOKEN, this.cachedAccessToken);
      if (accessToken == null) {
         accessToken = "";
      }

      return accessToken;
   }

   public final void saveAccessToken(String accessToken, long expiresIn) {
      AppUtils.checkParameterIsNotNull(accessToken, "accessToken");
      this.clearAccessToken();
      Editor editor = this.preferences.edit();
      editor.putString("authcacheimpl.access_token", accessToken);
      // expiresIn is counted in seconds. With the clock at 1,000,000 ms and expiresIn 3600, the
      // stored expiry is 4,600,000 ms, which isAccessTokenExpired later compares with the current
      // time.
      editor.putLong("authcacheimpl.expires_at", System.currentTimeMillis() + expiresIn * 1000);
      editor.apply();
      this.cachedAccessToken = accessToken;
   }

   public final void saveRefreshToken(String refreshToken) {
      AppUtils.checkParameterIsNotNull(refreshToken, "refreshToken");
      Editor editor = this.preferences.edit();
      editor.putString("authcacheimpl.refresh_token", refreshToken);
      editor.apply();
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
