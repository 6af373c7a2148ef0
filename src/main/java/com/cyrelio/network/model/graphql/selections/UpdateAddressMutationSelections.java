package com.cyrelio.network.model.graphql.selections;

import android.support.v4.media.b_2;

import com.apollographql.apollo3.api.i_2;
import com.apollographql.apollo3.api.j_2;
import com.apollographql.apollo3.api.k_2;
import com.apollographql.apollo3.api.l_2;
import com.cyrelio.network.model.graphql.fragment.selections.AddressFieldsSelections;
import com.cyrelio.network.model.graphql.type.Address;
import com.cyrelio.network.model.graphql.type.UpdateAddressResult;
import com.instabug.library.logging.d_2;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.a0_2;

/**
 * The address subtree reuses AddressFieldsSelections' list instead of repeating its fields.
 * Reading its INSTANCE in this initializer runs that class's initializer first.
 */
public final class UpdateAddressMutationSelections {
    public static final UpdateAddressMutationSelections INSTANCE;
    private static final List<b_2> root;
    private static final List<b_2> address;
    private static final List<b_2> updateAddress;

    static {
        UpdateAddressMutationSelections instance = new UpdateAddressMutationSelections();
        INSTANCE = instance;
        // "__typename" is listed ahead of the "Address" entry. The name "Address" appears twice,
        // once alone and once in the one-element list.
        address = d_2.t(new b_2[]{
            new j_2(
                "__typename",
                l_2.a(l_2.a),
                EmptyList.INSTANCE,
                EmptyList.INSTANCE,
                EmptyList.INSTANCE),
            new k_2(
                "Address",
                d_2.s("Address"),
                EmptyList.INSTANCE,
                AddressFieldsSelections.INSTANCE.getRoot())
        });
        updateAddress = d_2.s(new j_2("address", Address.Companion.getType(), EmptyList.INSTANCE, EmptyList.INSTANCE, address));
        // The single "input" argument nests two keys, "type" and "address", each paired with a
        // value string of the same name.
        root = d_2.s(new j_2("updateAddress", UpdateAddressResult.Companion.getType(), EmptyList.INSTANCE, d_2.s(new i_2("input", a0_2.w(new Pair[]{new Pair<>("type", new androidx.appcompat.app.l_2("type")), new Pair<>("address", new androidx.appcompat.app.l_2("address"))}))), updateAddress));
    }

    public final List<b_2> getRoot() {
        return root;
    }

    private UpdateAddressMutationSelections() {
    }
}
