/*
 * Immutable pair of a transaction id and the URL for an e-mandate, both passed through non-null
 * checks in the constructor. Equality requires both fields to match.
 */
package app.payment.model;

import app.util5.AppUtils;

public final class EMandateUrl {
    public final String transactionId;
    public final String url;

    public EMandateUrl(String transactionId, String url) {
        AppUtils.checkParameterIsNotNull(transactionId, "transactionId");
        AppUtils.checkParameterIsNotNull(url, "url");
        this.transactionId = transactionId;
        this.url = url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EMandateUrl)) return false;
        EMandateUrl eMandateUrl = (EMandateUrl)other;
        if (!AppUtils.objectsEqual(this.transactionId, eMandateUrl.transactionId)) return false;
        if (!AppUtils.objectsEqual(this.url, eMandateUrl.url)) return false;
        return true;
    }

    public int hashCode() {
        // Reduces to idHash * 31 + urlHash, built from the same two fields that equals compares.
        return (0 * 31 + this.transactionId.hashCode()) * 31 + this.url.hashCode();
    }

    public String toString() {
        return "EMandateURL(transactionId=" + this.transactionId + ", url=" + this.url + ')';
    }
}
