/*
 * Binds LoginRegisterDataRepository as the singleton answer to LoginRegisterDataRepositorySource
 * requests; Dagger builds the concrete class itself, so no provider body is needed.
 */
package com.fentenor.superstore.mvvm.di

import com.fentenor.superstore.mvvm.data.repositories.loginregister.LoginRegisterDataRepository
import com.fentenor.superstore.mvvm.data.repositories.loginregister.LoginRegisterDataRepositorySource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class DataModule {

    @Binds
    @Singleton
    abstract fun provideLoginRegisterDataRepository(loginRegisterDataRepository: LoginRegisterDataRepository): LoginRegisterDataRepositorySource
}
