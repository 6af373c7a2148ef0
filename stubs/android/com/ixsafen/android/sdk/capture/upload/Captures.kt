// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// What the user captured; the stand-in captures nothing.
package com.ixsafen.android.sdk.capture.upload

class Captures
