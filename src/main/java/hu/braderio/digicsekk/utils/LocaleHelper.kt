/*
 * Applies the language stored in PrefManager to the process default locale and to a context's
 * configuration, and pins font scale at 1.0. onAttach initializes PrefManager with the context,
 * reads the stored language and hands it to setLocale. setLocale writes that language back, then
 * on API 24 and above returns a new configuration context. Below API 24 it updates the existing
 * resources in place and returns the same context.
 */
package hu.braderio.digicsekk.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.annotation.RequiresApi
import hu.braderio.digicsekk.models.LangCode
import hu.braderio.digicsekk.models.getLocale
import hu.braderio.digicsekk.store.PrefManager
import java.util.Locale

class LocaleHelper {
    companion object {
        /** The app's stored language. */
        val locale: LangCode
            get() = PrefManager.instance.language

        @RequiresApi(Build.VERSION_CODES.N)
        private fun updateResources(context: Context, language: LangCode): Context {
            Locale.setDefault(language.getLocale())
            val resources: Resources = context.resources
            val configuration: Configuration = resources.configuration
            configuration.setLocale(language.getLocale())
            configuration.setLayoutDirection(language.getLocale())
            // Pinning fontScale to 1.0 overrides the system font size setting for this context.
            configuration.fontScale = 1.0f
            return context.createConfigurationContext(configuration)
        }

        private fun updateResourcesLegacy(context: Context, language: LangCode): Context {
            Locale.setDefault(language.getLocale())
            val resources: Resources = context.resources
            val configuration: Configuration = resources.configuration
            configuration.setLocale(language.getLocale())
            configuration.setLayoutDirection(language.getLocale())
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
            return context
        }

        public fun onAttach(context: Context?): Context? {
            // PrefManager must be initialized before its language is read on the next line.
            context?.let { PrefManager.instance.init(it)  }
            return setLocale(context, PrefManager.instance.language)
        }

        public fun setLocale(context: Context?, language: LangCode): Context? {
            // The language is stored even when context is null. In that case nothing is applied
            // and null is returned.
            PrefManager.instance.language = language
            context?.let {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    updateResources(it, language)
                } else {
                    updateResourcesLegacy(it, language)
                }
            }
            return null
        }
    }
}
