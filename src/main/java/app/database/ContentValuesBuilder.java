/*
 * Builds Android ContentValues for a database write from typed inputs. Each put stores into a map
 * either the encrypted text or the plain value as a string. toContentValues then copies only the
 * non-null entries, all as strings.
 */
package app.database;

import android.content.ContentValues;

import com.instabug.library.Feature;
import com.instabug.library.g0_2;

import encryption.Encryptor;

import java.util.HashMap;
import java.util.Map;

// Collects column values, encrypting them when encryption is enabled and not skipped for the column.
public final class ContentValuesBuilder {
    public final HashMap<String, Object> valuesMap = new HashMap<>();
    /**
     * Read once when the builder is constructed, so a later change of the feature state does not
     * affect an existing builder.
     */
    public final boolean encryptionEnabled = g0_2.k().a() == Feature.State.ENABLED;

    public void putInt(String key, Integer value, boolean skipEncryption) {
        if (!skipEncryption) {
            if (encryptionEnabled) {
                // A null Integer goes through String.valueOf as the text "null", so on this path
                // null is encrypted rather than kept as null.
                this.valuesMap.put(key, Encryptor.encrypt(String.valueOf(value), 2));
                return;
            }
        }
        HashMap<String, Object> hashMap = this.valuesMap;
        // The plain path keeps null as a real null, so toContentValues leaves this column out of
        // the write.
        if (value != null) {
            hashMap.put(key, String.valueOf(value));
        } else {
            hashMap.put(key, null);
        }
    }

    public void putLong(String key, Long value, boolean skipEncryption) {
        if (!skipEncryption) {
            if (encryptionEnabled) {
                this.valuesMap.put(key, Encryptor.encrypt(String.valueOf(value), 2));
                return;
            }
        }
        HashMap<String, Object> hashMap = this.valuesMap;
        if (value != null) {
            hashMap.put(key, String.valueOf(value));
        } else {
            hashMap.put(key, null);
        }
    }

    /**
     * Unlike the numeric puts, the value is passed to encrypt as is, with no String.valueOf
     * conversion.
     */
    public void putString(String key, String value, boolean skipEncryption) {
        if (!skipEncryption) {
            if (encryptionEnabled) {
                this.valuesMap.put(key, Encryptor.encrypt(value, 2));
                return;
            }
        }
        this.valuesMap.put(key, value);
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, Object> next : this.valuesMap.entrySet()) {
            // Null entries are skipped, not written as SQL NULL, so the column is simply absent
            // from the resulting ContentValues.
            if (next.getValue() != null) {
                contentValues.put(next.getKey(), String.valueOf(next.getValue()));
            }
        }
        return contentValues;
    }
}
