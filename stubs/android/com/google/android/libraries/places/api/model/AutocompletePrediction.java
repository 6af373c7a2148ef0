// Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not available here: the served
// version drags in Jetpack Compose and needs a network API key. One suggestion for a typed query; SearchViewModel
// keeps the list of them, the screens that read them are not built yet.
package com.google.android.libraries.places.api.model;

public final class AutocompletePrediction {
}
