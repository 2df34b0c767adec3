/*
 * Describes one menu row: its title, divider flag, title colour resource and row kind. It also
 * carries fixed string ids for specific menu entries.
 */
package hu.braderio.digicsekk.adapter

import hu.braderio.digicsekk.R

data class MenuItem(
    val id: String,
    val title: String,
    var dividerNeeded: Boolean = true,
    var titleColor: Int = R.color.gray_1d1d1f,
    var viewType: MenuViewType
) {
    companion object {
        const val SETTINGS_ID = "settings-id"
        const val TOP_UP_ID = "top-up-id"
        const val HELP_ID = "help-id"
        const val LUA_ID = "lua-id"
        const val LOGOUT_ID = "logout-id"
    }
}
