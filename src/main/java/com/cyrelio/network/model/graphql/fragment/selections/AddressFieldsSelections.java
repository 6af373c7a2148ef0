/*
 * Holds the Apollo selection set for the Address fragment: five scalar fields, street,
 * houseNumber, houseNumberAddition, postalCode and city. The set is built once when the class is
 * initialized and is shared through the single INSTANCE, which UpdateAddressMutationSelections
 * reads to fill its fragment.
 */
package com.cyrelio.network.model.graphql.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.instabug.library.logging.d_2;

import java.util.List;

public final class AddressFieldsSelections {
    public static final AddressFieldsSelections INSTANCE;
    private static final List<CompiledSelection> root;

    static {
        AddressFieldsSelections instance = new AddressFieldsSelections();
        INSTANCE = instance;
        // None of the five fields is wrapped in CompiledNotNullType, so each may come back null.
        // houseNumber is the only Int; the rest are Strings.
        root = d_2.t(new CompiledField[]{new CompiledField.Builder("street", CompiledGraphQL.CompiledStringType).build(), new CompiledField.Builder("houseNumber", CompiledGraphQL.CompiledIntType).build(), new CompiledField.Builder("houseNumberAddition", CompiledGraphQL.CompiledStringType).build(), new CompiledField.Builder("postalCode", CompiledGraphQL.CompiledStringType).build(), new CompiledField.Builder("city", CompiledGraphQL.CompiledStringType).build()});
    }

    public final List<CompiledSelection> getRoot() {
        return root;
    }

    private AddressFieldsSelections() {
    }
}
