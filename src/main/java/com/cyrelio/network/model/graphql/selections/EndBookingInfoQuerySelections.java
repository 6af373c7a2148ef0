package com.cyrelio.network.model.graphql.selections;

import android.support.v4.media.b_2;

import com.apollographql.apollo3.api.i_2;
import com.apollographql.apollo3.api.j_2;
import com.apollographql.apollo3.api.l_2;
import com.cyrelio.network.model.graphql.type.Booking;
import com.cyrelio.network.model.graphql.type.BookingOperations;
import com.cyrelio.network.model.graphql.type.Car;
import com.cyrelio.network.model.graphql.type.Price;
import com.cyrelio.network.model.graphql.type.TimeDiscount;
import com.cyrelio.network.model.graphql.type.Timestamp;
import com.instabug.library.logging.d_2;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Holds the same allowedOperations subtree as BookingAllowedOperationsQuerySelections but keeps
 * its own copy of every list, and adds car → imageUrl under booking.
 */
public final class EndBookingInfoQuerySelections {
    public static final EndBookingInfoQuerySelections INSTANCE;
    private static final List<b_2> root;
    private static final List<b_2> car;
    private static final List<b_2> cancelFee;
    private static final List<b_2> timeDiscount;
    private static final List<b_2> allowedOperations;
    private static final List<b_2> booking;

    static {
        // Every child list is assigned before the parent that captures it. Java enforces this for
        // blank static finals read by simple name.
        EndBookingInfoQuerySelections instance = new EndBookingInfoQuerySelections();
        INSTANCE = instance;
        // The cancelFee, timeDiscount and allowedOperations lists below match
        // BookingAllowedOperationsQuerySelections field for field. Keep both in step when the
        // schema changes.
        car = d_2.s(new j_2("imageUrl", l_2.a(l_2.a), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE));
        cancelFee = d_2.t(new j_2[]{new j_2("amount", l_2.a(l_2.b), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("text", l_2.a(l_2.a), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE)});
        timeDiscount = d_2.t(new j_2[]{new j_2("seconds", l_2.a(l_2.b), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("text", l_2.a, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE)});
        allowedOperations = d_2.t(new j_2[]{new j_2("cancel", l_2.a(l_2.c), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("cancelFee", Price.Companion.getType(), EmptyList.INSTANCE, EmptyList.INSTANCE, cancelFee), new j_2("cancelFreeUntil", Timestamp.Companion.getType(), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("end", l_2.a(l_2.c), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("timeDiscount", l_2.a(TimeDiscount.Companion.getType()), EmptyList.INSTANCE, EmptyList.INSTANCE, timeDiscount)});
        // Order within this array is car, then allowedOperations. Only allowedOperations takes an
        // argument, "includeCancelFee".
        booking = d_2.t(new j_2[]{new j_2("car", Car.Companion.getType(), EmptyList.INSTANCE, EmptyList.INSTANCE, car), new j_2("allowedOperations", BookingOperations.Companion.getType(), EmptyList.INSTANCE, d_2.s(new i_2("includeCancelFee", new androidx.appcompat.app.l_2("includeCancelFee"))), allowedOperations)});
        root = d_2.s(new j_2("booking", Booking.Companion.getType(), EmptyList.INSTANCE, d_2.s(new i_2("id", new androidx.appcompat.app.l_2("id"))), booking));
    }

    public final List<b_2> getRoot() {
        return root;
    }

    private EndBookingInfoQuerySelections() {
    }
}
