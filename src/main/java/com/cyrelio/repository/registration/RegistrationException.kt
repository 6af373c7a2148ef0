package com.cyrelio.repository.registration

// Null message; handlers must branch on subtype.
abstract class RegistrationException : Exception(null as String?) {

    /**
     * All three subtypes are shared singletons; each throw reuses one stack trace captured when
     * the object is first used.
     */
    object AddressNotFoundException : RegistrationException()

    object IxsafenCheckAlreadySuccessfullyCompletedException : RegistrationException()

    object KVKNumberDoesNotExist : RegistrationException()
}
