/*
 * Checked car errors with no message text, each case a shared singleton behind a private
 * constructor, so a caller can identify which case occurred by comparing against its INSTANCE.
 */
package com.cyrelio.repository.car;

public abstract class CarException extends Exception {

    public CarException() {
        super((String) null);
    }

    public static final class ImageDataMissingException extends CarException {
        public static final ImageDataMissingException INSTANCE = new ImageDataMissingException();

        private ImageDataMissingException() {
        }
    }

    public static final class RegistrationNotCompleted extends CarException {
        public static final RegistrationNotCompleted INSTANCE = new RegistrationNotCompleted();

        private RegistrationNotCompleted() {
        }
    }
}
