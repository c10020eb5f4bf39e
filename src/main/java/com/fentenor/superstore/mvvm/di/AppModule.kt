/*
 * Supplies Dagger bindings built from the application Context: local storage, the remote data
 * source, an IO coroutine context, network connectivity and the cache. Every binding here except
 * the remote source is a singleton.
 */
package com.fentenor.superstore.mvvm.di

import android.content.Context
import com.fentenor.superstore.Cache
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import com.fentenor.superstore.mvvm.data.remote.ServiceGenerator
import com.fentenor.superstore.mvvm.utils.Network
import com.fentenor.superstore.mvvm.utils.NetworkConnectivity
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideLocalRepository(@ApplicationContext context: Context): LocalData {
        return LocalData(context)
    }

    @Provides
    fun provideRemoteRepository(@ApplicationContext context: Context): RemoteData {
        // This binding is unscoped, so every injection builds a new RemoteData with its own
        // ServiceGenerator and Network, separate from the singleton NetworkConnectivity below.
        return RemoteData(context,ServiceGenerator(context), Network(context))
    }

    @Provides
    @Singleton
    fun provideCoroutineContext(): CoroutineContext {
        // Any class that injects a plain CoroutineContext runs its work on the IO dispatcher.
        return Dispatchers.IO
    }

    @Provides
    @Singleton
    fun provideNetworkConnectivity(@ApplicationContext context: Context): NetworkConnectivity {
        return Network(context)
    }


    @Provides
    @Singleton
    fun provideCache(@ApplicationContext context: Context): Cache {
        return Cache.getInstance(context)

    }

}
