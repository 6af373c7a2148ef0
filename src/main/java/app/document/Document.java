/*
 * Immutable value holding a document's type, MIME type, data, file name and description, where
 * only data is required to be non-null. Equality, hashing and the string form all use the five
 * fields in the same order, so two documents with equal fields are equal and share a hash code.
 */
package app.document;

import app.util5.AppUtils;

public final class Document {

    public final String documentType;
    public final String mimeType;
    public final String data;
    public final String fileName;
    public final String description;

    public Document(String documentType, String mimeType, String data, String fileName, String description) {
        // A null data argument is rejected here before any field is assigned; the other four
        // fields may be null.
        AppUtils.checkParameterIsNotNull(data, "data");
        this.documentType = documentType;
        this.mimeType = mimeType;
        this.data = data;
        this.fileName = fileName;
        this.description = description;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Document(documentType=").append(documentType).append(", mimeType=").append(mimeType).append(", data=").append(data).append(", fileName=").append(fileName).append(", description=").append(description).append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        String str = documentType;
        int i = 0;
        // Builds the usual 31-based hash: ((((h(type)*31 + h(mime))*31 + h(data))*31 +
        // h(fileName))*31 + h(description)), with 0 for each null field; if only description is
        // non-null, the result equals its own hashCode.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = mimeType;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = data;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = fileName;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = description;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Document) {
                Document document = (Document) obj;
                // Compares all five fields through a helper that accepts nulls, so two documents
                // are equal only when every field matches.
                if (AppUtils.objectsEqual(documentType, document.documentType) && AppUtils.objectsEqual(mimeType, document.mimeType) && AppUtils.objectsEqual(data, document.data) && AppUtils.objectsEqual(fileName, document.fileName) && AppUtils.objectsEqual(description, document.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
