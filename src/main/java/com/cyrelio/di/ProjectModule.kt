/*
 * Binds each of three imported Koin modules as a single instance under its own string qualifier,
 * so each can be fetched from the container by qualifier.
 */
package com.cyrelio.di

import com.cyrelio.network.di.networkModule
import com.cyrelio.repository.di.repositoryModule
import com.cyrelio.usecase.di.useCaseModule
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

val networkQualifier = StringQualifier("network")

val repositoryQualifier = StringQualifier("repository")

val useCaseQualifier = StringQualifier("useCase")
/**
 * A fetch needs the matching qualifier, because the three bindings would otherwise share one type.
 */
val projectModule = module {
    single(networkQualifier) { networkModule }
    single(useCaseQualifier) { useCaseModule }
    single(repositoryQualifier) { repositoryModule }
}
