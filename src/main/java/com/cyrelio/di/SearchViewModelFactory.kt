/*
 * Koin factory function that builds a SearchViewModel from a Google Places PlacesClient and an
 * AutocompleteSessionToken, both resolved from the scope. Whether the token is new on each call
 * depends on how it is defined.
 */
package com.cyrelio.di

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.cyrelio.ui.search.SearchViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object SearchViewModelFactory : (Scope, a_2) -> SearchViewModel {

    override fun invoke(scope: Scope, it: a_2): SearchViewModel {
        return SearchViewModel(scope.get(PlacesClient::class, null, null), scope.get(AutocompleteSessionToken::class, null, null))
    }
}
