package com.cyrelio.di

import org.koin.dsl.module

/**
 * Wraps the declarations held in ViewModelModule.instance into a single Koin module.
 */
val viewModelModule = module(moduleDeclaration = ViewModelModule.instance)
