/*
 * Checked, subclassable exception whose only constructor takes a message and an underlying cause
 * and passes both straight to Exception.
 */
package com.cyrelio.repository.registration;

public class EncrypterException extends Exception {

    private static final long serialVersionUID = 2699577096011945290L;

    public EncrypterException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
