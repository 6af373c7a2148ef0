// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// An error of the capture flow.
package com.ixsafen.android.sdk.capture.errors

open class IxsafenException(message: String? = null) : Exception(message)
