/*
 * Describes the translations query for Apollo. A single root field, translations(context), returns
 * a non-null list of non-null I18nMessage entries, each with a messageId String and a value
 * String. The entry list is assigned before root so that the root builder can nest it.
 */
package com.cyrelio.network.model.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.cyrelio.network.model.graphql.type.I18nMessage;
import com.instabug.library.logging.d_2;

import java.util.List;

public final class TranslationsQuerySelections {
    public static final TranslationsQuerySelections INSTANCE;
    private static final List<CompiledSelection> root;
    private static final List<CompiledSelection> translations;

    static {
        TranslationsQuerySelections instance = new TranslationsQuerySelections();
        INSTANCE = instance;
        // Both strings are non-null, so each entry pairs a present messageId with a present value.
        translations = d_2.t(new CompiledField[]{new CompiledField.Builder("messageId", new CompiledNotNullType(CompiledGraphQL.CompiledStringType)).build(), new CompiledField.Builder("value", new CompiledNotNullType(CompiledGraphQL.CompiledStringType)).build()});
        // Read from the inside out, the type is [I18nMessage!]!: neither the list nor any element
        // may be null, though the list may be empty. context comes from the variable of the same
        // name.
        root = d_2.s(new CompiledField.Builder("translations", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(I18nMessage.Companion.getType())))).arguments(d_2.s(new CompiledArgument.Builder("context", new CompiledVariable("context")).build())).selections(translations).build());
    }

    public final List<CompiledSelection> getRoot() {
        return root;
    }

    private TranslationsQuerySelections() {
    }
}
