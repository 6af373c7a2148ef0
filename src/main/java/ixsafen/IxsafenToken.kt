package ixsafen

/** The token that starts a session of the identity-verification SDK. */
data class IxsafenToken(val sdkToken: String)
