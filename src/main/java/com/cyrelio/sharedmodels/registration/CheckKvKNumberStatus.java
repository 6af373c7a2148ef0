/*
 * Enumerates two check outcomes, each paired with the string that getStatus returns; the nested
 * Companion has no members.
 */
package com.cyrelio.sharedmodels.registration;

public enum CheckKvKNumberStatus {
    SUCCESS("Success"),
    SERVICE_UNAVAILABLE("ServiceUnavailable");

    private final String status;

    public static final CheckKvKNumberStatus.Companion Companion = new CheckKvKNumberStatus.Companion();

    private CheckKvKNumberStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }

    public static final class Companion {

    }
}
