/*
 * Describes a count-based action with a request code and an OPEN or EXECUTED state. Each subclass
 * passes its own class name as clazz, so serialized data can name its subclass.
 */
package hu.braderio.digicsekk.ui.onboard.info

sealed class InfoAction(
    private val requestCode: Int,
    private val clazz: String,
    var state: InfoActionState = InfoActionState.OPEN
) {
    /**
     * Also requires the stored clazz to equal the runtime class name.
     */
    fun isOpen(requestCode: Int) = this.clazz == this::class.toString() &&
            this.state == InfoActionState.OPEN &&
            this.requestCode == requestCode

    /**
     * requestId reaches requestCode only at construction, so later edits to requestId do not
     * change what isOpen matches.
     */
    data class AppStartedXTimesAction(var times: Long = 0, var requestId: Int = -1): InfoAction(
        requestId,
        AppStartedXTimesAction::class.toString()
    )

    data class PaidTabSelectedXTimesAction(var times: Long = 0, var requestId: Int = -1): InfoAction(
        requestId,
        PaidTabSelectedXTimesAction::class.toString()
    )

    data class SettingsTabSelectedXTimesAction(var times: Long = 0, var requestId: Int = -1): InfoAction(
        requestId,
        SettingsTabSelectedXTimesAction::class.toString()
    )

    data class TransactionPaidXTimesAction(var times: Long = 0, var requestId: Int = -1): InfoAction(
        requestId,
        TransactionPaidXTimesAction::class.toString()
    )
}
