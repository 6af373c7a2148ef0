/*
 * Builds the selection tree for the update-address mutation. updateAddress(input) returns a
 * nullable result whose nullable address field selects __typename plus the Address fragment. The
 * fragment's fields come from AddressFieldsSelections, so any change there changes what this
 * mutation fetches. The lists are assigned from inner to outer so that each builder receives a
 * list that is already built.
 */
package com.cyrelio.network.model.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.cyrelio.network.model.graphql.fragment.selections.AddressFieldsSelections;
import com.cyrelio.network.model.graphql.type.Address;
import com.cyrelio.network.model.graphql.type.UpdateAddressResult;
import com.instabug.library.logging.d_2;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class UpdateAddressMutationSelections {
    public static final UpdateAddressMutationSelections INSTANCE;
    private static final List<CompiledSelection> root;
    private static final List<CompiledSelection> address;
    private static final List<CompiledSelection> updateAddress;

    static {
        UpdateAddressMutationSelections instance = new UpdateAddressMutationSelections();
        INSTANCE = instance;
        // __typename is requested next to a fragment on type Address. Reading
        // AddressFieldsSelections.INSTANCE here runs that class's static initializer first, so its
        // root is already built when getRoot is called.
        address = d_2.t(new CompiledSelection[]{
            new CompiledField.Builder(
                "__typename",
                new CompiledNotNullType(CompiledGraphQL.CompiledStringType)).build(),
            new CompiledFragment.Builder(
                "Address",
                d_2.s("Address")).selections(AddressFieldsSelections.INSTANCE.getRoot()).build()
        });
        // address is nullable and takes no arguments.
        updateAddress = d_2.s(new CompiledField.Builder("address", Address.Companion.getType()).selections(address).build());
        // The input argument is an object value with keys type and address. Each key is bound to
        // the variable of the same name, rather than to one whole input variable.
        root = d_2.s(new CompiledField.Builder("updateAddress", UpdateAddressResult.Companion.getType()).arguments(d_2.s(new CompiledArgument.Builder("input", MapsKt.mapOf(new Pair[]{new Pair<>("type", new CompiledVariable("type")), new Pair<>("address", new CompiledVariable("address"))})).build())).selections(updateAddress).build());
    }

    public final List<CompiledSelection> getRoot() {
        return root;
    }

    private UpdateAddressMutationSelections() {
    }
}
