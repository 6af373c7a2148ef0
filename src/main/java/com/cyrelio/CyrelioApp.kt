package com.cyrelio

import android.app.Application
import com.cyrelio.di.viewModelModule
import com.cyrelio.network.di.networkModule
import com.cyrelio.repository.di.repositoryModule
import com.cyrelio.usecase.di.useCaseModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app's modules. The server addresses are the Koin properties IDENTITY_URL,
 * REST_URL, GRAPHQL_URL and MAPS_URL; unset, they are the hosts that the network code names.
 */
class CyrelioApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // A host that starts Koin itself (as the tests do) keeps its instance.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(this@CyrelioApp)
                modules(networkModule, repositoryModule, useCaseModule, viewModelModule)
            }
        }
    }
}
