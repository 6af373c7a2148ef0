package com.cyrelio.repository.keycard

import com.cyrelio.network.model.card.ValidateCardRequestDTO
import com.cyrelio.network.retrofit.api.CardApi
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.instabug.crash.settings.errorCode
import language.LanguageManager
import network.asNetworkException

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

  suspend fun getCardTypes(organization: Organization, countryCode: String): List<CardType> {
    val dto =
        cardApi.getCardTypes(
                organizationId = organization.id,
                countryCode = countryCode,
                language = languageManager.getLanguage().code,
                apiKey = "app_android_v1"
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
        organizationId = organization.id,
        card =
        ValidateCardRequestDTO.Card(
          cardId = type.cardId,
          code = cardNumber,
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
    // rethrown unchanged. Without an errorCode the mapper is never called.
    return e.errorCode?.let { specificExceptionFor(it) }
        ?: e.asNetworkException
        ?: e
  }
}
