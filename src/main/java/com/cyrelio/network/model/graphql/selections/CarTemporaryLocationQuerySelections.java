package com.cyrelio.network.model.graphql.selections;

import android.support.v4.media.b_2;

import com.apollographql.apollo3.api.i_2;
import com.apollographql.apollo3.api.j_2;
import com.apollographql.apollo3.api.l_2;
import com.cyrelio.network.model.graphql.type.Car;
import com.cyrelio.network.model.graphql.type.CarTemporaryLocation;
import com.instabug.library.logging.d_2;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Selects only the path car → temporaryLocation → description, with "id" as the only argument on
 * car.
 */
public final class CarTemporaryLocationQuerySelections {
    public static final CarTemporaryLocationQuerySelections INSTANCE;
    private static final List<b_2> root;
    private static final List<b_2> temporaryLocation;
    private static final List<b_2> car;

    static {
        CarTemporaryLocationQuerySelections instance = new CarTemporaryLocationQuerySelections();
        INSTANCE = instance;
        // Built innermost first. Each parent captures the child list, and Java rejects reading a
        // blank static final before it is assigned.
        temporaryLocation = d_2.s(new j_2("description", l_2.a, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE));
        car = d_2.s(new j_2("temporaryLocation", l_2.a(CarTemporaryLocation.Companion.getType()), EmptyList.INSTANCE, EmptyList.INSTANCE, temporaryLocation));
        root = d_2.s(new j_2("car", Car.Companion.getType(), EmptyList.INSTANCE, d_2.s(new i_2("id", new androidx.appcompat.app.l_2("id"))), car));
    }

    public final List<b_2> getRoot() {
        return root;
    }

    private CarTemporaryLocationQuerySelections() {
    }
}
