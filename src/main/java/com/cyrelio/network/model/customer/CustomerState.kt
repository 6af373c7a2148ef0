/*
 * Account states of a customer; Gson matches each JSON string to its constant, e.g. "BlackListed"
 * becomes BLACKLISTED.
 */
package com.cyrelio.network.model.customer

import com.google.gson.annotations.SerializedName

enum class CustomerState {
    @SerializedName("Active")
    ACTIVE,

    @SerializedName("Inactive")
    INACTIVE,

    @SerializedName("RegistrationIncomplete")
    REGISTRATION_INCOMPLETE,

    @SerializedName("Cancelled")
    CANCELLED,

    @SerializedName("Deleted")
    DELETED,

    @SerializedName("BlackListed")
    BLACKLISTED
}
