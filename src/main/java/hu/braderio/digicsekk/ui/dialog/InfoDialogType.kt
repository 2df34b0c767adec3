/*
 * Gives each dialog style its icon drawable; NONE shows no icon.
 */
package hu.braderio.digicsekk.ui.dialog

import hu.braderio.digicsekk.R

enum class InfoDialogType(val icon: Int?) {
    SUCCESS(R.drawable.ic_success),
    WARNING(R.drawable.ic_warning),
    NONE(null)
}
