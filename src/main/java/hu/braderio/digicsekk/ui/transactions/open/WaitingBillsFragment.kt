/*
 * Shows the open, unpaid transactions on the shared list screen, loaded sorted by due date. After
 * the base view setup it logs the screen opening, sets the title and empty-state text, hides the
 * paid-date text view, and reloads the list whenever the view model signals an update.
 */
package hu.braderio.digicsekk.ui.transactions.open

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.ui.transactions.list.TransactionsFragment

class WaitingBillsFragment : TransactionsFragment() {
    override val listStatusType = TransactionStatus.OPEN
    override fun loadData() {
        viewModel.loadTransaction(SortingField.DUE_DATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logScreenOpen(requireActivity(), "Waiting Bills Screen", "WaitingBillsFragment.kt")

        binding.setTitle(getString(R.string.screen_sub_open))
        binding.setEmptyDescription(getString(R.string.transaction_empty_open))

        binding.transactionsPaidDateTv.visibility = View.GONE

        // Each update signal runs loadData again. Observing with viewLifecycleOwner stops delivery
        // once this fragment's view is destroyed.
        viewModel.getUpdateTransactionsLiveData().observe(viewLifecycleOwner, object : Observer<Unit> {
            override fun onChanged(value: Unit) {
                loadData()
            }
        })

    }
}
