/*
 * Checked exception whose message names the absent price component, e.g. "tax" gives "Missing tax
 * component in price calculation".
 */
package com.cyrelio.repository.booking;

public final class MissingPriceComponentException extends Exception {
    public MissingPriceComponentException(final String componentName) {
        super("Missing " + componentName + " component in price calculation");
    }
}
