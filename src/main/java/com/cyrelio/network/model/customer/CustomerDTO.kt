/*
 * Gson maps one customer JSON object onto this immutable data class, matching each PascalCase key
 * named in @SerializedName to a camelCase property, while the nested address and payment objects
 * go to their own DTO types.
 */
package com.cyrelio.network.model.customer

import com.google.gson.annotations.SerializedName

/**
 * Postal and visit addresses share the CustomerAddressDTO type, so both JSON objects need the same
 * shape. Only invoiceEmail is declared nullable; every other property has a non-null type.
 * registrationDate stays a raw String and is not parsed here. Because this is a data class,
 * equals, hashCode, copy and toString all cover every constructor property, including the contact
 * details.
 */
data class CustomerDTO(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("OrganisationId")
    val organisationId: Int,
    @SerializedName("BusinessUser")
    val businessUser: Boolean,
    @SerializedName("CompanyName")
    val companyName: String,
    @SerializedName("CopyChamberOfCommerce")
    val copyChamberOfCommerce: Boolean,
    @SerializedName("ChamberOfCommerceNumber")
    val chamberOfCommerceNumber: String,
    @SerializedName("Gender")
    val gender: String,
    @SerializedName("Initials")
    val initials: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("Prefix")
    val prefix: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("PlaceOfBirth")
    val placeOfBirth: String,
    @SerializedName("HomePhoneNumber")
    val homePhoneNumber: String,
    @SerializedName("WorkPhoneNumber")
    val workPhoneNumber: String,
    @SerializedName("MobilePhoneNumber")
    val mobilePhoneNumber: String,
    @SerializedName("AgreeToInfoMail")
    val agreeToInfoMail: Boolean,
    @SerializedName("Email")
    val email: String,
    @SerializedName("PostalAddress")
    val postalAddress: CustomerAddressDTO,
    @SerializedName("VisitAddress")
    val visitAddress: CustomerAddressDTO,
    @SerializedName("PaymentDetails")
    val paymentDetails: CustomerPaymentDetailsDTO,
    @SerializedName("RegistrationDate")
    val registrationDate: String,
    @SerializedName("BookingConfirmationEmailCopy")
    val bookingConfirmationEmailCopy: Boolean,
    @SerializedName("VatNumber")
    val vatNumber: String,
    @SerializedName("CustomerGuid")
    val customerGuid: String,
    @SerializedName("InvoiceType")
    val invoiceType: String,
    @SerializedName("InvoiceSchemaId")
    val invoiceSchemaId: String,
    @SerializedName("CountryId")
    val countryId: Int,
    @SerializedName("EmptyDriverSlotAvailable")
    val emptyDriverSlotAvailable: Int,
    @SerializedName("PaymentMethodId")
    val paymentMethodId: String,
    @SerializedName("InvoiceEmail")
    val invoiceEmail: String?
)
