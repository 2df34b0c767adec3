/*
 * Shows paid transactions on the shared list screen, loaded sorted by paid date. View setup runs
 * the base setup first, then logs the screen opening, sets the title and empty-state text, and
 * logs a paid-tab-open event. Unlike the open list, it registers no update observer.
 */
package hu.braderio.digicsekk.ui.transactions.paid

import android.os.Bundle
import android.view.View
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.ui.transactions.list.TransactionsFragment

class PaidBillsFragment : TransactionsFragment() {
    override val listStatusType = TransactionStatus.PAID

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logScreenOpen(requireActivity(), "Paid Bills Screen", "PaidBillsFragment.kt")

        binding.setTitle(getString(R.string.screen_sub_paid))
        binding.setEmptyDescription(getString(R.string.transaction_empty_paid))

        viewModel.logPaidTabOpenAction()
    }

    override fun loadData() {
        viewModel.loadTransaction(SortingField.PAID_DATE)
    }
}
