/*
 * Declares an abstract checked exception with two singleton subtypes: each private constructor
 * leaves the static INSTANCE as the only object, which callers throw and test for.
 */
package com.cyrelio.sharedmodels;

public abstract class CyrelioException extends Exception {

    public final static class NoAvailableCardsException extends CyrelioException {
        /**
         * Created once when the class is initialised, so its stack trace records that moment, not
         * each later throw.
         */
        public static final NoAvailableCardsException INSTANCE = new NoAvailableCardsException();

        private NoAvailableCardsException() {
        }
    }

    public final static class UsernameAlreadyExistsException extends CyrelioException {
        public static final UsernameAlreadyExistsException INSTANCE = new UsernameAlreadyExistsException();

        private UsernameAlreadyExistsException() {
        }
    }

}
