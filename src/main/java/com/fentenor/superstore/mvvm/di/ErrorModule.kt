/*
 * Maps two interfaces to singleton implementations: requests for ErrorUseCase receive
 * ErrorManager, and requests for ErrorMapperSource receive ErrorMapper, with Dagger supplying the
 * concrete instances.
 */
package com.fentenor.superstore.mvvm.di

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager
import com.fentenor.superstore.mvvm.cases.errors.ErrorUseCase
import com.fentenor.superstore.mvvm.data.error.mapper.ErrorMapper
import com.fentenor.superstore.mvvm.data.error.mapper.ErrorMapperSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class ErrorModule {

    @Binds
    @Singleton
    abstract fun provideErrorFactoryImpl(errorManager: ErrorManager): ErrorUseCase

    @Binds
    @Singleton
    abstract fun provideErrorMapper(errorMapper: ErrorMapper): ErrorMapperSource
}
