package com.cyrelio.network.retrofit.api

import b2.a
import b2.b
import com.apollographql.apollo3.api.z
import com.cyrelio.network.model.graphql.AppReviewPromptQuery
import com.cyrelio.network.model.graphql.BookingAllowedOperationsQuery
import com.cyrelio.network.model.graphql.CarTemporaryLocationQuery
import com.cyrelio.network.model.graphql.CheckChamberOfCommerceNumberMutation
import com.cyrelio.network.model.graphql.EndBookingInfoQuery
import com.cyrelio.network.model.graphql.TranslationsQuery
import com.cyrelio.network.model.graphql.UpdateAddressMutation
import com.cyrelio.network.model.graphql.VouchersQuery
import com.cyrelio.network.model.graphql.fragment.AddressFields
import com.cyrelio.network.model.graphql.type.AddressInput
import com.cyrelio.network.model.graphql.type.AddressType
import com.cyrelio.network.model.graphql.type.TranslationSet
import com.cyrelio.network.model.graphql.type.TranslationsContextInput

/**
 * Every method returns null when c or any nested field in its chain is null, so callers cannot
 * tell an absent result from an absent field.
 */
class GraphQLApi(
    private val graphQLClient: b
) {
    suspend fun checkChamberOfCommerceNumber(
        chamberOfCommerceNumber: String,
        licenseNumber: String
    ): CheckChamberOfCommerceNumberMutation.CheckChamberOfCommerceNumber? {
        // Mutations are wrapped in a call bound to the client directly
        val response = a(
            graphQLClient,
            CheckChamberOfCommerceNumberMutation(
                chamberOfCommerceNumber = chamberOfCommerceNumber,
                licenseNumber = licenseNumber
            )
        ).a()

        return response.c?.checkChamberOfCommerceNumber
    }

    suspend fun getAppReviewPromptFeatures(): AppReviewPromptQuery.ReviewPrompt? {
        val result = graphQLClient.a(AppReviewPromptQuery()).a()
        return result.c?.features?.reviewPrompt
    }

    suspend fun getBookingAllowedOperations(
        bookingId: String,
        isSelfService: Boolean
    ): BookingAllowedOperationsQuery.AllowedOperations? {
        val result = graphQLClient.a(
            BookingAllowedOperationsQuery(
                bookingId = z.a.a(bookingId),
                isSelfServiceBis = z.a.a(isSelfService)
            )
        ).a()
        return result.c?.booking?.allowedOperations
    }

    suspend fun getCarTemporaryLocation(
        identifier: String
    ): CarTemporaryLocationQuery.TemporaryLocation? {
        val result = graphQLClient.a(
            CarTemporaryLocationQuery(
                carPlateText = z.a.a(identifier)
            )
        ).a()
        return result.c?.car?.temporaryLocation
    }

    suspend fun getEndBookingInfo(bookingId: String, isSelfService: Boolean): EndBookingInfoQuery.Booking? {
        val result = graphQLClient.a(
            EndBookingInfoQuery(
                bookingId = z.a.a(bookingId),
                isSelfServiceBis = z.a.a(isSelfService)
            )
        ).a()
        return result.c?.booking
    }

    suspend fun getTranslations(): List<TranslationsQuery.Translation>? {
        // The Mobile translation set is fixed here, so this method takes no arguments.
        val response = graphQLClient.a(
            TranslationsQuery(
                translationsContextInput = TranslationsContextInput(
                    applicationCode = TranslationSet.Mobile
                )
            )
        ).a()
        return response.c?.translations
    }

    suspend fun getVouchers(bookingLabelId: String, companyId: Int): VouchersQuery.Vouchers? {
        val result = graphQLClient.a(
            VouchersQuery(
                bookingLabelId = z.a.a(bookingLabelId),
                companyId = z.a.a(companyId)
            )
        ).a()
        return result.c?.vouchers
    }

    suspend fun updateAddress(
        type: AddressType,
        input: AddressInput
    ): AddressFields? {
        val response = a(
            graphQLClient,
            UpdateAddressMutation(
                addressType = z.a.a(type),
                address = input
            )
        ).a()
        // This is four nested safe calls, so a null at any level yields null.
        return response.c?.updateAddress?.address?.addressFields
    }
}
