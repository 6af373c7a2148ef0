/*
 * Decodes and encodes the response of the chamber-of-commerce number check mutation. Data reads
 * the single "checkChamberOfCommerceNumber" object and passes it through ObjectAdapter to
 * CheckChamberOfCommerceNumber. That adapter reads an optional "name" and a required "status", the
 * latter through the status type's own response adapter. Both adapters are stateless singletons,
 * and toJson writes the same fields with the same nesting. A missing required field stops decoding
 * with a NullPointerException rather than returning a partly built result.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.cyrelio.network.model.graphql.CheckChamberOfCommerceNumberMutation;
import com.cyrelio.network.model.graphql.type.CheckChamberOfCommerceNumberStatus;
import com.cyrelio.network.model.graphql.type.adapter.CheckChamberOfCommerceNumberStatus_ResponseAdapter;
import com.instabug.library.logging.d_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class CheckChamberOfCommerceNumberMutation_ResponseAdapter {

    @org.jetbrains.annotations.NotNull
    public static final CheckChamberOfCommerceNumberMutation_ResponseAdapter INSTANCE = new CheckChamberOfCommerceNumberMutation_ResponseAdapter();

    private CheckChamberOfCommerceNumberMutation_ResponseAdapter() {
    }

    public static final class CheckChamberOfCommerceNumber implements Adapter<CheckChamberOfCommerceNumberMutation.CheckChamberOfCommerceNumber> {

        @org.jetbrains.annotations.NotNull
        public static final CheckChamberOfCommerceNumber INSTANCE = new CheckChamberOfCommerceNumber();

        /**
         * Order matters here: in fromJson, index 0 from selectName means name and index 1 means
         * status.
         */
        @org.jetbrains.annotations.NotNull
        private static final List<String> RESPONSE_NAMES = d_2.t(new String[]{"name", "status"});

        private CheckChamberOfCommerceNumber() {
        }

        @org.jetbrains.annotations.NotNull
        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override // com.apollographql.apollo3.api.Adapter
        @org.jetbrains.annotations.NotNull
        public CheckChamberOfCommerceNumberMutation.CheckChamberOfCommerceNumber fromJson(@org.jetbrains.annotations.NotNull JsonReader reader, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
            String name = null;
            CheckChamberOfCommerceNumberStatus status = null;
            // Accepts the fields in any order. For {"status": …, "name": "X"}, selectName returns
            // 1 and then 0, and any other result ends the loop. A repeated key overwrites the
            // earlier value.
            while (true) {
                int index = reader.selectName(RESPONSE_NAMES);
                if (index == 0) {
                    name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                }
                else {
                    if (index != 1) {
                        break;
                    }
                    status = CheckChamberOfCommerceNumberStatus_ResponseAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
                }
            }
            // name may stay null, but a response without status stops here with a
            // NullPointerException.
            Objects.requireNonNull(status);
            return new CheckChamberOfCommerceNumberMutation.CheckChamberOfCommerceNumber(name, status);
        }

        @Override // com.apollographql.apollo3.api.Adapter
        public void toJson(@org.jetbrains.annotations.NotNull JsonWriter writer, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters, @org.jetbrains.annotations.NotNull CheckChamberOfCommerceNumberMutation.CheckChamberOfCommerceNumber value) throws IOException {
            writer.name("name");
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getName());
            writer.name("status");
            // status goes straight to its type adapter, and unlike name it has no nullable
            // wrapper, so a null status cannot be written as JSON null here.
            CheckChamberOfCommerceNumberStatus_ResponseAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getStatus());
        }
    }


    public static final class Data implements Adapter<CheckChamberOfCommerceNumberMutation.Data> {

        @org.jetbrains.annotations.NotNull
        public static final Data INSTANCE = new Data();

        @org.jetbrains.annotations.NotNull
        private static final List<String> RESPONSE_NAMES = d_2.s("checkChamberOfCommerceNumber");

        private Data() {
        }

        @org.jetbrains.annotations.NotNull
        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override // com.apollographql.apollo3.api.Adapter
        @org.jetbrains.annotations.NotNull
        public CheckChamberOfCommerceNumberMutation.Data fromJson(@org.jetbrains.annotations.NotNull JsonReader reader, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
            CheckChamberOfCommerceNumberMutation.CheckChamberOfCommerceNumber checkChamberOfCommerceNumber = null;
            // Reads the mutation's result object while the next name matches, so a repeated key
            // keeps the last object.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                checkChamberOfCommerceNumber = new ObjectAdapter<>(CheckChamberOfCommerceNumber.INSTANCE, false).fromJson(reader, customScalarAdapters);
            }
            // The mutation result is required, and a response that never set it fails here.
            Objects.requireNonNull(checkChamberOfCommerceNumber);
            return new CheckChamberOfCommerceNumberMutation.Data(checkChamberOfCommerceNumber);
        }

        @Override // com.apollographql.apollo3.api.Adapter
        public void toJson(@org.jetbrains.annotations.NotNull JsonWriter writer, @org.jetbrains.annotations.NotNull CustomScalarAdapters customScalarAdapters, @org.jetbrains.annotations.NotNull CheckChamberOfCommerceNumberMutation.Data value) throws IOException {
            writer.name("checkChamberOfCommerceNumber");
            // ObjectAdapter writes the braces of the nested result around the name and status
            // fields.
            new ObjectAdapter<>(CheckChamberOfCommerceNumber.INSTANCE, false).toJson(writer, customScalarAdapters, value.getCheckChamberOfCommerceNumber());
        }
    }
}
