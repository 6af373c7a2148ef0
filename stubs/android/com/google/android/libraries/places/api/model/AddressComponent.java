// Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not available here: the served
// version drags in Jetpack Compose and needs a network API key. One part of a place's address, with its type
// names such as "locality" (CostCalculatorFragment).
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

public final class AddressComponent {

    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = Collections.unmodifiableList(types);
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }
}
