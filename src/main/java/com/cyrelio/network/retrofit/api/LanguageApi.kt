/*
 * Fetches the supported cultures with a single GET relative to the base URL.
 */
package com.cyrelio.network.retrofit.api

import com.cyrelio.network.model.language.CultureDTO

import retrofit2.http.GET

interface LanguageApi {

    @GET("account/cultures")
    suspend fun getSupportedLanguages(): List<CultureDTO>

}
