// Stand-in for the Google Places SDK (see Place): one part of a place's address, its name and its kinds ("locality",
// "country", ...), as CostCalculatorFragment reads them.
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {

    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }
}
