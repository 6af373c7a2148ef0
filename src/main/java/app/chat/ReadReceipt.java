/*
 * Holds a read receipt (chat number, message id and read time) and converts it to and from a JSON
 * string. fromJson only overwrites fields whose keys are present, so missing keys keep their
 * earlier values. toJson always writes read_at and leaves out null string fields. equals compares
 * all three fields, while hashCode uses only the chat number, which stays consistent because equal
 * receipts share it.
 */
package app.chat;

import android.annotation.SuppressLint;

import storage.DatabaseManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReadReceipt implements DatabaseManager {
    public String chatNumber;
    public long readAt;
    public String messageId;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // Each key is optional; a JSON with none of them leaves the object unchanged rather than
        // resetting it.
        if (jsonObject.has("chat_number")) {
            this.chatNumber = jsonObject.getString("chat_number");
        }
        if (jsonObject.has("message_id")) {
            this.messageId = jsonObject.getString("message_id");
        }
        if (jsonObject.has("read_at")) {
            this.readAt = jsonObject.getLong("read_at");
        }
    }

    @Override
    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_PARAMETER_ANNOTATION")
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof ReadReceipt)) return false;
        ReadReceipt receipt = (ReadReceipt) obj;
        // String.valueOf maps a null field to the text "null", so two null fields compare equal
        // without an explicit null check.
        return String.valueOf(receipt.chatNumber).equals(String.valueOf(this.chatNumber))
                && String.valueOf(receipt.messageId).equals(String.valueOf(this.messageId))
                && receipt.readAt == this.readAt;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("read_at", this.readAt);
        if (this.chatNumber != null) {
            jsonObject.put("chat_number", this.chatNumber);
        }
        if (this.messageId != null) {
            jsonObject.put("message_id", this.messageId);
        }
        return jsonObject.toString();
    }

    @Override
    public int hashCode() {
        String str = this.chatNumber;
        if (str != null) {
            return str.hashCode();
        }
        // str is null on this path, so this hashes the text "null", matching how equals treats a
        // null chat number.
        return String.valueOf(str).hashCode();
    }
}
