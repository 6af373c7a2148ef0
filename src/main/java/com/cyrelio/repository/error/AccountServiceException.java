/*
 * Checked exception carrying one error string that also serves as its message, with value-based
 * equals and hashCode, so two instances holding the same error compare equal.
 */
package com.cyrelio.repository.error;

import java.util.Objects;

public final class AccountServiceException extends Exception {
    private final String error;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AccountServiceException(error=");
        builder.append(this.error);
        builder.append(')');
        return builder.toString();
    }

    public AccountServiceException(final String error) {
        super(error);
        this.error = error;
    }

    public final String getError() {
        return this.error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountServiceException)) {
            return false;
        }
        AccountServiceException other = (AccountServiceException) o;
        return Objects.equals(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        // A null error hashes to 0, which stays consistent with equals treating two null errors as
        // equal.
        return this.error == null ? 0 : this.error.hashCode();
    }
}
