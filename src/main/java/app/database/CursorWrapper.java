/*
 * Wraps an existing Cursor and passes navigation, metadata and observer calls straight through to
 * it. getString and the numeric getters read the column as a string and decrypt it with the same
 * argument 2 that ContentValuesBuilder uses when encrypting. The numeric getters then parse the
 * decrypted text and fall back to zero when decryption gives null or the text does not parse, so a
 * caller cannot tell a stored zero from an unreadable value. getBlob, isNull and getType are not
 * decrypted and reflect the raw stored column.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import encryption.Encryptor;

// Delegating cursor whose typed getters decrypt the stored string values.
public final class CursorWrapper implements Cursor {
    /**
     * The wrapper keeps no state of its own, so close, requery and every move act directly on this
     * cursor.
     */
    public final Cursor delegate;

    public CursorWrapper(Cursor cursor) {
        this.delegate = cursor;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
        this.delegate.copyStringToBuffer(i, charArrayBuffer);
    }

    @Override
    public void deactivate() {
        this.delegate.deactivate();
    }

    @Override
    public byte[] getBlob(int i) {
        // Blobs are returned raw; only the string-based getters decrypt.
        return this.delegate.getBlob(i);
    }

    @Override
    public int getColumnCount() {
        return this.delegate.getColumnCount();
    }

    @Override
    public int getColumnIndex(String str) {
        return this.delegate.getColumnIndex(str);
    }

    @Override
    public int getColumnIndexOrThrow(String str) throws IllegalArgumentException {
        return this.delegate.getColumnIndexOrThrow(str);
    }

    @Override
    public String getColumnName(int i) {
        return this.delegate.getColumnName(i);
    }

    @Override
    public String[] getColumnNames() {
        return this.delegate.getColumnNames();
    }

    @Override
    public int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public double getDouble(int i) {
        // The column is always read as a string because values are written as strings; e.g.
        // decrypted text "3.5" gives 3.5, while "abc" throws and gives 0.0.
        String decrypted = Encryptor.decrypt(this.delegate.getString(i), 2);
        if (decrypted == null) {
            return 0.0d;
        }
        try {
            return Double.parseDouble(decrypted);
        } catch (NumberFormatException unused) {
            return 0.0d;
        }
    }

    @Override
    public Bundle getExtras() {
        return this.delegate.getExtras();
    }

    @Override
    public float getFloat(int i) {
        String decrypted = Encryptor.decrypt(this.delegate.getString(i), 2);
        if (decrypted == null) {
            return 0.0f;
        }
        try {
            // Float.parseFloat also accepts text such as "1e3", giving 1000.0; unparsable text
            // falls back to 0.0.
            return Float.parseFloat(decrypted);
        } catch (NumberFormatException unused) {
            return 0.0f;
        }
    }

    @Override
    public int getInt(int i) {
        // Integer.parseInt rejects decimals and values outside the int range; e.g. "3.0" or
        // "3000000000" both return 0.
        String decrypted = Encryptor.decrypt(this.delegate.getString(i), 2);
        if (decrypted == null) {
            return 0;
        }
        try {
            return Integer.parseInt(decrypted);
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    @Override
    public long getLong(int i) {
        String decrypted = Encryptor.decrypt(this.delegate.getString(i), 2);
        // result stays 0 and is only used as the fallback when parsing fails.
        long result = 0;
        if (decrypted == null) {
            return 0;
        }
        try {
            return Long.parseLong(decrypted);
        } catch (NumberFormatException unused) {
            return result;
        }
    }

    @Override
    public Uri getNotificationUri() {
        return this.delegate.getNotificationUri();
    }

    @Override
    public int getPosition() {
        return this.delegate.getPosition();
    }

    @Override
    public short getShort(int i) {
        // Short.parseShort rejects values outside -32768 to 32767; e.g. "40000" returns 0.
        String decrypted = Encryptor.decrypt(this.delegate.getString(i), 2);
        if (decrypted == null) {
            return 0;
        }
        try {
            return Short.parseShort(decrypted);
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    @Override
    @SuppressLint({"ERADICATE_RETURN_NOT_NULLABLE"})
    public String getString(int i) {
        // Returns whatever decrypt gives, which can be null, as the null checks in the numeric
        // getters show.
        return Encryptor.decrypt(this.delegate.getString(i), 2);
    }

    @Override
    public int getType(int i) {
        // Reports the type of the raw stored value, not of the decrypted text.
        return this.delegate.getType(i);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return this.delegate.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return this.delegate.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return this.delegate.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return this.delegate.isClosed();
    }

    @Override
    public boolean isFirst() {
        return this.delegate.isFirst();
    }

    @Override
    public boolean isLast() {
        return this.delegate.isLast();
    }

    @Override
    public boolean isNull(int i) {
        // Checks the raw column, so a value whose decryption gives null is still reported as not
        // null.
        return this.delegate.isNull(i);
    }

    @Override
    public boolean move(int i) {
        return this.delegate.move(i);
    }

    @Override
    public boolean moveToFirst() {
        return this.delegate.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return this.delegate.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return this.delegate.moveToNext();
    }

    @Override
    public boolean moveToPosition(int i) {
        return this.delegate.moveToPosition(i);
    }

    @Override
    public boolean moveToPrevious() {
        return this.delegate.moveToPrevious();
    }

    @Override
    public void registerContentObserver(ContentObserver contentObserver) {
        this.delegate.registerContentObserver(contentObserver);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.delegate.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public boolean requery() {
        return this.delegate.requery();
    }

    @Override
    public Bundle respond(Bundle bundle) {
        return this.delegate.respond(bundle);
    }

    @Override
    public void setExtras(Bundle bundle) {
        this.delegate.setExtras(bundle);
    }

    @Override
    public void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        this.delegate.setNotificationUri(contentResolver, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver contentObserver) {
        this.delegate.unregisterContentObserver(contentObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.delegate.unregisterDataSetObserver(dataSetObserver);
    }
}
