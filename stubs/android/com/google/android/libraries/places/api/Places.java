// Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not available here: the served
// version drags in Jetpack Compose and needs a network API key. Only what the app calls: NetworkModule gets its client from
// createClient.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private Places() {
    }

    /** A client that answers from the small list of places it holds; no key and no network needed. */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
