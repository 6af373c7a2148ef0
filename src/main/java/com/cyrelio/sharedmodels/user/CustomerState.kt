/*
 * Six states a customer can be in, declared in this order.
 */
package com.cyrelio.sharedmodels.user

enum class CustomerState {
    ACTIVE,
    INACTIVE,
    REGISTRATION_INCOMPLETE,
    CANCELLED,
    DELETED,
    BLACKLISTED;
}
