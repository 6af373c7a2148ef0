// Stand-in for the Ixsafen identity-verification SDK (see Ixsafen): what the user captured, here
// the names of the steps that were done.
package com.ixsafen.android.sdk.capture.upload

class Captures(val steps: List<String>)
