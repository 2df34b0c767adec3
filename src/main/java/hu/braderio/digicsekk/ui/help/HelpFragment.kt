/*
 * Shows the help menu as a list and turns row taps into actions. onCreateView binds the layout to
 * HelpViewModel, attaches the adapter and asks the view model to build the rows. onViewCreated
 * then installs the click handler and the term observer, so the binding must already exist. Taps
 * open web help pages, request a term document or navigate to the on-board screen. The term
 * observer opens the returned document's page once the document arrives.
 */
package hu.braderio.digicsekk.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.HelpAdapter
import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.databinding.FragmentHelpBinding
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.TermType
import hu.braderio.digicsekk.utils.Util
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpFragment : Fragment() {
    /**
     * Koin provides this view model scoped to the fragment, so it and its pending term request
     * survive configuration changes.
     */
    private val viewModel: HelpViewModel by viewModel()
    private lateinit var binding: FragmentHelpBinding
    /**
     * Created with the fragment rather than with its view; its click listener is only set in
     * onViewCreated.
     */
    private val adapter = HelpAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false)
        // Without a lifecycle owner the binding would not observe LiveData expressions in the
        // layout, so bound values would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.helpRowsRv.adapter = adapter
        setToolbarTitle(requireActivity(), getString(R.string.app_name))
        // Posts the menu rows on menuLiveData; because the value is posted, the rows arrive after
        // this method returns.
        viewModel.loadMenuItems()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenOpen(requireActivity())
        // Drops this fragment's options menu contribution, and the invalidate call makes the
        // activity rebuild its menu without it.
        setHasOptionsMenu(false)
        requireActivity().invalidateOptionsMenu()

        adapter.itemClickedListener = object : AdapterItemClickListener<Row> {
            override fun onItemClicked(item: Row) {
                // Every row action needs the network, so without a connection only a short
                // snackbar is shown and nothing else happens.
                if (!Util.isInternetConnectionAvailable()) {
                    Snackbar.make(binding.root, R.string.error_no_internet_connection, Snackbar.LENGTH_SHORT).show()
                } else {
                    // Rows are matched by their id string, which the view model sets from HelpIds
                    // names; a row whose id has no branch here, such as the header, does nothing.
                    when (item.id) {
                        HelpIds.FAQ.name -> {
                            viewModel.logMenuSelected("select_faq")
                            // The language tag is spliced into the page name, so English users get
                            // the "-en" variant of the same page, opened at the FAQ anchor.
                            Util.openUrlInChromeTab(requireContext(), String.format("http://help.example/index%s.html#faq", viewModel.getLanguageTag()), false)
                        }
                        HelpIds.BILLS.name -> {
                            viewModel.logMenuSelected("select_what_can_i_pay")
                            Util.openUrlInChromeTab(requireContext(), String.format("http://help.example/index%s.html#bills", viewModel.getLanguageTag()), false)
                        }
                        HelpIds.ASZF.name -> {
                            viewModel.logMenuSelected("select_privacy_policy")
                            // Term rows open nothing directly: loadTerm fetches the terms, and the
                            // observer below opens the matching term's page.
                            viewModel.loadTerm(TermType.ASZF) }
                        HelpIds.TM.name -> {
                            viewModel.logMenuSelected("select_terms_and_conditions")
                            // The TM row maps to TermType.AT, not to a type of the same name.
                            viewModel.loadTerm(TermType.AT) }
                        HelpIds.ON_BOARD.name -> {
                            viewModel.logMenuSelected("select_on_board")
                            navigateSafe(findNavController(), R.id.action_helpFragment_to_onBoardFragment)
                        }
                    }
                }
            }
        }

        // termLiveData is a LiveEvent, so each result is delivered once, and a recreated view does
        // not reopen the last term.
        viewModel.termLiveData.observe(viewLifecycleOwner, object : Observer<Resource<Term>> {
            override fun onChanged(resource: Resource<Term>) {
                when(resource!!.status) {
                    // Only a success opens a page. Data is null when no term of the requested type
                    // came back, and then nothing opens. Loading and error states leave the screen
                    // unchanged.
                    Status.SUCCESS -> { resource.data?.let { Util.openUrlInChromeTab(requireContext(), it.htmlUrl, false) } }
                    Status.LOADING -> {}
                    Status.ERROR -> {}
                }
            }
        })
    }
}
