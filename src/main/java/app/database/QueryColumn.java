/*
 * Pairs a column value with flags that decide whether toProjection passes it through unchanged or
 * encrypts it.
 */
package app.database;

import com.instabug.library.Feature;
import com.instabug.library.g0_2;

import java.util.List;

import app.encryption.Encryptor;

public final class QueryColumn {

	public final String name;
	public final boolean plain;
	public final boolean encryptionOn;

	public QueryColumn(String value, boolean plain) {
		this.name = value;
		this.plain = plain;
		// This is read once at construction, so later changes to the feature state don't affect
		// this column.
		this.encryptionOn = g0_2.k().a() == Feature.State.ENABLED;
	}

	// Values are encrypted unless marked plain or encryption is off
	public static String[] toProjection(List<QueryColumn> columns) {
		if (columns != null) {
			int size = columns.size();
			String[] output = new String[size];
			for (int i = 0; i < size; i++)
				if (columns.get(i) != null) {
					QueryColumn column = columns.get(i);
					// With encryption on, a plain "a" and a non-plain "b" give {"a",
					// Encryptor.encrypt("b", 2)}.
					output[i] = column.plain || !column.encryptionOn ? column.name : Encryptor.encrypt(column.name, 2);
				}
			return output;
		}
		return new String[]{};
	}
}
