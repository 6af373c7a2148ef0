package com.cyrelio.network.retrofit.api;

import com.cyrelio.network.model.language.CultureDTO;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface LanguageApi {

    /**
     * Takes no parameters; the server returns the full culture list.
     */
    @GET("account/cultures")
    Object getSupportedLanguages(Continuation<? super List<CultureDTO>> continuation);

}
