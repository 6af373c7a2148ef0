package com.cyrelio.repository.user

/**
 * Every subtype below is a shared singleton, so no case carries extra data. The message is null;
 * handlers must distinguish cases by subtype.
 */
sealed class UserException : Exception(null as String?) {

    /**
     * Thrown as the one instance each time, its stack trace points at the class initialiser, not
     * at the throw site.
     */
    object WrongCurrentPinCodeException : UserException()

    /**
     * Block, add and replace are separate types, so a handler can tell which card operation
     * failed.
     */
    object BlockCardException : UserException()

    object AddCardException : UserException()

    object ReplaceCardException : UserException()

    object NoDocumentDataException : UserException()

    object VoucherAlreadyClaimedException : UserException()

    object MaxDriversException : UserException()

    object ChangePhoneNumberMailStillValidException : UserException()

    object WrongPhoneNumberException : UserException()

    object PhoneVerificationException : UserException()

    // The refusals of a card suspension, one per server message.
    object MiniTravelerNotFound : UserException()

    object NoEDriver : UserException()

    object Minor : UserException()

    object TryAgainLater : UserException()

    object Manager : UserException()

    object AccountBlocked : UserException()
}
