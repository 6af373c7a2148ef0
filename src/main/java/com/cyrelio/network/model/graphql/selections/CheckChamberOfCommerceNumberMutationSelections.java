/*
 * Defines what the chamber of commerce number check mutation returns: one non-null
 * checkChamberOfCommerceNumber result carrying a nullable name and a non-null status of type
 * CheckChamberOfCommerceNumberStatus. The result list is built before root, which nests it. Both
 * lists are static finals, reachable only through getRoot on INSTANCE.
 */
package com.cyrelio.network.model.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.cyrelio.network.model.graphql.type.CheckChamberOfCommerceNumberResult;
import com.cyrelio.network.model.graphql.type.CheckChamberOfCommerceNumberStatus;
import com.instabug.library.logging.d_2;

import java.util.List;

public final class CheckChamberOfCommerceNumberMutationSelections {
    public static final CheckChamberOfCommerceNumberMutationSelections INSTANCE;
    private static final List<CompiledSelection> root;
    private static final List<CompiledSelection> checkChamberOfCommerceNumber;

    static {
        CheckChamberOfCommerceNumberMutationSelections instance = new CheckChamberOfCommerceNumberMutationSelections();
        INSTANCE = instance;
        // name may be null, so callers must handle a status that comes without a name.
        checkChamberOfCommerceNumber = d_2.t(new CompiledField[]{new CompiledField.Builder("name", CompiledGraphQL.CompiledStringType).build(), new CompiledField.Builder("status", new CompiledNotNullType(CheckChamberOfCommerceNumberStatus.Companion.getType())).build()});
        // The mutation takes two arguments, number and partialSaveId, each bound to a variable of
        // the same name. Their order in the array sets their order in the argument list.
        root = d_2.s(new CompiledField.Builder("checkChamberOfCommerceNumber", new CompiledNotNullType(CheckChamberOfCommerceNumberResult.Companion.getType())).arguments(d_2.t(new CompiledArgument[]{new CompiledArgument.Builder("number", new CompiledVariable("number")).build(), new CompiledArgument.Builder("partialSaveId", new CompiledVariable("partialSaveId")).build()})).selections(checkChamberOfCommerceNumber).build());
    }

    public final List<CompiledSelection> getRoot() {
        return root;
    }

    private CheckChamberOfCommerceNumberMutationSelections() {
    }
}
