/*
 * Accepts only a TransactionPaidXTimesAction whose times equals paidBillsCount exactly, and marks
 * that action EXECUTED as a side effect. Example: times 3 with a count of 3 matches, while a count
 * of 4 does not.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.ui.onboard.info.AppTelemetry
import hu.braderio.digicsekk.ui.onboard.info.InfoAction
import hu.braderio.digicsekk.ui.onboard.info.InfoActionState

object SuccessPayCondition : (InfoAction, AppTelemetry) -> Boolean {

    override fun invoke(action: InfoAction, telemetry: AppTelemetry): Boolean {
        return if (action is InfoAction.TransactionPaidXTimesAction && action.times == telemetry.paidBillsCount) {
            action.state = InfoActionState.EXECUTED
            true
        } else false
    }
}
