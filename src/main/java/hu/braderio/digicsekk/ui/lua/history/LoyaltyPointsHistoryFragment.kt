/*
 * Shows the loyalty points history as a scrolling list backed by LoyaltyPointsHistoryViewModel,
 * which outlives the fragment's view. When the view is created, the fragment either refreshes what
 * the ViewModel already holds or starts a first load. It then renders screenItems through
 * PointsHistoryAdapter and turns error states of pointsLiveData into messages. Paging is driven by
 * a scroll listener that asks the ViewModel for the next page once the bottom of the list is
 * reached. The ViewModel's lastItemCount and the LOADING status gate that listener, so only one
 * page is requested at a time.
 */
package hu.braderio.digicsekk.ui.lua.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.PointsHistoryAdapter
import hu.braderio.digicsekk.adapter.endless.OnLoadMoreListener
import hu.braderio.digicsekk.databinding.FragmentLoyaltyPointsHistoryBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.UpdateTabSelectionEvent
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyPointsHistoryFragment : BaseFragment(), OnLoadMoreListener {

    private val adapter = PointsHistoryAdapter()

    /**
     * Scoped to the fragment rather than its view, so loaded pages survive the view being
     * destroyed and rebuilt.
     */
    private val viewModel: LoyaltyPointsHistoryViewModel by viewModel()

    private lateinit var binding: FragmentLoyaltyPointsHistoryBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on each attach, so coming back to this screen sets the toolbar title and posts the
        // nav_lua tab event again.
        requireActivity().setToolbarTitle(getString(R.string.screen_lua_points_history))
        Events.postEvent(UpdateTabSelectionEvent(R.id.nav_lua))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate<FragmentLoyaltyPointsHistoryBinding>(
                inflater,
                R.layout.fragment_loyalty_points_history,
                container,
                false
            ).apply {
                // Bound LiveData in the layout follows the view's lifecycle, so it stops updating
                // when the view is destroyed even though the fragment lives on.
                lifecycleOwner = viewLifecycleOwner
                vm = viewModel
            }

        setupList()

        // If the ViewModel still holds entries from an earlier view, everything shown so far is
        // refetched in one request instead of resetting to the first page.
        if (viewModel.hasElements()) {
            viewModel.refreshPointHistory()
        } else {
            viewModel.loadPointHistory()
        }

        return binding.root
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        viewModel.loadMorePointHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.screenItems.observe(
            viewLifecycleOwner,
            Observer {
                adapter.submitList(it)
            }
        )

        viewModel.pointsLiveData.observe(
            viewLifecycleOwner,
            Observer { resource ->
                if (resource.status == Status.ERROR) {
                    handleError(resource.message)
                }
            }
        )
    }

    /**
     * Maps the ViewModel's error marker to a string resource; any other message, including null,
     * falls back to the generic failure text.
     */
    private fun handleError(message: String?) {
        val errorMsg = if (message == "NO_INTERNET_CONNECTION") {
            R.string.error_no_internet_connection
        } else {
            R.string.error_operation_failed
        }
        showMessage(errorMsg)
    }

    private fun setupList() {
        val manager = LinearLayoutManager(requireContext()).apply {
            reverseLayout = false
        }

        binding.pointsRv.layoutManager = manager
        // Holds back scroll-position restoration until the adapter has items, so a saved position
        // is applied to the reloaded list rather than to an empty one.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.pointsRv.adapter = adapter

        binding.pointsRv.addOnScrollListener(loadMoreListener)
    }

    // Requests the next page once the last item is visible and the previous page came back full
    private val loadMoreListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // addLoaderElement posts SUCCESS, so this check only blocks requests during a first
            // load; during paging the zeroed lastItemCount does that job.
            if (viewModel.pointsLiveData.value?.status == Status.LOADING) {
                return
            }

            if (adapter.itemCount != 0) {
                // A page shorter than DEFAULT_LENGTH means the end was reached.
                // loadMorePointHistory sets lastItemCount to 0 until its page arrives, so repeated
                // scroll events do not request the same page twice.
                if (viewModel.lastItemCount > 0 &&
                    viewModel.lastItemCount == DEFAULT_LENGTH
                ) {
                    val linearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val lastCompletelyVisibleItemPosition = linearLayoutManager
                        .findLastCompletelyVisibleItemPosition()

                    // NO_POSITION means no item is fully visible. Otherwise, with 25 items,
                    // position 24 must be fully shown before the next page is requested.
                    if (lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION &&
                        lastCompletelyVisibleItemPosition == adapter.itemCount - 1
                    ) {
                        viewModel.loadMorePointHistory()
                    }
                }
            }
        }
    }
}
