// Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not available here: the served
// version drags in Jetpack Compose and needs a network API key. A token that groups the lookups of one search
// session (NetworkModule, SearchViewModel); here it only carries a random id.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {

    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return id;
    }
}
