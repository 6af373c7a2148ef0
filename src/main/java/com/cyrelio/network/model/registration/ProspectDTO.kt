/*
 * Gson-mapped data shapes for registration: a prospect payload that nests company, customer,
 * drivers and subscription, plus a registration result, a username check and a partial-save reply.
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName
import com.cyrelio.network.model.subscription.SignUpSubscriptionTypeDTO

/**
 * Gson maps organizationId to the JSON key "organisationId".
 */
data class ProspectDTO(
    val clientId: String,
    @SerializedName("organisationId")
    val organizationId: Int,
    val company: CompanyDTO?,
    val customer: CustomerDTO?,
    val drivers: List<RegistrationDriverDTO>?,
    val subscription: SignUpSubscriptionDTO?
)

data class SignUpSubscriptionDTO(
    val subscriptionType: SignUpSubscriptionTypeDTO
)

data class RegistrationResponseDTO(
    @SerializedName("completed")
    val completed: Boolean,
    @SerializedName("customerId")
    val customerId: Int
)

data class RegistrationDriverDTO(
    val card: CardDTO?,
    val license: LicenseDTO?,
    val person: CustomerDTO?
)

data class ValidateUsernameRequestDTO(
    @SerializedName("organisationId")
    val organizationId: Int,
    val username: String
)

/**
 * The JSON key is "Id" with a capital letter, and Gson matches keys case-sensitively.
 */
data class SaveCustomerPartialResponseDTO(
    @SerializedName("Id")
    val id: String
)
