/*
 * Moves values out of the app's plain preferences file and into an encrypted preferences file when
 * constructed, then serves typed reads and writes against the encrypted file. The constructor
 * passes each stored entry whose key is not in skipMigrationKeys to putValue, then clears the
 * whole plain file. After that, a later construction finds nothing to copy unless the plain file
 * has been written again. The static block builds the master key spec that this class and
 * AuthCache both pass to MasterKey.Builder. Getters that return null tell an absent key apart from
 * a stored default such as 0 or false.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.cyrelio.sharedmodels.Organization;
import com.instabug.library.logging.d_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import app.util5.AppUtils;

/**
 * PreferenceMigrator is responsible for migrating data from Android Preferences saved in plain-text
 * into EncryptedSharedPreferences
 */
public final class PreferenceMigrator {
   public static volatile PreferenceMigrator instance;
   public static final Companion Companion = new Companion();
   public static final KeyGenParameterSpec masterKeySpec;
   public static final List<String> skipMigrationKeys;
   public static final List<String> preferenceKeys;
   /**
    * The name the view models use for preferenceKeys when they clear a user's data.
    */
   public static final List<String> keys;
   /**
    * Every setter and getter below works on this file. It is created in the constructor before the
    * migration runs, so the copied values land in it.
    */
   public final EncryptedSharedPreferences encryptedPreferences;

