package com.cyrelio.network.interceptor

import language.LanguageManager
import okhttp3.Interceptor
import okhttp3.Response
import storage.PreferenceMigrator

/**
 * Adds the organization and language headers, as GraphQLTokenInterceptor does for GraphQL; both
 * are read on every request.
 */
class OrganizationHeaderInterceptor(
    private val sharedPreferencesUtil: PreferenceMigrator,
    private val languageManager: LanguageManager,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("x-gw-organization", sharedPreferencesUtil.getOrganization().id.toString())
            .header("x-gw-language", languageManager.getLanguage().code)
            .build()
    )
}
