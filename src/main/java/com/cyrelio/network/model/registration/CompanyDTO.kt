/*
 * Company name and registration number, both required non-null strings.
 */
package com.cyrelio.network.model.registration

data class CompanyDTO (
    val name: String,
    val registrationNumber: String
)
