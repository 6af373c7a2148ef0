/*
 * Wraps one injected ApolloClient and exposes one suspend call per generated GraphQL query or
 * mutation. Each method builds the operation from its arguments, awaits execute(), and returns
 * only a nested piece of the response data, so callers never see the ApolloResponse itself. The
 * client is the only shared state, and the shown methods need no particular call order.
 */
package com.cyrelio.network.retrofit.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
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
 * Every method returns null when data or any nested field in its chain is null, so callers cannot
 * tell an absent result from an absent field.
 */
class GraphQLApi(
    private val graphQLClient: ApolloClient
) {
    /**
     * Only response.data is read, so a response that carries GraphQL errors but no data comes back
     * as null like any other missing field.
     */
    suspend fun checkChamberOfCommerceNumber(
        chamberOfCommerceNumber: String,
        licenseNumber: String
    ): CheckChamberOfCommerceNumberMutation.CheckChamberOfCommerceNumber? {
        // licenseNumber is sent as the mutation's partialSaveId variable.
        val response = graphQLClient.mutation(
            CheckChamberOfCommerceNumberMutation(
                number = chamberOfCommerceNumber,
                partialSaveId = licenseNumber
            )
        ).execute()

        return response.data?.checkChamberOfCommerceNumber
    }

    /**
     * The query takes no variables; only the reviewPrompt part of the features data is returned.
     */
    suspend fun getAppReviewPromptFeatures(): AppReviewPromptQuery.ReviewPrompt? {
        val result = graphQLClient.query(AppReviewPromptQuery()).execute()
        return result.data?.features?.reviewPrompt
    }

    /**
     * Both variables are wrapped in Optional.present, so they are always sent explicitly rather
     * than left out of the request.
     */
    suspend fun getBookingAllowedOperations(
        bookingId: String,
        isSelfService: Boolean
    ): BookingAllowedOperationsQuery.AllowedOperations? {
        // isSelfService is sent as the includeCancelFee variable.
        val result = graphQLClient.query(
            BookingAllowedOperationsQuery(
                id = Optional.present(bookingId),
                includeCancelFee = Optional.present(isSelfService)
            )
        ).execute()
        return result.data?.booking?.allowedOperations
    }

    /**
     * The identifier is sent as the car id, and only that car's temporaryLocation is returned.
     */
    suspend fun getCarTemporaryLocation(
        identifier: String
    ): CarTemporaryLocationQuery.TemporaryLocation? {
        val result = graphQLClient.query(
            CarTemporaryLocationQuery(
                id = Optional.present(identifier)
            )
        ).execute()
        return result.data?.car?.temporaryLocation
    }

    /**
     * Unlike the other booking call, this returns the whole booking object rather than one of its
     * fields.
     */
    suspend fun getEndBookingInfo(bookingId: String, emulationEnabled: Boolean): EndBookingInfoQuery.Booking? {
        // emulationEnabled is sent as the includeCancelFee variable.
        val result = graphQLClient.query(
            EndBookingInfoQuery(
                id = Optional.present(bookingId),
                includeCancelFee = Optional.present(emulationEnabled)
            )
        ).execute()
        return result.data?.booking
    }

    /**
     * The translation set is fixed to Mobile, so callers cannot request any other set through this
     * method.
     */
    suspend fun getTranslations(): List<TranslationsQuery.Translation>? {
        val response = graphQLClient.query(
            TranslationsQuery(
                context = TranslationsContextInput(
                    set = TranslationSet.Mobile
                )
            )
        ).execute()
        return response.data?.translations
    }

    /**
     * The result is the vouchers object as a whole, not a flattened list of its entries.
     */
    suspend fun getVouchers(bookingLabelId: String, companyId: Int): VouchersQuery.Vouchers? {
        // bookingLabelId and companyId are sent as the after and first paging variables.
        val result = graphQLClient.query(
            VouchersQuery(
                after = Optional.present(bookingLabelId),
                first = Optional.present(companyId)
            )
        ).execute()
        return result.data?.vouchers
    }

    /**
     * Only type is wrapped in Optional.present; the address input is passed as is, and the result
     * is unwrapped down to the AddressFields fragment of the updated address.
     */
    suspend fun updateAddress(
        type: AddressType,
        input: AddressInput
    ): AddressFields? {
        val response = graphQLClient.mutation(
            UpdateAddressMutation(
                type = Optional.present(type),
                address = input
            )
        ).execute()
        return response.data?.updateAddress?.address?.addressFields
    }
}
