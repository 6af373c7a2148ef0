package com.cyrelio.network.model.graphql.selections;

import android.support.v4.media.b_2;

import com.apollographql.apollo3.api.i_2;
import com.apollographql.apollo3.api.j_2;
import com.apollographql.apollo3.api.l_2;
import com.cyrelio.network.model.graphql.type.Booking;
import com.cyrelio.network.model.graphql.type.BookingOperations;
import com.cyrelio.network.model.graphql.type.Price;
import com.cyrelio.network.model.graphql.type.TimeDiscount;
import com.cyrelio.network.model.graphql.type.Timestamp;
import com.instabug.library.logging.d_2;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Nesting is booking → allowedOperations → cancel, cancelFee, cancelFreeUntil, end and
 * timeDiscount. Each private list is named for the field whose children it holds.
 */
public final class BookingAllowedOperationsQuerySelections {
    public static final BookingAllowedOperationsQuerySelections INSTANCE;
    private static final List<b_2> root;
    private static final List<b_2> cancelFee;
    private static final List<b_2> timeDiscount;
    private static final List<b_2> allowedOperations;
    private static final List<b_2> booking;

    static {
        BookingAllowedOperationsQuerySelections instance = new BookingAllowedOperationsQuerySelections();
        INSTANCE = instance;
        // EndBookingInfoQuerySelections repeats the cancelFee, timeDiscount and allowedOperations
        // lists field for field as separate lists, so a change here must be copied there by hand.
        cancelFee = d_2.t(new j_2[]{new j_2("amount", l_2.a(l_2.b), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("text", l_2.a(l_2.a), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE)});
        timeDiscount = d_2.t(new j_2[]{new j_2("seconds", l_2.a(l_2.b), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("text", l_2.a, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE)});
        allowedOperations = d_2.t(new j_2[]{new j_2("cancel", l_2.a(l_2.c), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("cancelFee", Price.Companion.getType(), EmptyList.INSTANCE, EmptyList.INSTANCE, cancelFee), new j_2("cancelFreeUntil", Timestamp.Companion.getType(), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("end", l_2.a(l_2.c), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE), new j_2("timeDiscount", l_2.a(TimeDiscount.Companion.getType()), EmptyList.INSTANCE, EmptyList.INSTANCE, timeDiscount)});
        // The argument name "includeCancelFee" appears twice, as the key and as the value's
        // string. Both copies must change together.
        booking = d_2.s(new j_2("allowedOperations", BookingOperations.Companion.getType(), EmptyList.INSTANCE, d_2.s(new i_2("includeCancelFee", new androidx.appcompat.app.l_2("includeCancelFee"))), allowedOperations));
        // "id" likewise appears as both key and value string.
        root = d_2.s(new j_2("booking", Booking.Companion.getType(), EmptyList.INSTANCE, d_2.s(new i_2("id", new androidx.appcompat.app.l_2("id"))), booking));
    }

    public final List<b_2> getRoot() {
        return root;
    }

    private BookingAllowedOperationsQuerySelections() {
    }
}
