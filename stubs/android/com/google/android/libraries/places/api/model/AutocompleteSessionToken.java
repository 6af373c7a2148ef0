// Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not available here: the served
// version drags in Jetpack Compose and needs a network API key. A token that groups the lookups of one search
// session (NetworkModule, SearchViewModel); the stand-in's lookups need none.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {

    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
