package com.cyrelio.repository.registration;

public abstract class RegistrationException extends Exception {

    public RegistrationException() {
        // Null message by the cast to String; handlers must branch on subtype.
        super((String) null);
    }

    public static final class AddressNotFoundException extends RegistrationException {
        /**
         * All three subtypes are shared singletons; each throw reuses one stack trace captured
         * when the class first loads.
         */
        public static final AddressNotFoundException INSTANCE = new AddressNotFoundException();

        private AddressNotFoundException() {
        }
    }

    public static final class IxsafenCheckAlreadySuccessfullyCompletedException extends RegistrationException {
        public static final IxsafenCheckAlreadySuccessfullyCompletedException INSTANCE = new IxsafenCheckAlreadySuccessfullyCompletedException();

        private IxsafenCheckAlreadySuccessfullyCompletedException() {
        }
    }

    public static final class KVKNumberDoesNotExist extends RegistrationException {
        public static final KVKNumberDoesNotExist INSTANCE = new KVKNumberDoesNotExist();

        private KVKNumberDoesNotExist() {
        }
    }
}
