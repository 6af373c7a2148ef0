/*
 * Turns the translations query response into a TranslationsQuery.Data holding a list of
 * messageId/value pairs, and writes such a list back as JSON. Data reads the translations array
 * and hands each element to Translation through an ObjectAdapter, which opens and closes each
 * element's object. Both adapters are stateless singletons reached through INSTANCE, and both read
 * or write the fields of an object their caller has opened.
 */
package com.cyrelio.network.model.graphql.adapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.cyrelio.network.model.graphql.TranslationsQuery;
import com.instabug.library.logging.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.apollographql.apollo3.api.json.JsonWriter;
import app.util5.AppUtils;

/**
 * Adapter for TranslationsQuery
 */
public final class TranslationsQuery_ResponseAdapter {

    private TranslationsQuery_ResponseAdapter() {
    }

    public static final TranslationsQuery_ResponseAdapter INSTANCE = new TranslationsQuery_ResponseAdapter();

    /**
     * Adapter for TranslationsQuery.Data
     */
    public static final class Data implements Adapter<TranslationsQuery.Data> {

        public static final Data INSTANCE = new Data();

        /**
         * Only translations is recognised, so other field names never reach case 0.
         */
        private static final List<String> RESPONSE_NAMES = d_2.s("translations");

        private Data() {
        }

        @Override
        public TranslationsQuery.Data fromJson(JsonReader reader,
                                               CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            List<TranslationsQuery.Translation> translations = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        // A new ObjectAdapter wraps Translation each time the field is read; false
                        // reads the elements straight from the stream without buffering.
                        Adapter<TranslationsQuery.Translation> translationAdapter = new ObjectAdapter<>(Translation.INSTANCE, false);
                        // beginArray is called with no null check, so the field must be a JSON
                        // array and a JSON null is not accepted here.
                        reader.beginArray();
                        // The list is created only after the array opens. An empty array therefore
                        // gives an empty list rather than null, and a repeated translations field
                        // replaces the earlier list.
                        translations = new ArrayList<>();
                        // hasNext turns false at the closing bracket, so the loop reads exactly
                        // the elements present; two objects give a list of size two in source
                        // order.
                        while (reader.hasNext()) {
                            translations.add(translationAdapter.fromJson(reader, customScalarAdapters));
                        }
                        reader.endArray();
                        continue;
                }
                break;
            }
            // translations stays null only when the field never appeared, and that case goes to
            // AppUtils.requireNotNull.
            AppUtils.requireNotNull(translations);
            return new TranslationsQuery.Data(translations);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, TranslationsQuery.Data value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            writer.name("translations");
            Adapter<TranslationsQuery.Translation> translationAdapter = new ObjectAdapter<>(Translation.INSTANCE, false);
            Iterable<TranslationsQuery.Translation> translations = value.getTranslations();
            // The array is always written, so an empty list becomes [] rather than null.
            writer.beginArray();
            for (TranslationsQuery.Translation translation : translations) {
                translationAdapter.toJson(writer, customScalarAdapters, translation);
            }
            writer.endArray();
        }
    }

    /**
     * Adapter for TranslationsQuery.Translation
     */
    public static final class Translation implements Adapter<TranslationsQuery.Translation> {

        public static final Translation INSTANCE = new Translation();

        /**
         * messageId is index 0 and value is index 1, the case labels below.
         */
        private static final List<String> RESPONSE_NAMES = d_2.t(new String[] {
                "messageId", "value"
        });

        private Translation() {
        }

        @Override
        public TranslationsQuery.Translation fromJson(JsonReader reader,
                                                      CustomScalarAdapters customScalarAdapters) throws IOException {
            AppUtils.checkParameterIsNotNull(reader, "reader");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            String messageId = null;
            String value = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        messageId = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 1:
                        value = (String)Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                }
                break;
            }
            // Both fields are required and read with the non-null StringAdapter, and each goes
            // through AppUtils.requireNotNull before the Translation is built. For example,
            // {"messageId": "m1", "value": "Hello"} gives a Translation of m1 and Hello.
            AppUtils.requireNotNull(messageId);
            AppUtils.requireNotNull(value);
            return new TranslationsQuery.Translation(messageId, value);
        }

        public final List<String> getRESPONSE_NAMES() {
            return RESPONSE_NAMES;
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, TranslationsQuery.Translation value) throws IOException {
            AppUtils.checkParameterIsNotNull(writer, "writer");
            AppUtils.checkParameterIsNotNull(customScalarAdapters, "customScalarAdapters");
            AppUtils.checkParameterIsNotNull(value, "value");
            writer.name("messageId");
            // One StringAdapter reference serves both fields, written in the order messageId, then
            // value.
            Adapter stringAdapter = Adapters.StringAdapter;
            stringAdapter.toJson(writer, customScalarAdapters, value.getMessageId());
            writer.name("value");
            stringAdapter.toJson(writer, customScalarAdapters, value.getValue());
        }
    }
}
