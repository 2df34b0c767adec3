/*
 * Holds string keys for analytics parameter names and event names.
 */
package hu.braderio.digicsekk.analytics

object AnalyticsConstants {

    object Param {
        const val ITEM_ID = "item_id"
    }

    object Event {

        const val APP_OPEN = "app_open"
    }
}
