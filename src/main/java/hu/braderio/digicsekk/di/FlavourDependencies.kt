/*
 * Binds the push, analytics and service-check interfaces to concrete classes in Koin, so callers
 * resolve them by interface; each is built from the Android context, and each is one shared
 * instance per container.
 */
package hu.braderio.digicsekk.di

import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.modules.analytics.AnalyticsModule
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.modules.check.IServiceCheck
import hu.braderio.digicsekk.modules.check.ServiceCheck
import hu.braderio.digicsekk.modules.push.IPushModule
import hu.braderio.digicsekk.modules.push.PushModule
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/*
* Dependency injection for variable modules
*/
object FlavourDependencies {

    val flavourModule = module {
        // UserService must be defined in another loaded module, or creating the push module fails.
        single<IPushModule> { PushModule(androidContext(), get<UserService>()) }
        single<IAnalyticsModule> { AnalyticsModule(androidContext()) }
        single<IServiceCheck> { ServiceCheck(androidContext()) }
    }
}
