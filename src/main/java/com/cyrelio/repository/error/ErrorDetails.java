/*
 * Holds an error identifier and its description as two public final fields set once by the
 * constructor.
 */
package com.cyrelio.repository.error;

public final class ErrorDetails {
    public final String error;
    public final String errorDescription;

    public ErrorDetails(final String error, final String errorDescription) {
        this.error = error;
        this.errorDescription = errorDescription;
    }

}
