/*
 * Builds the selection tree for the end-of-booking info query. It repeats the allowed-operations
 * tree of BookingAllowedOperationsQuerySelections and also fetches the booked car's imageUrl.
 * booking(id) selects car and allowedOperations(includeCancelFee), and allowedOperations selects
 * cancel, cancelFee, cancelFreeUntil, end and timeDiscount. The static initializer assigns the
 * leaf lists first, then allowedOperations, booking and root, because each outer builder reads its
 * inner list through selections(). Only root leaves the class, via getRoot on INSTANCE.
 */
package com.cyrelio.network.model.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.cyrelio.network.model.graphql.type.Booking;
import com.cyrelio.network.model.graphql.type.BookingOperations;
import com.cyrelio.network.model.graphql.type.Car;
import com.cyrelio.network.model.graphql.type.Price;
import com.cyrelio.network.model.graphql.type.TimeDiscount;
import com.cyrelio.network.model.graphql.type.Timestamp;
import com.instabug.library.logging.d_2;

import java.util.List;

public final class EndBookingInfoQuerySelections {
    public static final EndBookingInfoQuerySelections INSTANCE;
    private static final List<CompiledSelection> root;
    private static final List<CompiledSelection> car;
    private static final List<CompiledSelection> cancelFee;
    private static final List<CompiledSelection> timeDiscount;
    private static final List<CompiledSelection> allowedOperations;
    private static final List<CompiledSelection> booking;

    static {
        EndBookingInfoQuerySelections instance = new EndBookingInfoQuerySelections();
        INSTANCE = instance;
        // imageUrl is non-null, but the car field that holds it is nullable, so the URL can be
        // absent only when the whole car is.
        car = d_2.s(new CompiledField.Builder("imageUrl", new CompiledNotNullType(CompiledGraphQL.CompiledStringType)).build());
        // Both Price fields are required whenever cancelFee is present.
        cancelFee = d_2.t(new CompiledField[]{new CompiledField.Builder("amount", new CompiledNotNullType(CompiledGraphQL.CompiledIntType)).build(), new CompiledField.Builder("text", new CompiledNotNullType(CompiledGraphQL.CompiledStringType)).build()});
        // seconds is a required Int, and text may be null.
        timeDiscount = d_2.t(new CompiledField[]{new CompiledField.Builder("seconds", new CompiledNotNullType(CompiledGraphQL.CompiledIntType)).build(), new CompiledField.Builder("text", CompiledGraphQL.CompiledStringType).build()});
        // Five fields, in this order: cancel and end are required Booleans, cancelFee and
        // cancelFreeUntil may be null, and timeDiscount is required.
        allowedOperations = d_2.t(new CompiledField[]{new CompiledField.Builder("cancel", new CompiledNotNullType(CompiledGraphQL.CompiledBooleanType)).build(), new CompiledField.Builder("cancelFee", Price.Companion.getType()).selections(cancelFee).build(), new CompiledField.Builder("cancelFreeUntil", Timestamp.Companion.getType()).build(), new CompiledField.Builder("end", new CompiledNotNullType(CompiledGraphQL.CompiledBooleanType)).build(), new CompiledField.Builder("timeDiscount", new CompiledNotNullType(TimeDiscount.Companion.getType())).selections(timeDiscount).build()});
        // car comes before allowedOperations. Only allowedOperations carries an argument,
        // includeCancelFee, taken from the variable of that name.
        booking = d_2.t(new CompiledField[]{new CompiledField.Builder("car", Car.Companion.getType()).selections(car).build(), new CompiledField.Builder("allowedOperations", BookingOperations.Companion.getType()).arguments(d_2.s(new CompiledArgument.Builder("includeCancelFee", new CompiledVariable("includeCancelFee")).build())).selections(allowedOperations).build()});
        // The id variable picks the booking, and the booking field is nullable.
        root = d_2.s(new CompiledField.Builder("booking", Booking.Companion.getType()).arguments(d_2.s(new CompiledArgument.Builder("id", new CompiledVariable("id")).build())).selections(booking).build());
    }

    public final List<CompiledSelection> getRoot() {
        return root;
    }

    private EndBookingInfoQuerySelections() {
    }
}
