/*
 * Turns the error body of a failed Retrofit response into ErrorData using the injected Gson, for
 * isAuthError and the enqueued error callbacks.
 */
package com.ixsafen.api.client;

import com.google.gson.Gson;
import com.ixsafen.api.client.data.ErrorData;

import retrofit2.Response;

public final class GsonErrorParser implements ErrorParser {
    public Gson gson;

    public GsonErrorParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final ErrorData parse(Response response) {
        try {
            String errorString = response.errorBody().string();
            return gson.fromJson(errorString, ErrorData.class);
        } catch (Exception ex) {
            // Any failure yields null instead of throwing, whether the error body is missing, the
            // stream fails or Gson rejects the JSON.
            return null;
        }
    }
}
