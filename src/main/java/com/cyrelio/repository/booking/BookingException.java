/*
 * Groups checked booking failures that carry no message text. MissingTankPinCode,
 * RegistrationNotCompleted and SubscriptionInfoMissingException are payload-free singletons
 * reached through INSTANCE. The nested BookingError types each carry an error code string, so
 * callers tell failures apart by type and can read the code of the coded ones through
 * getErrorCode.
 */
package com.cyrelio.repository.booking;

public abstract class BookingException extends Exception {

    public BookingException() {
        // The cast is needed because a bare null would match both Exception(String) and
        // Exception(Throwable); it leaves getMessage() null for every subclass.
        super((String) null);
    }

    public static final class MissingTankPinCode extends BookingException {
        /**
         * The private constructor makes this the only instance, so every throw reuses one object
         * whose stack trace was captured when the class was first initialised, not at the throw
         * site.
         */
        public static final MissingTankPinCode INSTANCE = new MissingTankPinCode();

        private MissingTankPinCode() {
        }
    }

    public static final class RegistrationNotCompleted extends BookingException {
        public static final RegistrationNotCompleted INSTANCE = new RegistrationNotCompleted();

        private RegistrationNotCompleted() {
        }
    }

    public static final class SubscriptionInfoMissingException extends BookingException {
        public static final SubscriptionInfoMissingException INSTANCE = new SubscriptionInfoMissingException();

        private SubscriptionInfoMissingException() {
        }
    }

    /**
     * Abstract base for coded failures; the eight nested final classes add nothing but their type,
     * so handlers match on the class and read the shared code.
     */
    public static abstract class BookingError extends BookingException {
        private final String errorCode;

        /**
         * The code is stored unchanged, null included, and getErrorCode hands back that same
         * value.
         */
        public BookingError(final String errorCode) {
            this.errorCode = errorCode;
        }

        public final String getErrorCode() {
            return this.errorCode;
        }

        public static final class UnavailableTimeSlotException extends BookingError {
            public UnavailableTimeSlotException(final String errorCode) {
                super(errorCode);
            }

        }

        public static final class LocationNotAvailableException extends BookingError {
            public LocationNotAvailableException(final String errorCode) {
                super(errorCode);
            }
        }

        public static final class CarUnavailableException extends BookingError {
            public CarUnavailableException(final String errorCode) {
                super(errorCode);
            }
        }

        public static final class CarUnavailableLocationException extends BookingError {
            public CarUnavailableLocationException(final String errorCode) {
                super(errorCode);
            }
        }

        public static final class InvalidTimesException extends BookingError {
            public InvalidTimesException(final String errorCode) {
                super(errorCode);
            }
        }

        public static final class QuotaExceedException extends BookingError {
            public QuotaExceedException(final String errorCode) {
                super(errorCode);
            }
        }

        public static final class NotAllowedException extends BookingError {
            public NotAllowedException(final String errorCode) {
                super(errorCode);
            }
        }

        public static final class ChangeStartAfterBeginException extends BookingError {
            public ChangeStartAfterBeginException(final String errorCode) {
                super(errorCode);
            }
        }
    }
}
