/*
 * Pairs an outcome from the nested Status enum with an optional error message. It is a plain value
 * holder and is not Parcelable. equals compares status by identity, which enum constants allow,
 * and hashCode counts a null message as 0.
 */
package com.cyrelio.sharedmodels.registration;

import app.util5.AppUtils;

public final class EMandateStatus {
    /**
     * status can be reassigned, but errorMessage is final.
     */
    public EMandateStatus.Status status;
    public final String errorMessage;

    public EMandateStatus(EMandateStatus.Status status, String errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "EMandateStatus(status=" + this.status + ", errorMessage=" + this.errorMessage + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EMandateStatus)) {
            return false;
        } else {
            EMandateStatus mandateStatus = (EMandateStatus)other;
            if (this.status != mandateStatus.status) {
                return false;
            } else {
                return AppUtils.objectsEqual(this.errorMessage, mandateStatus.errorMessage);
            }
        }
    }

    @Override
    public int hashCode() {
        return this.status.hashCode() * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
    }

    public static enum Status {
        SUCCESS("Success"),
        OPEN("Open"),
        /**
         * ERROR carries the text "Failure", not its own name, so getValue and name() differ for
         * this constant.
         */
        ERROR("Failure");

        private final String value;
        public static final EMandateStatus.Status.Companion Companion = new EMandateStatus.Status.Companion();

        private Status(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public static final class Companion {

        }
    }
}
