// Stand-in for the Ixsafen identity-verification SDK, which is not available here: the real SDK
// captures documents and faces with the camera and uploads them to the vendor's server.
// The client the app's Koin module provides; the screens that start the capture flow with it are not built yet.
package com.ixsafen.android.sdk.capture

interface Ixsafen
