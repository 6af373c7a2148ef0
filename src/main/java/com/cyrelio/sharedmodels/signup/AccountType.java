/*
 * Enumerates three account kinds: PRIVATE, FREELANCER and BUSINESS.
 */
package com.cyrelio.sharedmodels.signup;

public enum AccountType {
    PRIVATE,
    FREELANCER,
    BUSINESS,
}
