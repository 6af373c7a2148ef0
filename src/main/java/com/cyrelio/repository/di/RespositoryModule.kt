/*
 * Registers the app's repositories and their helpers as Koin singletons, so each type gets one
 * shared instance that is created the first time something asks for it. Each get() is matched by
 * the parameter's type against definitions in the same Koin container, and some of those come from
 * other modules. Definition order inside the module does not matter, because each singleton is
 * built only when it is first requested.
 */
package com.cyrelio.repository.di

import com.google.gson.Gson
import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.booking.BookingDataSource
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.configuration.ConfigurationRepository
import com.cyrelio.repository.configuration.FeatureFlag
import com.cyrelio.repository.configuration.FeatureFlagSource
import com.cyrelio.repository.configuration.FirebaseRemoteConfigConnector
import com.cyrelio.repository.keycard.CardRepository
import com.cyrelio.repository.registration.PaymentRepository
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.repository.translation.LanguageRepository
import com.cyrelio.repository.travelInformation.TravelInformationRepository
import com.cyrelio.repository.user.UserRepository
import deeplink.DeeplinkRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoryModule =
    module {
        // Any definition that asks for Gson through get() receives this one shared instance.
        single { Gson() }
        single { CarRepository(get(), get(), get()) }
        single {
            // androidContext() only works if the Koin app was started with an Android context.
            // Otherwise, resolving this definition fails.
            LanguageRepository(
                context = androidContext(),
                languageApi = get(),
                languageManager = get(),
                graphQLApi = get(),
            )
        }
        single { RegistrationRepository(get(), get(), get(), get()) }
        // Also resolvable as FeatureFlagSource
        single { FirebaseRemoteConfigConnector() } bind FeatureFlagSource::class
        // The default flags are passed directly as a fixed value and are not looked up in the
        // container.
        single { ConfigurationRepository(get(), FeatureFlag.defaultFlags) }
        single { CardRepository(get(), get()) }
        single { AuthorizationRepository(get(), get(), get()) }
        single {
            UserRepository(
                context = androidContext(),
                userApi = get(),
                graphQLApi = get(),
                preferenceMigrator = get(),
                authCache = get(),
            )
        }
        single { PaymentRepository(get(), get()) }
        single {
            BookingRepository(
                bookingApi = get(),
                graphQLApi = get(),
                bookingCloudDataSource = get(),
                userRepository = get(),
                carRepository = get(),
            )
        }
        // This is declared below BookingRepository, which depends on it. That still works because
        // lookup happens lazily when the repository is first built.
        single { BookingDataSource(get(), get()) }
        single { TravelInformationRepository(get()) }
        single { DeeplinkRepository() }
    }
