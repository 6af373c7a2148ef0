package com.cyrelio.network.model.graphql.selections;

import android.support.v4.media.b_2;

import com.apollographql.apollo3.api.i_2;
import com.apollographql.apollo3.api.j_2;
import com.apollographql.apollo3.api.l_2;
import com.cyrelio.network.model.graphql.type.CheckChamberOfCommerceNumberResult;
import com.cyrelio.network.model.graphql.type.CheckChamberOfCommerceNumberStatus;
import com.instabug.library.logging.d_2;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Selects name and status from checkChamberOfCommerceNumber, the only field here, which takes
 * "number" and "partialSaveId".
 */
public final class CheckChamberOfCommerceNumberMutationSelections {
    public static final CheckChamberOfCommerceNumberMutationSelections INSTANCE;
    private static final List<b_2> root;
    private static final List<b_2> checkChamberOfCommerceNumber;

    static {
        CheckChamberOfCommerceNumberMutationSelections instance = new CheckChamberOfCommerceNumberMutationSelections();
        INSTANCE = instance;
        checkChamberOfCommerceNumber = d_2.t(new j_2[]{new j_2("name", l_2.a, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("status", l_2.a(CheckChamberOfCommerceNumberStatus.Companion.getType()), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE)});
        // Arguments are listed in the order number, partialSaveId. Each name appears twice, as the
        // key and as the value string, and both must change together.
        root = d_2.s(new j_2("checkChamberOfCommerceNumber", l_2.a(CheckChamberOfCommerceNumberResult.Companion.getType()), EmptyList.INSTANCE, d_2.t(new i_2[]{new i_2("number", new androidx.appcompat.app.l_2("number")), new i_2("partialSaveId", new androidx.appcompat.app.l_2("partialSaveId"))}), checkChamberOfCommerceNumber));
    }

    public final List<b_2> getRoot() {
        return root;
    }

    private CheckChamberOfCommerceNumberMutationSelections() {
    }
}
