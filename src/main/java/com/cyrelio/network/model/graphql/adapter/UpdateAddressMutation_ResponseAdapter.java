/*
 * Parses the address-update mutation response into UpdateAddressMutation.Data, whose optional
 * updateAddress holds an optional address, and writes it back. Data and UpdateAddress each read
 * one field and pass the nested object to the next adapter through ObjectAdapter. Address reads
 * its object twice: first to find __typename, then, after a rewind, to let the AddressFields
 * fragment adapter read the shared address fields from the same object. That second read needs a
 * rewindable reader, which is why Address is wrapped with buffering enabled.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.cyrelio.network.model.graphql.UpdateAddressMutation;
import com.cyrelio.network.model.graphql.fragment.AddressFields;
import com.cyrelio.network.model.graphql.fragment.AddressFieldsImpl_ResponseAdapter;
import com.instabug.library.logging.d_2;

import java.io.IOException;
import java.util.List;

import com.apollographql.apollo3.api.json.JsonWriter;
import app.util5.AppUtils;

public final class UpdateAddressMutation_ResponseAdapter {

    private UpdateAddressMutation_ResponseAdapter() {
    }

    public static final UpdateAddressMutation_ResponseAdapter INSTANCE = new UpdateAddressMutation_ResponseAdapter();

    /**
     * Adapter for Data
     */
    public static final class Data implements Adapter<UpdateAddressMutation.Data> {

        public static final Data INSTANCE = new Data();
        private static final List<String> RESPONSE_NAMES = d_2.s("updateAddress");

        private Data() {
        }

        @Override
        public UpdateAddressMutation.Data fromJson(JsonReader reader,
                                                   CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            // Null when the field is absent or JSON null; Data is built either way.
            UpdateAddressMutation.UpdateAddress updateAddress = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        // NullableAdapter maps a JSON null to null; otherwise ObjectAdapter opens
                        // the object and UpdateAddress reads its fields.
                        updateAddress = (UpdateAddressMutation.UpdateAddress)new NullableAdapter<>(new ObjectAdapter<>(UpdateAddress.INSTANCE, false)).fromJson(reader, customScalarAdapters);
                        continue;
                }
                break;
            }
            return new UpdateAddressMutation.Data(updateAddress);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateAddressMutation.Data value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            writer.name("updateAddress");
            new NullableAdapter<>(new ObjectAdapter<>(UpdateAddress.INSTANCE, false)).toJson(writer, customScalarAdapters,
                    value.getUpdateAddress());
        }
    }

    /**
     * Adapter for UpdateAddress
     */
    public static final class UpdateAddress implements Adapter<UpdateAddressMutation.UpdateAddress> {

        public static final UpdateAddress INSTANCE = new UpdateAddress();

        private static final List<String> RESPONSE_NAMES = d_2.s("address");

        private UpdateAddress() {
        }

        @Override
        public UpdateAddressMutation.UpdateAddress fromJson(JsonReader reader,
                                                            CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            UpdateAddressMutation.Address addresss = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        // true asks ObjectAdapter to buffer the address object before parsing,
                        // which Address.fromJson needs because it calls reader.rewind to read the
                        // same fields a second time.
                        addresss = (UpdateAddressMutation.Address)new NullableAdapter<>(new ObjectAdapter<>(Address.INSTANCE, true)).fromJson(reader, customScalarAdapters);
                        continue;
                }
                break;
            }
            return new UpdateAddressMutation.UpdateAddress(addresss);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateAddressMutation.UpdateAddress value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            writer.name("address");
            // The same buffered wrapper is used on output, and a null address is written as JSON
            // null.
            new NullableAdapter<>(new ObjectAdapter<>(Address.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getAddress());
        }
    }

    /**
     * Adapter for Address
     */
    public static final class Address implements Adapter<UpdateAddressMutation.Address> {

        public static final Address INSTANCE = new Address();
        /**
         * Only __typename is matched by name here; every other field of the address is left for
         * the fragment adapter after the rewind.
         */
        private static final List<String> RESPONSE_NAMES = d_2.s("__typename");

        private Address() {
        }

        @Override
        public UpdateAddressMutation.Address fromJson(JsonReader reader,
                                                      CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            String typename = null;
            // The loop runs to the end of the object, so afterwards the reader sits past the last
            // field even when __typename came first.
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        typename = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                }
                break;
            }
            // __typename is mandatory: without it the address is rejected before the fragment is
            // read.
            if (typename == null) {
                throw new IllegalStateException("__typename was not found");
            }
            // rewind moves the reader back to the start of the buffered object, so
            // AddressFieldsImpl_ResponseAdapter sees every field, including the ones passed over
            // by the loop above.
            reader.rewind();
            AddressFields addressFields = AddressFieldsImpl_ResponseAdapter.AddressFields.INSTANCE.fromJson(reader, customScalarAdapters);
            return new UpdateAddressMutation.Address(typename, addressFields);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateAddressMutation.Address value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            // __typename is written first. The fragment adapter is then called without an
            // ObjectAdapter, so its output goes into the object already open for this address,
            // matching the single object that fromJson reads twice.
            writer.name("__typename");
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.get__typename());
            AddressFieldsImpl_ResponseAdapter.AddressFields.INSTANCE.toJson(writer, customScalarAdapters, value.getAddressFields());
        }
    }
}
