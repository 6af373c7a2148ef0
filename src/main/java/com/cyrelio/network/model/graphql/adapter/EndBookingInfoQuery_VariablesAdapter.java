/*
 * Writes the end-booking-info query's variables as JSON fields, emitting id and includeCancelFee
 * only when each is set, into an object the caller has already opened; reading variables back is
 * refused.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.PresentAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.Optional;
import com.cyrelio.network.model.graphql.EndBookingInfoQuery;

import java.io.IOException;

import com.apollographql.apollo3.api.json.JsonWriter;
import app.util5.AppUtils;

public final class EndBookingInfoQuery_VariablesAdapter implements Adapter<EndBookingInfoQuery> {
    private EndBookingInfoQuery_VariablesAdapter() {
    }

    public static final EndBookingInfoQuery_VariablesAdapter INSTANCE = new EndBookingInfoQuery_VariablesAdapter();

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, EndBookingInfoQuery value) throws IOException {
        AppUtils.checkParameterIsNotNull(writer, "writer");
        AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
        AppUtils.checkParameterIsNotNull(value, "value");
        // Only Optional.Present values are written. An absent id is left out entirely, while
        // Present(null) writes an explicit JSON null through NullableStringAdapter. For example,
        // id Present("b1") with includeCancelFee absent writes only "id": "b1".
        if (value.getId() instanceof Optional.Present) {
            writer.name("id");
            new PresentAdapter<>(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present)value.getId());
        }
        if (value.getIncludeCancelFee() instanceof Optional.Present) {
            writer.name("includeCancelFee");
            new PresentAdapter<>(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters,
                    (Optional.Present)value.getIncludeCancelFee());
        }
    }

    @Override
    public EndBookingInfoQuery fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        AppUtils.checkParameterIsNotNull(reader, "reader");
        AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
        // Variables are only ever serialized, so reading them is rejected unconditionally.
        throw new IllegalStateException("Input type used in output position");
    }
}
