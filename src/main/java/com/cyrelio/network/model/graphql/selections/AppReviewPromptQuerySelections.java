/*
 * Describes the selection tree Apollo walks for the app review prompt query. root selects the
 * non-null features object, which selects a non-null reviewPrompt, which in turn selects two
 * non-null Boolean flags, dashboard and postBooking. The lists are built once in the static
 * initializer, innermost first, and only root is exposed through getRoot.
 */
package com.cyrelio.network.model.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.cyrelio.network.model.graphql.type.AppFeatures;
import com.cyrelio.network.model.graphql.type.ReviewPromptFeatures;
import com.instabug.library.logging.d_2;

import java.util.List;

public final class AppReviewPromptQuerySelections {
    public static final AppReviewPromptQuerySelections INSTANCE;
    private static final List<CompiledSelection> root;
    private static final List<CompiledSelection> reviewPrompt;
    private static final List<CompiledSelection> features;

    static {
        AppReviewPromptQuerySelections instance = new AppReviewPromptQuerySelections();
        INSTANCE = instance;
        // Assigned first because features passes it to selections(). Java rejects reading a blank
        // final before it is definitely assigned.
        reviewPrompt = d_2.t(new CompiledField[]{new CompiledField.Builder("dashboard", new CompiledNotNullType(CompiledGraphQL.CompiledBooleanType)).build(), new CompiledField.Builder("postBooking", new CompiledNotNullType(CompiledGraphQL.CompiledBooleanType)).build()});
        features = d_2.s(new CompiledField.Builder("reviewPrompt", new CompiledNotNullType(ReviewPromptFeatures.Companion.getType())).selections(reviewPrompt).build());
        // No arguments are attached at any level, so this query takes no variables.
        root = d_2.s(new CompiledField.Builder("features", new CompiledNotNullType(AppFeatures.Companion.getType())).selections(features).build());
    }

    public final List<CompiledSelection> getRoot() {
        return root;
    }

    private AppReviewPromptQuerySelections() {
    }
}
