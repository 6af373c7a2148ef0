package com.cyrelio.repository.user

import android.content.Context
import model.Option
import model.SubscriptionCapabilities
import com.cyrelio.network.model.card.BlockCardRequestDTO
import com.cyrelio.network.model.user.ReplaceCardRequestDTO
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.UserApi
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.CardStatus
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.sharedmodels.user.InvitedDriver
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.sharedmodels.voucher.ClaimedVoucher
import storage.AuthCache
import storage.PreferenceMigrator
import subscriptionmapper.toSubscription
import vouchermapper.toClaimedVoucher

// This file is part 2 of 8 of the UserRepository class. It holds the lookups for
// questions, subscription capabilities, subscriptions and vouchers, and the card
// operations that block, replace and request a PIN for a card.
// Used here, declared in other parts:
//   val user: User
//   fun translateException(e: Exception, f: (String) -> UserException): Exception
class UserRepository(
    val context: Context,
    val userApi: UserApi,
    val graphQLApi: GraphQLApi,
    val preferenceMigrator: PreferenceMigrator,
    val authCache: AuthCache
) {

    var cachedUser: User? = null

    var invitedDriver: InvitedDriver? = null


    /**
     * These strings are sent to the API as the question type, so renaming them changes the
     * request.
     */
    enum class Question(val question: String) {
        SUBSCRIPTION_CANCELLATION_REASONS("subscription_cancellation"),
        UPLOADABLE_DOCUMENT_TYPES("uploadable_documentTypes")
    }

    suspend fun getQuestionByType(question: Question) = try {
        userApi.getQuestionByType(user.organization.id.toString(), user.preferredLanguage.code, question.question).map { dto ->
            Option(dto.id, dto.name)
        }
    } catch (e: Exception) {
        throw translateException(e, ::SpecificExceptionFor)
    }

    suspend fun getSubscriptionCapabilities() = try {
        // With no current subscription, the !! throws inside the try, so that failure is also
        // passed through translateException like an API error.
        val id = user.currentSubscription!!.id
        val subscriptionCapabilitiesDTO = userApi.getSubscriptionCapabilities(id)
        SubscriptionCapabilities(
            subscriptionCapabilitiesDTO.changeBuyOffAllowedBook,
            subscriptionCapabilitiesDTO.changeOwnRiskAllowedAccount
        )
    } catch (e: Exception) {
        throw translateException(e, ::SpecificExceptionFor)
    }

    suspend fun getSubscriptions() = try {
        userApi.getUserSubscriptions().resultList.map { dto -> dto.toSubscription() }
    } catch (e: Exception) {
        throw translateException(e, ::SpecificExceptionFor)
    }

    suspend fun getVouchers(): List<ClaimedVoucher> = try {
        // A null response or null edges gives an empty list rather than an error. Only this one
        // request is made, so no more vouchers are returned than it holds.
        graphQLApi.getVouchers("0", 1000)?.edges?.map { edge ->
            edge.node.toClaimedVoucher()
        } ?: emptyList()
    } catch (e: Exception) {
        throw translateException(e, ::SpecificExceptionFor)
    }

    suspend fun permanentlyBlockCard(card: Card) = try {
        userApi.blockCard(card.id, BlockCardRequestDTO(true))
    } catch (e: Exception) {
        throw translateException(e, ::PermanentlyBlockCard)
    }

    suspend fun replaceCard(card: Card, driver: Driver?, type: CardType, number: String?, comment: String, organisationId: String): CardStatus = try {
        // A number that is not all digits, or too large for a Long, throws NumberFormatException
        // here and is rethrown through translateException with ReplaceCard. A null number is sent
        // as null.
        val replaceCardRequestDTO = ReplaceCardRequestDTO(driverId = driver?.driverId, cardTypeId = type.cardId, number = number?.toLong(), comment = comment)
        // The !! fails before any request is sent when the user has no current subscription.
        val id = user.currentSubscription!!.id
        val replaceCardResponseDTO = userApi.replaceCard(organisationId, id, card.id, replaceCardRequestDTO)
        CardStatus.fromValue(replaceCardResponseDTO.status)
    } catch (e: Exception) {
        throw translateException(e, ::ReplaceCard)
    }

    suspend fun requestCardPinCode(card: Card) = try {
        userApi.requestCardPinCode(card.id)
    } catch (e: Exception) {
        throw translateException(e, ::SpecificExceptionFor)
    }

}
