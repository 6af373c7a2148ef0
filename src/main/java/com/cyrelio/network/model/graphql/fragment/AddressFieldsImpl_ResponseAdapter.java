/*
 * Reads and writes the AddressFields fragment between JSON and its model: five address parts,
 * street, houseNumber, houseNumberAddition, postalCode and city. fromJson loops over keys matched
 * by selectName and keeps each value in a local. It builds the model once selectName returns
 * anything outside the five positions. toJson writes all five fields in a fixed order. Every field
 * is nullable on both paths, so partial addresses are accepted.
 */
package com.cyrelio.network.model.graphql.fragment;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.instabug.library.logging.d_2;

import java.io.IOException;
import java.util.List;

import app.util5.AppUtils;

/**
 * Holder only; the work is done by the nested AddressFields adapter.
 */
public final class AddressFieldsImpl_ResponseAdapter {
  public static final AddressFieldsImpl_ResponseAdapter INSTANCE =  new AddressFieldsImpl_ResponseAdapter();

  private AddressFieldsImpl_ResponseAdapter() {

  }



  /**
   * The model is always named in full because this adapter class shares the simple name
   * AddressFields with the model it maps.
   */
  public static final class AddressFields implements Adapter<com.cyrelio.network.model.graphql.fragment.AddressFields> {
    public static final AddressFields INSTANCE =  new AddressFields();

    /**
     * Positions here drive the switch in fromJson, 0 for street through 4 for city; inserting a
     * name shifts every later case.
     */
    private static final List<String> RESPONSE_NAMES = d_2.t(new String[]{"street", "houseNumber", "houseNumberAddition", "postalCode", "city"});

    public final List<String> getRESPONSE_NAMES() {
      return RESPONSE_NAMES;
    }

    private AddressFields() {

    }

    @Override
    public com.cyrelio.network.model.graphql.fragment.AddressFields fromJson(JsonReader jsonReader,CustomScalarAdapters customScalarAdapters) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonReader, "reader");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      String street = null;
      Integer houseNumber = null;
      String houseNumberAddition = null;
      String postalCode = null;
      String city = null;

      // Keys may arrive in any order; a repeated key overwrites the earlier local value.
      while(true) {
        switch(jsonReader.selectName(RESPONSE_NAMES)) {
          case 0:
            street =  Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters) ;
            break;
          case 1:
            // houseNumber is a boxed Integer, so a JSON null or a missing key stays null rather
            // than becoming 0.
            houseNumber =  Adapters.NullableIntAdapter.fromJson(jsonReader, customScalarAdapters) ;
            break;
          case 2:
            houseNumberAddition = Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters) ;
            break;
          case 3:
            postalCode =   Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters) ;
            break;
          case 4:
            city =  Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters) ;
            break;
          default:
            // Nothing is required here, so {"houseNumber": 12} gives houseNumber 12 and null for
            // the other four fields.
            return new com.cyrelio.network.model.graphql.fragment.AddressFields(street, houseNumber, houseNumberAddition, postalCode, city);
        }
      }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, com.cyrelio.network.model.graphql.fragment.AddressFields addressFields) throws IOException {
      AppUtils.checkParameterIsNotNull(jsonWriter, "writer");
      AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
      AppUtils.checkParameterIsNotNull(addressFields, "value");
      jsonWriter.name("street");
      // One nullable string adapter reference is reused for the four string fields, while
      // houseNumber uses the int adapter.
      NullableAdapter<String> nullableStringAdapterStringAdapter = Adapters.NullableStringAdapter;
      nullableStringAdapterStringAdapter.toJson(jsonWriter, customScalarAdapters, addressFields.getStreet())  ;
      jsonWriter.name("houseNumber");
      Adapters.NullableIntAdapter.toJson(jsonWriter, customScalarAdapters, addressFields.getHouseNumber())  ;
      jsonWriter.name("houseNumberAddition");
      nullableStringAdapterStringAdapter.toJson(jsonWriter,customScalarAdapters, addressFields.getHouseNumberAddition())  ;
      jsonWriter.name("postalCode");
      nullableStringAdapterStringAdapter.toJson(jsonWriter,customScalarAdapters, addressFields.getPostalCode())  ;
      jsonWriter.name("city");
      // Null values are written as JSON null rather than skipped, so all five keys appear in every
      // output.
      nullableStringAdapterStringAdapter.toJson(jsonWriter,customScalarAdapters, addressFields.getCity())  ;
    }
  }
}
