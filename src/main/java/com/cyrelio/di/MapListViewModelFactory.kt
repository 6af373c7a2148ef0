/*
 * Koin factory function that builds a MapListViewModel from navigation arguments and three
 * scope-resolved collaborators: the user repository, LanguageManager and the car repository.
 */
package com.cyrelio.di

import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.booking.mapList.MapListFragmentArgs
import com.cyrelio.ui.booking.mapList.MapListViewModel
import language.LanguageManager
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object MapListViewModelFactory : (Scope, a_2) -> MapListViewModel {

    override fun invoke(scope: Scope, it: a_2): MapListViewModel {
        // Only bookingInterval is taken from the MapListFragmentArgs, which must be the first
        // injected parameter; the other args fields are not passed on.
        return MapListViewModel(it.component1<MapListFragmentArgs>().bookingInterval, scope.get(UserRepository::class, null, null), scope.get<LanguageManager>(LanguageManager::class, null, null), scope.get(CarRepository::class, null, null))
    }
}
