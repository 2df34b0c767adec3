/*
 * Shows a list of transactions of one status, supplied by a subclass through listStatusType, which
 * also feeds the view model. The list grows page by page as the user scrolls. onCreateView binds
 * the layout and installs the list, then either starts a first load through the subclass or
 * refreshes data the view model already holds. onViewCreated observes two LiveData streams. The
 * transaction results drive the empty state, the adapter contents and error snackbars. The sorting
 * field moves an indicator under the active column header. Sort menu items ask the view model to
 * reload in a new order, and that reload comes back through the same observer.
 */
package hu.braderio.digicsekk.ui.transactions.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.google.android.material.snackbar.Snackbar

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.TransactionsAdapter
import hu.braderio.digicsekk.adapter.endless.OnLoadMoreListener
import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.databinding.FragmentTransactionsBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.UpdateBadgeEvent
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.ui.home.HomeFragmentDirections
import hu.braderio.digicsekk.ui.transactions.paid.PaidBillsFragment
import hu.braderio.digicsekk.utils.Util

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Base fragment for transaction lists of the status given by [listStatusType].
 */
abstract class TransactionsFragment : Fragment(), OnLoadMoreListener {

    /**
     * Called from onCreateView only when the view model holds no transactions yet, so a subclass
     * starts its own first fetch here.
     */
    abstract fun loadData()
    /**
     * Passed to the view model's constructor through Koin, so a subclass must give a value that is
     * readable before viewModel is first accessed.
     */
    abstract val listStatusType : TransactionStatus

    /**
     * Lazily resolved by Koin with listStatusType as its parameter, so each subclass gets a view
     * model built for its own status.
     */
    val viewModel: TransactionsViewModel by viewModel { parametersOf(listStatusType) }

