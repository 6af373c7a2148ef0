/*
 * Declares the booking allowed-operations query as Apollo compiled fields: booking(id) selects
 * allowedOperations(includeCancelFee), which selects cancel, cancelFee, cancelFreeUntil, end and
 * timeDiscount. cancelFee and timeDiscount carry their own sub-selections. The static initializer
 * builds the lists from the leaves upward, so each one exists before the field that nests it, and
 * getRoot hands out the top list through INSTANCE.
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
import com.cyrelio.network.model.graphql.type.Price;
import com.cyrelio.network.model.graphql.type.TimeDiscount;
import com.cyrelio.network.model.graphql.type.Timestamp;
import com.instabug.library.logging.d_2;

import java.util.List;

public final class BookingAllowedOperationsQuerySelections {
    public static final BookingAllowedOperationsQuerySelections INSTANCE;
    private static final List<CompiledSelection> root;
    private static final List<CompiledSelection> cancelFee;
    private static final List<CompiledSelection> timeDiscount;
    private static final List<CompiledSelection> allowedOperations;
    private static final List<CompiledSelection> booking;

    static {
        BookingAllowedOperationsQuerySelections instance = new BookingAllowedOperationsQuerySelections();
        INSTANCE = instance;
        // When cancelFee is returned, both amount and text are required non-null, even though
        // cancelFee itself is nullable in allowedOperations.
        cancelFee = d_2.t(new CompiledField[]{new CompiledField.Builder("amount", new CompiledNotNullType(CompiledGraphQL.CompiledIntType)).build(), new CompiledField.Builder("text", new CompiledNotNullType(CompiledGraphQL.CompiledStringType)).build()});
        // seconds is required and text may be null. The timeDiscount field that uses this list is
        // itself non-null.
        timeDiscount = d_2.t(new CompiledField[]{new CompiledField.Builder("seconds", new CompiledNotNullType(CompiledGraphQL.CompiledIntType)).build(), new CompiledField.Builder("text", CompiledGraphQL.CompiledStringType).build()});
        // cancel and end are non-null Booleans. cancelFee is nullable, and so is cancelFreeUntil,
        // a Timestamp selected without sub-fields.
        allowedOperations = d_2.t(new CompiledField[]{new CompiledField.Builder("cancel", new CompiledNotNullType(CompiledGraphQL.CompiledBooleanType)).build(), new CompiledField.Builder("cancelFee", Price.Companion.getType()).selections(cancelFee).build(), new CompiledField.Builder("cancelFreeUntil", Timestamp.Companion.getType()).build(), new CompiledField.Builder("end", new CompiledNotNullType(CompiledGraphQL.CompiledBooleanType)).build(), new CompiledField.Builder("timeDiscount", new CompiledNotNullType(TimeDiscount.Companion.getType())).selections(timeDiscount).build()});
        // includeCancelFee is read from the operation variable of the same name.
        booking = d_2.s(new CompiledField.Builder("allowedOperations", BookingOperations.Companion.getType()).arguments(d_2.s(new CompiledArgument.Builder("includeCancelFee", new CompiledVariable("includeCancelFee")).build())).selections(allowedOperations).build());
        // The id argument comes from the id variable. Booking is not wrapped in
        // CompiledNotNullType, so the whole field may be null.
        root = d_2.s(new CompiledField.Builder("booking", Booking.Companion.getType()).arguments(d_2.s(new CompiledArgument.Builder("id", new CompiledVariable("id")).build())).selections(booking).build());
    }

    public final List<CompiledSelection> getRoot() {
        return root;
    }

    private BookingAllowedOperationsQuerySelections() {
    }
}
