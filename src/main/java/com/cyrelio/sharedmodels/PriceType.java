/*
 * Distinguishes a price stated after tax from one stated before tax.
 */
package com.cyrelio.sharedmodels;

public enum PriceType {
    AFTER_TAX,
    BEFORE_TAX;
}
