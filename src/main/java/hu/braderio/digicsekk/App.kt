/*
 * Starts Koin in onCreate with the view-model module and the flavour module on this application's
 * context. It keeps the instance in a static field so isInternetConnected can reach the
 * connectivity service.
 */
package hu.braderio.digicsekk

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import hu.braderio.digicsekk.di.FlavourDependencies
import hu.braderio.digicsekk.modules.ViewModelsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: starts Koin with the app's bindings on the application context.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // isInternetConnected reads this field, so calling it before onCreate throws, because the
        // lateinit field is still unset.
        instance = this
        startKoin {
            androidContext(this@App)
            modules(listOf(ViewModelsModule.viewModelsModule, FlavourDependencies.flavourModule))
        }
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun isInternetConnected(): Boolean {
            val manager = instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}
