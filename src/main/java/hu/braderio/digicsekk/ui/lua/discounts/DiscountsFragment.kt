/*
 * Shows the discounts screen as a vertical list driven by DiscountsViewModel's LiveData.
 * onCreateView inflates the binding, wires the adapter and starts a load, and onViewCreated then
 * observes the Resource states. It toggles the progress bar, submits the list on success or shows
 * a message on error. Tapping a list entry opens its link in a Chrome tab. bindings is assigned in
 * onCreateView, so setupList and the observer must run after it.
 */
package hu.braderio.digicsekk.ui.lua.discounts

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
import hu.braderio.digicsekk.adapter.AdapterItemClickListener
import hu.braderio.digicsekk.adapter.DiscountScreenAdapter
import hu.braderio.digicsekk.databinding.FragmentDiscountsBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.UpdateTabSelectionEvent
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.extensions.visibility
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.discounts.DiscountScreenItem
import hu.braderio.digicsekk.ui.BaseFragment
import hu.braderio.digicsekk.utils.Util
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscountsFragment : BaseFragment(), AdapterItemClickListener<DiscountScreenItem> {
    private lateinit var bindings: FragmentDiscountsBinding

    private val viewModel: DiscountsViewModel by viewModel()
    private val adapter = DiscountScreenAdapter()

    /**
     * The "NO_INTERNET_CONNECTION" marker posted by the view model gets its own message; any other
     * text, including null, falls back to the generic failure message.
     */
    private fun handleError(error: String?) {
        showMessage(if (error == "NO_INTERNET_CONNECTION") R.string.error_no_internet_connection else R.string.error_operation_failed)
    }

    private fun setupList() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager.reverseLayout = false
        bindings.discountsRv.layoutManager = layoutManager

        // PREVENT_WHEN_EMPTY holds back a saved scroll position until the adapter has items, so a
        // restore after recreation waits for the loaded list.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Taps on items are routed to onClick below.
        adapter.itemClickedListener = this

        bindings.discountsRv.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs on every attach, so the toolbar title and tab selection are reset each time
        // the fragment is added.
        requireActivity().setToolbarTitle(getString(R.string.screen_discounts))
        Events.postEvent(UpdateTabSelectionEvent(R.id.nav_lua))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindings = DataBindingUtil.inflate(inflater, R.layout.fragment_discounts, container, false)

        setupList()
        // A load is started on every view creation, so a fragment returning from the back stack
        // fetches again.
        viewModel.loadScreenItems()

        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // recreating the view does not stack observers.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer {
            // The spinner shows only for LOADING, so both SUCCESS and ERROR hide it.
            bindings.progressPb.visibility(it.status == Status.LOADING)

            when (it.status) {
                Status.SUCCESS -> adapter.submitList(it.data)
                Status.ERROR -> handleError(it.message)
                else -> {}
            }
        })
    }

    override fun onClick(item: DiscountScreenItem) {
        // Only ListItem entries carry a link, and every other item type ignores the click.
        when (item) {
            is DiscountScreenItem.ListItem -> Util.openUrlInChromeTab(requireContext(), item.data.link, false)
            else -> {}
        }
    }
}
