// Stand-in for the Ixsafen identity-verification SDK (see Ixsafen): what the user captured; the
// stand-in captures nothing.
package com.ixsafen.android.sdk.capture.upload

class Captures
