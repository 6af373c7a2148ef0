package com.cyrelio.repository.keycard

import com.cyrelio.network.model.card.ValidateCardRequestDTO
import com.cyrelio.network.retrofit.api.CardApi
import com.cyrelio.repository.error.asCyrelioException
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import errors.toNetworkException
import language.LanguageManager

/**
 * Repository for fetching card types and validating cards.
 */
class CardRepository(
  val cardApi: CardApi,
  val languageManager: LanguageManager,
) {

  suspend fun getCardTypeId(): String {
    return try {
      cardApi.getCardTypeId()
    } catch (e: Exception) {
      // No card-specific mapping here, so only the network fallback applies.
      throw translateException(e)
    }
  }

  suspend fun getCardTypes(organization: Organization, subscriptionTypeId: String): List<CardType> {
    val dto =
        cardApi.getCardTypes(
                organisationId = organization.id,
                subscriptionTypeId = subscriptionTypeId,
                culture = languageManager.getLanguage().code,
                clientId = "app_android_v1"
            )
            .map { type ->
              CardType(
                  type.cardTypeId,
                  Card.Type.values().find { it.cardTypeFunctionalKey == type.cardTypeFunctionalKey }
                      ?: Card.Type.UNKNOWN,
                  type.cardTypeEasyName,
                  type.cardPrice,
              )
            }
    return dto
  }

  suspend fun validateOvCard(organization: Organization, type: CardType, cardNumber: String) {
    val dto =
      ValidateCardRequestDTO(
        organisationId = organization.id,
        card =
        ValidateCardRequestDTO.Card(
          cardTypeId = type.cardId,
          cardNumber = cardNumber,
        ),
      )
    try {
      cardApi.validateCard(dto)
    } catch (e: Exception) {
      // Only the codes "Invalid" and "AlreadyInUse" become a CardException. Other codes fall back
      // to the default translation.
      throw translateException(e) { errorCode ->
        when (errorCode) {
          "Invalid" -> CardException.InvalidCardException
          "AlreadyInUse" -> CardException.CardAlreadyInUseException
          else -> null
        }
      }
    }
  }

  // Maps an error code to a card specific exception first, then falls back to a network exception.
  fun translateException(
      e: Exception,
      specificExceptionFor: (String) -> CardException? = { null },
  ): Exception {
    // Order matters: a card-specific match wins, then the network exception, else the original is
    // rethrown unchanged. The first error code the mapper recognises wins; without error codes the
    // mapper is never called.
    return e.asCyrelioException?.errors?.mapNotNull { specificExceptionFor(it.code) }?.firstOrNull()
        ?: e.toNetworkException()
        ?: e
  }
}
