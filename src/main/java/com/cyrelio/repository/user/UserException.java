package com.cyrelio.repository.user;

/**
 * Every subtype below is a shared singleton with a private constructor, so no caller can build one
 * and no case carries extra data.
 */
public abstract class UserException extends Exception {

    public UserException() {
        // The cast selects Exception(String) over Exception(Throwable), so getMessage() returns
        // null; handlers must distinguish cases by subtype.
        super((String) null);
    }

    public static final class WrongCurrentPinCodeException extends UserException {
        /**
         * Thrown as INSTANCE each time, its stack trace points at the class initialiser, not at
         * the throw site.
         */
        public static final WrongCurrentPinCodeException INSTANCE = new WrongCurrentPinCodeException();

        private WrongCurrentPinCodeException() {
        }
    }

    /**
     * Block, add and replace are separate types, so a handler can tell which card operation
     * failed.
     */
    public static final class BlockCardException extends UserException {
        public static final BlockCardException INSTANCE = new BlockCardException();

        private BlockCardException() {
        }
    }

    public static final class AddCardException extends UserException {
        public static final AddCardException INSTANCE = new AddCardException();

        private AddCardException() {
        }
    }

    public static final class ReplaceCardException extends UserException {
        public static final ReplaceCardException INSTANCE = new ReplaceCardException();

        private ReplaceCardException() {
        }
    }

    public static final class NoDocumentDataException extends UserException {
        public static final NoDocumentDataException INSTANCE = new NoDocumentDataException();

        private NoDocumentDataException() {
        }
    }

    public static final class VoucherAlreadyClaimedException extends UserException {
        public static final VoucherAlreadyClaimedException INSTANCE = new VoucherAlreadyClaimedException();

        private VoucherAlreadyClaimedException() {
        }
    }

    public static final class MaxDriversException extends UserException {
        public static final MaxDriversException INSTANCE = new MaxDriversException();

        private MaxDriversException() {
        }
    }

    public static final class ChangePhoneNumberMailStillValidException extends UserException {
        public static final ChangePhoneNumberMailStillValidException INSTANCE = new ChangePhoneNumberMailStillValidException();

        private ChangePhoneNumberMailStillValidException() {
        }
    }

    public static final class WrongPhoneNumberException extends UserException {
        public static final WrongPhoneNumberException INSTANCE = new WrongPhoneNumberException();

        private WrongPhoneNumberException() {
        }
    }

    public static final class PhoneVerificationException extends UserException {
        public static final PhoneVerificationException INSTANCE = new PhoneVerificationException();

        private PhoneVerificationException() {
        }
    }
}
