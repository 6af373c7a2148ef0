package com.cyrelio.network.model.graphql.selections;

import android.support.v4.media.b_2;

import com.apollographql.apollo3.api.j_2;
import com.apollographql.apollo3.api.l_2;
import com.cyrelio.network.model.graphql.type.AppFeatures;
import com.cyrelio.network.model.graphql.type.ReviewPromptFeatures;
import com.instabug.library.logging.d_2;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Each private list is named for the field whose children it holds: reviewPrompt lists dashboard
 * and postBooking, and features lists reviewPrompt.
 */
public final class AppReviewPromptQuerySelections {
    public static final AppReviewPromptQuerySelections INSTANCE;
    private static final List<b_2> root;
    private static final List<b_2> reviewPrompt;
    private static final List<b_2> features;

    static {
        AppReviewPromptQuerySelections instance = new AppReviewPromptQuerySelections();
        INSTANCE = instance;
        // Children are built before parents. Java rejects reading a blank static final before
        // assignment, so reordering these lines fails to compile.
        reviewPrompt = d_2.t(new j_2[]{new j_2("dashboard", l_2.a(l_2.c), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("postBooking", l_2.a(l_2.c), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE)});
        features = d_2.s(new j_2("reviewPrompt", l_2.a(ReviewPromptFeatures.Companion.getType()), EmptyList.INSTANCE, EmptyList.INSTANCE, reviewPrompt));
        root = d_2.s(new j_2("features", l_2.a(AppFeatures.Companion.getType()), EmptyList.INSTANCE, EmptyList.INSTANCE, features));
    }

    public final List<b_2> getRoot() {
        return root;
    }

    private AppReviewPromptQuerySelections() {
    }
}
