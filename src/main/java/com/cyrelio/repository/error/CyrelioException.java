/*
 * Checked exception wrapping the Error entries of a CyrelioErrorResponseDTO; it has no message,
 * and getErrors returns the same list reference it was given.
 */
package com.cyrelio.repository.error;

import com.cyrelio.network.model.error.CyrelioErrorResponseDTO;

import java.util.List;

public final class CyrelioException extends Exception {
    private final List<CyrelioErrorResponseDTO.Error> errors;

    public CyrelioException(final List<CyrelioErrorResponseDTO.Error> errors) {
        super();

        this.errors = errors;
    }

    public final List<CyrelioErrorResponseDTO.Error> getErrors() {
        return this.errors;
    }
}
