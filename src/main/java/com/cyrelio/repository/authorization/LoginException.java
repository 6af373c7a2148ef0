package com.cyrelio.repository.authorization;

/**
 * Null message, so handlers tell cases apart by subtype, not getMessage().
 */
public abstract class LoginException extends Exception {

    public LoginException() {
        super((String) null);
    }

    /**
     * Not a singleton: each throw carries its own remaining-attempts count.
     */
    public static final class WrongUsernameOrPasswordException extends LoginException {
        private final int numberOfRemainingAttempts;

        public WrongUsernameOrPasswordException(int numberOfRemainingAttempts) {
            this.numberOfRemainingAttempts = numberOfRemainingAttempts;
        }

        public final int getNumberOfRemainingAttempts() {
            return numberOfRemainingAttempts;
        }
    }

    public static final class TooManyLoginAttemptsException extends LoginException {
        /**
         * One shared instance, so its stack trace shows class setup, not the throw.
         */
        public static final TooManyLoginAttemptsException INSTANCE = new TooManyLoginAttemptsException();

        private TooManyLoginAttemptsException() {
        }
    }
}
