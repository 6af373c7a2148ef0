/*
 * Adds JSON array serialisation to the shared multipart helpers for live video uploads, where
 * challenges and languages travel as JSON text form fields.
 */
package com.ixsafen.api.client;

import com.google.gson.JsonArray;
import com.ixsafen.api.client.data.JsonSerializable;

import okhttp3.MultipartBody;

/**
 * Wraps one MultipartBody.Builder that is created once per API instance in IxsafenApiFactory.
 */
public final class LiveVideoMultipartBuilder extends MultipartSdkBase {
    public MultipartBody.Builder builder;

    public LiveVideoMultipartBuilder(MultipartBody.Builder builder) {
        this.builder = builder;
    }

    public final <T extends JsonSerializable> String serialiseAll(T[] array) {
        JsonArray serialised = new JsonArray();

        // Elements keep their array order; an empty array yields [] and a null array throws.
        for (T e : array) {
            serialised.add(e.serialise());
        }

        return serialised.toString();
    }
}