   public PreferenceMigrator(Context context) {
      try {
         String oldPrefFileName = context.getPackageName() + "_preferences";
         // The encrypted file has its own name, so the plain file can be read and then cleared
         // while the new one is being filled.
         String newPrefFileName = context.getPackageName() + "_preferences_encrypted";
         SharedPreferences oldPreferences = context.getSharedPreferences(oldPrefFileName, Context.MODE_PRIVATE);
         AppUtils.requireNotNullWithSuffix(oldPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
         MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
         masterKeyBuilder.setKeyGenParameterSpec(masterKeySpec);
         EncryptedSharedPreferences newPreferences = (EncryptedSharedPreferences) EncryptedSharedPreferences.create(context, newPrefFileName, masterKeyBuilder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
         this.encryptedPreferences = newPreferences;
         Map oldPrefsMap = oldPreferences.getAll();
         AppUtils.requireNotNullWithSuffix(oldPrefsMap, "oldPreferences.all");
         // When the plain file is empty, as it is after a completed migration, both the copy and
         // the clear are skipped.
         if (!oldPrefsMap.isEmpty()) {
            Iterator iterator = oldPreferences.getAll().entrySet().iterator();

            while (iterator.hasNext()) {
               Entry<String, Object> entry = (Entry) iterator.next();
               // Skipped keys are not copied, and the clear below also removes them from the plain
               // file, so afterwards their values are in neither file.
               if (!skipMigrationKeys.contains(entry.getKey())) {
                  String key = (String)entry.getKey();
                  Object value = entry.getValue();
                  AppUtils.requireNotNullWithSuffix(key, "key");
                  putValue(newPreferences, key, value);
               }
            }

            Editor editor = oldPreferences.edit();
            AppUtils.requireNotNullWithSuffix(editor, "editor");
            // This runs only after the loop, so each entry has already been handed to the
            // encrypted file before the plain one is wiped.
            editor.clear();
            editor.apply();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }


   /**
    * Picks the typed put from the value's runtime class and applies each write through its own
    * editor. A null value goes to putString, which SharedPreferences treats as removing the key. A
    * type with no branch, such as a Set of strings from getAll or a Double passed to setValue, is
    * logged and nothing is written.
    */
   public final void putValue(SharedPreferences preferences, String key, Object value) {
      AppUtils.checkParameterIsNotNull(preferences, "<this>");
      Editor editor;
      if (value == null ? true : value instanceof String) {
         editor = preferences.edit();
         AppUtils.requireNotNullWithSuffix(editor, "editor");
         editor.putString(key, (String)value);
      } else if (value instanceof Integer) {
         editor = preferences.edit();
         AppUtils.requireNotNullWithSuffix(editor, "editor");
         editor.putInt(key, ((Number)value).intValue());
      } else if (value instanceof Boolean) {
         editor = preferences.edit();
         AppUtils.requireNotNullWithSuffix(editor, "editor");
         editor.putBoolean(key, ((Boolean)value).booleanValue());
      } else if (value instanceof Float) {
         editor = preferences.edit();
         AppUtils.requireNotNullWithSuffix(editor, "editor");
         editor.putFloat(key, ((Number)value).floatValue());
      } else {
         if (!(value instanceof Long)) {
            Log.e("SharedPreferencesUtil: ", "Unsupported Type: " + value);
            return;
         }

         editor = preferences.edit();
         AppUtils.requireNotNullWithSuffix(editor, "editor");
         editor.putLong(key, ((Number)value).longValue());
      }

      editor.apply();
   }

   public final <T> void setValue(String key, T value) {
      // The value arrives boxed, so putInt reaches the Integer branch of putValue and setBoolean
      // reaches the Boolean branch.
      putValue(this.encryptedPreferences, key, value);
   }

   public final void putInt(String key, int value) {
      setValue(key, value);
   }

   public final void setBoolean(String key, boolean value) {
      setValue(key, value);
   }

   public final SharedPreferences getPreferences() {
      return this.encryptedPreferences;
   }

   public final Integer getIntOrNull(String key) {
      // contains is checked first because getInt returns its default 0 for a missing key. With the
      // key absent the result is null, and getActiveBookingId then turns that into 0.
      return (Integer)(this.encryptedPreferences.contains(key) ? this.encryptedPreferences.getInt(key, 0) : null);
   }

   public final int getActiveBookingId() {
      Integer bookingId = this.getIntOrNull("key_active_booking_id");
      return bookingId != null ? bookingId : 0;
   }

   public final void setActiveBookingId(int value) {
      this.setValue("key_active_booking_id", value);
   }

   public final Long getLongOrNull(String key) {
      // Uses the same contains check as getIntOrNull, so a missing key gives null rather than 0L.
      return (Long)(this.encryptedPreferences.contains(key) ? this.encryptedPreferences.getLong(key, 0L) : null);
   }

   public final Boolean getBooleanOrNull(String key) {
      return (Boolean)(this.encryptedPreferences.contains(key) ? this.encryptedPreferences.getBoolean(key, false) : null);
   }

   public final String getEtag() {
      return this.encryptedPreferences.getString("key_etag", null);
   }

   public final Organization getOrganization() {
      Organization.OrganizationCompanion organizationCompanion = Organization.Companion;
      Integer organizationId = this.getIntOrNull("key_organization");
      // When no organization is stored, the lookup uses id 100.
      int id = organizationId == null ? 100 : organizationId;
      return organizationCompanion.fromId(id);
   }

   static {
      // Builds a 256-bit key spec with GCM blocks and no padding. AuthCache reuses this same spec,
      // so both encrypted files are created with matching master key settings.
      KeyGenParameterSpec spec = (new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
      AppUtils.requireNotNullWithSuffix(spec, "Builder(\n            Mas\u2026256)\n            .build()");
      masterKeySpec = spec;
      // Entries under these keys are left out of the encrypted file during migration.
      skipMigrationKeys = d_2.t(new String[]{"key_first_run", "key_version_code_run", "key_tracking_consent", "key_push_notification_consent", "key_push_notification_enabled", "key_last_app_review_prompt"});
      preferenceKeys = d_2.t(new String[]{"registration_partial_save_id", "key_organization", "key_location_seen_counter", "key_etag", "key_active_booking_id", "key_booking_id_for_car_mileage", "key_car_mileage_in_kilometers"});
      // keys refers to the same list object as preferenceKeys, so both names read the same
      // entries.
      keys = preferenceKeys;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }


   public static final class Companion {

   }
}