    /**
     * Created with the fragment rather than the view, so after the view is recreated the new
     * RecyclerView is handed this same adapter in setupList.
     */
    private val adapter = TransactionsAdapter()
    lateinit var binding: FragmentTransactionsBinding

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.help, menu)
        // The shared help menu contains a log entry, which this screen hides; its branch in
        // onOptionsItemSelected stays reachable only if another menu makes it visible.
        val logMenu = menu.findItem(R.id.log)
        logMenu.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transactions, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        // Runs before the load decision, so the adapter and scroll listener are attached when
        // results first arrive.
        setupList()

        // Cached transactions survive view recreation in the view model, so only an empty cache
        // triggers a full load.
        if (viewModel.requireTransactions().isEmpty()) {
            loadData()
        } else {
            viewModel.refreshCurrentTransaction()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenOpen(requireActivity(), "Manage Bills Screen", "TransactionsFragment.kt")

        setHasOptionsMenu(true)
        // Forces the activity to rebuild its menu, so this fragment's items replace those of the
        // previous screen.
        requireActivity().invalidateOptionsMenu()

        viewModel.transactionsLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A null data list counts as not empty here, so the list views stay visible
                    // and the empty view is hidden.
                    handleVisibility(it.data?.isEmpty() == true)
                    Events.postEvent(UpdateBadgeEvent())
                    adapter.submitList(it.data)

                    // A result no longer than one page is a fresh first page, from an initial load
                    // or a re-sort, so the list jumps back to the top. A larger list came from
                    // appending, so the position is kept; null data counts as size 0 and also
                    // scrolls up.
                    if ((it.data?.size ?: 0) <= DEFAULT_LENGTH)
                        binding.transactionsRv.layoutManager?.scrollToPosition(0)
                }
                Status.ERROR -> {
                    // On failure the list area is hidden and the empty view is shown, whatever
                    // items the adapter still holds.
                    handleVisibility(true)
                    handleError(it.message)
                }
                else -> {
                }
            }
        }

        viewModel.getFilterStatusLiveData().observe(viewLifecycleOwner, {
            val constraintSet = ConstraintSet()
            // Cloning captures the current constraints, so only the indicator's start and end
            // anchors change below.
            constraintSet.clone(binding.constraintLayout)

            // Moves the indicator under the header of the active sorting field
            when (it) {
                SortingField.ISSUER_NAME -> {
                    constraintSet.connect(
                        R.id.transaction_filter_indicator,
                        START,
                        R.id.transactions_IssuerTV,
                        START
                    )
                    constraintSet.connect(
                        R.id.transaction_filter_indicator,
                        END,
                        R.id.transactions_IssuerTV,
                        END
                    )
                }
                SortingField.DUE_DATE -> {
                    constraintSet.connect(
                        R.id.transaction_filter_indicator,
                        START,
                        R.id.transactions_dueDateTV,
                        START
                    )
                    constraintSet.connect(
                        R.id.transaction_filter_indicator,
                        END,
                        R.id.transactions_dueDateTV,
                        END
                    )
                }
                SortingField.PAID_DATE -> {
                    constraintSet.connect(
                        R.id.transaction_filter_indicator,
                        START,
                        R.id.transactions_paidDateTv,
                        START
                    )
                    constraintSet.connect(
                        R.id.transaction_filter_indicator,
                        END,
                        R.id.transactions_paidDateTv,
                        END
                    )
                }
                else -> {}
            }

            // Must come before applyTo so the transition records the old layout and animates the
            // indicator sliding to its new column.
            TransitionManager.beginDelayedTransition(binding.constraintLayout, AutoTransition())
            constraintSet.applyTo(binding.constraintLayout)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help        -> {
                (requireActivity() as AppCompatActivity).findNavController(R.id.drawerNavFragment)
                    .navigateSafe(R.id.helpFragment)
                true
            }
            R.id.log         -> {
                (requireActivity() as AppCompatActivity).findNavController(R.id.drawerNavFragment)
                    .navigateSafe(R.id.debugFragment)
                true
            }
            R.id.exportTransaction         -> {
                (requireActivity() as AppCompatActivity).findNavController(R.id.drawerNavFragment)
                    .navigateSafe(R.id.transactionsExportFragment)
                true
            }

            // Each sort item reloads through the view model, whose results come back through
            // transactionsLiveData and move the indicator through the filter status observer.
            R.id.main_sort_due_date -> {
                viewModel.loadTransaction(SortingField.DUE_DATE)
                true
            }
            R.id.main_sort_issuer -> {
                viewModel.loadTransaction(SortingField.ISSUER_NAME)
                true
            }
            R.id.main_sort_paied_date -> {
                viewModel.loadTransaction(SortingField.PAID_DATE)
                true
            }
            else             -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Maps the view model's message strings to localized snackbars. A null or unknown message
     * falls back to the generic failure text.
     */
    private fun handleError(msg: String?) {
        when (msg) {
            "NO_INTERNET_CONNECTION" -> Snackbar.make(
                binding.root,
                R.string.error_no_internet_connection,
                Snackbar.LENGTH_SHORT
            ).show()
            "SERVICE_DISABLED"       -> Snackbar.make(
                binding.root,
                R.string.error_service_is_disabled,
                Snackbar.LENGTH_SHORT
            ).show()
            else                   -> Snackbar.make(
                binding.root,
                R.string.error_operation_failed,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Toggles the list views and the empty view as opposites. Example: isEmpty = true shows only
     * the empty view and hides the headers, list and banner.
     */
    private fun handleVisibility(isEmpty: Boolean) {
        binding.empty.root.visibility = if (isEmpty) VISIBLE else GONE
        binding.transactionFilterIndicator.visibility = if (isEmpty) GONE else VISIBLE
        binding.transactionsIssuerTV.visibility = if (isEmpty) GONE else VISIBLE
        binding.transactionsDueDateTV.visibility = if (isEmpty) GONE else VISIBLE
        binding.transactionsRv.visibility = if (isEmpty) GONE else VISIBLE
        // This branch sets the final state of the due date header. A paid list always hides that
        // column and shows the paid date column in its place, which other lists leave untouched.
        if(this is PaidBillsFragment) {
            binding.transactionsDueDateTV.visibility = GONE
            binding.transactionsPaidDateTv.visibility = if (isEmpty) GONE else VISIBLE
        } else {
            binding.transactionsDueDateTV.visibility = if (isEmpty) GONE else VISIBLE
        }

        binding.transactionsBannerImg.visibility = if (isEmpty) GONE else VISIBLE
        binding.transactionsBannerShadowView.visibility = if (isEmpty) GONE else VISIBLE
        binding.transactionsIcsekkTv.visibility = if (isEmpty) GONE else VISIBLE
    }

    // Loads the next page once the last item is visible and the previous page was full
    private var loadMoreListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // A page request is already in flight, so further scroll callbacks must not queue
            // duplicate loads.
            val result = viewModel.transactionsLiveData.value
            if (result != null && result.status == Status.LOADING) {
                return
            }

            // An empty list or a last page with no items means there is nothing further to fetch.
            if (adapter.itemCount == 0 || viewModel.getLastTransactionCount() <= 0) {
                return
            }

            // Only a full previous page implies more data may exist; a shorter page marks the end
            // of the list.
            if (viewModel.getLastTransactionCount() == DEFAULT_LENGTH) {
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisible = manager!!.findLastVisibleItemPosition()
                if (lastVisible != RecyclerView.NO_POSITION) {
                    // Fires when the final adapter position is on screen. Example: with 40 items,
                    // a last visible position of 39 requests the next page.
                    if (lastVisible == adapter.itemCount - 1) {
                        viewModel.loadMoreTransaction()
                    }
                }
            }
        }
    }

    /**
     * Comes from the OnLoadMoreListener interface and requests the next page directly, without the
     * full-page and loading checks of the scroll listener.
     */
    override fun onLoadMore(currentPage: Int, totalItemCount: Int) {
        viewModel.loadMoreTransaction()
    }


    private fun setupList() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Keeps items laid out from the top, which the scroll-to-position-0 reset relies on.
        layoutManager.stackFromEnd = false
        binding.transactionsRv.layoutManager = layoutManager
        adapter.itemClickedListener = object : AdapterItemClickListener<Transaction> {
            override fun onItemClicked(item: Transaction) {
                // Details need the network, so the check happens before navigating and shows the
                // same snackbar as a network error otherwise.
                if(!Util.isInternetConnectionAvailable()) {
                    handleError("NO_INTERNET_CONNECTION")
                } else {
                    // Uses the home screen's generated directions, passing only the transaction id
                    // to the detail screen.
                    val action =
                        HomeFragmentDirections.actionHomeFragmentToTransactionDetailFragment(item.id)
                    activity?.findNavController(R.id.drawerNavFragment)?.navigateSafe(action)
                }
            }
        }
        binding.transactionsRv.adapter = adapter

        // The listener is a fragment field and is added each time the view is created, but each
        // time to the newly inflated RecyclerView.
        binding.transactionsRv.addOnScrollListener(loadMoreListener)
    }
}
