/*
 * Koin module giving a fresh BookingRepositoryHolder and BookingRepositoryWrapper per request,
 * each wrapping the container's BookingRepository.
 */
package com.cyrelio.usecase.di

import booking.BookingRepositoryHolder
import booking.BookingRepositoryWrapper
import com.cyrelio.repository.booking.BookingRepository
import org.koin.dsl.module

val useCaseModule = module {
    factory { BookingRepositoryHolder(get<BookingRepository>()) }

    factory { BookingRepositoryWrapper(get<BookingRepository>()) }
}
