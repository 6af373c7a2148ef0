package com.cyrelio.network.model.graphql.fragment.selections;

import android.support.v4.media.b_2;

import com.apollographql.apollo3.api.j_2;
import com.apollographql.apollo3.api.l_2;
import com.instabug.library.logging.d_2;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Single shared address field list. UpdateAddressMutationSelections embeds it through getRoot, so
 * edits here change that mutation too.
 */
public final class AddressFieldsSelections {
    public static final AddressFieldsSelections INSTANCE;
    private static final List<b_2> root;

    static {
        AddressFieldsSelections instance = new AddressFieldsSelections();
        INSTANCE = instance;
        // Names are unchecked strings, so spelling and case must stay exact.
        root = d_2.t(new j_2[]{new j_2("street", l_2.a, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("houseNumber", l_2.b, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("houseNumberAddition", l_2.a, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("postalCode", l_2.a, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("city", l_2.a, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE)});
    }

    public final List<b_2> getRoot() {
        return root;
    }

    private AddressFieldsSelections() {
    }
}
