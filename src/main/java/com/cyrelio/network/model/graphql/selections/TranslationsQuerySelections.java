package com.cyrelio.network.model.graphql.selections;

import android.support.v4.media.b_2;

import com.apollographql.apollo3.api.i_2;
import com.apollographql.apollo3.api.j_2;
import com.apollographql.apollo3.api.l_2;
import com.apollographql.apollo3.api.m_2;
import com.cyrelio.network.model.graphql.type.I18nMessage;
import com.instabug.library.logging.d_2;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Selects messageId and value under translations, with "context" as the sole argument.
 */
public final class TranslationsQuerySelections {
    public static final TranslationsQuerySelections INSTANCE;
    private static final List<b_2> root;
    private static final List<b_2> translations;

    static {
        TranslationsQuerySelections instance = new TranslationsQuerySelections();
        INSTANCE = instance;
        translations = d_2.t(new j_2[]{new j_2("messageId", l_2.a(l_2.a), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("value", l_2.a(l_2.a), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE)});
        // "context" appears as the key and as the value string. Renaming one without the other
        // splits them.
        root = d_2.s(new j_2("translations", l_2.a(new m_2(l_2.a(I18nMessage.Companion.getType()))), EmptyList.INSTANCE, d_2.s(new i_2("context", new androidx.appcompat.app.l_2("context"))), translations));
    }

    public final List<b_2> getRoot() {
        return root;
    }

    private TranslationsQuerySelections() {
    }
}
