/*
 * Runs the mobile top-up screen as a list of rows (provider, product, phone number, top-up
 * button), and routes row clicks to a view model shared across the activity. Provider and product
 * queries come back through LiveData and open option dialogs, whose picks go back to the view
 * model as list positions. The top-up result shows or hides a progress bar and then opens the
 * transaction detail screen. A phone number can also come from the system contact picker through
 * onActivityResult. All observers are registered in onViewCreated against the view lifecycle.
 */
package hu.braderio.digicsekk.ui.mobile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.TopupAdapter
import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.databinding.FragmentMobileTopupBinding
import hu.braderio.digicsekk.extensions.getPhoneNumber
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Option
import hu.braderio.digicsekk.models.Product
import hu.braderio.digicsekk.models.Provider
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.dialog.OptionsDialog

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Request code given to startActivityForResult and matched in onActivityResult to recognise the
 * contact-picker result.
 */
const val PICK_CONTACTS = 1233

class MobileTopupFragment : Fragment() {

    private lateinit var binding: FragmentMobileTopupBinding
    /**
     * Scoped to the activity through Koin's sharedViewModel, so other fragments of the same
     * activity get this same instance; the footer parameters only matter when the instance is
     * first created.
     */
    private val viewModel: MobileTopupViewModel by sharedViewModel {
        parametersOf(FooterParams(R.string.footer_change_my_mind, R.string.footer_back_step))
    }

    private val adapter = TopupAdapter()

    /**
     * Turns a view model error code into a string resource; a null or unrecognised code falls
     * through to error_unknown. The progress bar is hidden first because an error ends any loading
     * state.
     */
    private fun handleError(msg: String?) {
        requireView().findViewById<ProgressBar>(R.id.mobile_topup_progress_Pb).visibility = View.GONE

        val messageRes = when (msg) {
            "PROVIDER_NOT_SELECTED" -> R.string.error_provider_not_selected
            "PHONE_NUMBER_MISSING" -> R.string.error_topup_phone_number_is_missing
            "MNUM_CANNOT_BE_CHARGED" -> R.string.error_phone_number_cannot_be_charged
            "SERVICE_DISABLED" -> R.string.error_service_is_disabled
            "NO_INTERNET_CONNECTION" -> R.string.error_no_internet_connection
            "PRODUCT_NOT_SELECTED" ->  R.string.error_product_not_selected
            else -> R.string.error_unknown
        }

        Snackbar.make(binding.root, messageRes, Snackbar.LENGTH_SHORT).show()
    }

    private fun showContactPicker() {
        val pickContactIntent = Intent(Intent.ACTION_PICK)
        pickContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE

        startActivityForResult(pickContactIntent, PICK_CONTACTS)
    }

    /**
     * Builds one dialog option per product, with a check icon only on the product whose id matches
     * the current selection. The dialog reports the tapped index into products, so selectProduct
     * gets a position, not an id.
     */
    private fun showProductPicker(products: List<Product>) {
        val options = products.map {
            val icon = if (it.topupProductId == viewModel.product?.topupProductId) {
                R.drawable.ic_done_black_18dp
            } else {
                null
            }
            Option(icon, it.name)
        }

        val optionsDialog = OptionsDialog(requireContext(), options)
        optionsDialog.addOnOptionsSelectedListener { position, _ ->
            viewModel.selectProduct(position)
        }
        optionsDialog.show()
    }

    /**
     * Same pattern as the product picker: a check marks the current provider, and the tapped index
     * goes to selectProvider.
     */
    private fun showProviderPicker(providers: List<Provider>) {
        val options = providers.map {
            val icon = if (it.topupProviderId == viewModel.provider?.topupProviderId) {
                R.drawable.ic_done_black_18dp
            } else {
                null
            }
            Option(icon, it.name)
        }

        val optionsDialog = OptionsDialog(requireContext(), options)
        optionsDialog.addOnOptionsSelectedListener { position, _ ->
            viewModel.selectProvider(position)
        }
        optionsDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick returns before any request code is looked at, so nothing is read from
        // data.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            PICK_CONTACTS -> {
                // The returned URI points to the chosen contact's phone row; if getPhoneNumber
                // yields null, no number is added.
                data?.data?.let { selectedContact ->
                    val phoneNumber = getPhoneNumber(selectedContact, requireContext())
                    phoneNumber?.let { viewModel.addPhoneNumber(it) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mobile_topup, container, false)
        // Using the view lifecycle stops layout LiveData bindings from updating after the view is
        // destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        requireActivity().setToolbarTitle(getString(R.string.app_name))

        binding.mobileTopupRowsRv.adapter = adapter

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()

        // Unless the activity is changing configuration, clears every view model held by the
        // activity, not just this one. The next visit builds a
        // fresh MobileTopupViewModel with empty selections.
        if (!requireActivity().isChangingConfigurations) {
            requireActivity().viewModelStore.clear()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Read contacts permission request
            2323 -> {
                // grantResults can be empty when the request is interrupted; only the first result
                // is checked, and the picker opens only on a grant.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    showContactPicker()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logScreenOpen(
            requireActivity(),
            "Phone Number Top Up Screen",
            "MobileTopupFragment.kt"
        )

        // Together with invalidateOptionsMenu, this rebuilds the toolbar menu so no items from a
        // previous screen remain.
        setHasOptionsMenu(false)
        requireActivity().invalidateOptionsMenu()

        adapter.itemClickedListener = object: AdapterItemClickListener<Row> {
            override fun onItemClicked(item: Row) {
                // Row ids are compared to enum constant names, so a row whose id matches no
                // constant is ignored.
                when(item.id) {
                    MobileTopupsIds.PROVIDER.name -> viewModel.queryProviders()
                    MobileTopupsIds.PRODUCT.name -> viewModel.queryProducts()
                    MobileTopupsIds.PHONE_NUMBER.name -> {
                        // The phone number row opens a separate picker screen instead of the
                        // contact intent; the result comes back through the shared view model.
                        findNavController().navigateSafe(R.id.action_mobileTopupFragment_to_numberPickerFragment)
                    }
                    MobileTopupsIds.TOPUP_BUTTON.name -> viewModel.topup(getString(R.string.mobile_topup_transaction_comment_text))
                }
            }
        }

        viewModel.loadMenuItems()

        // LOADING and other states are ignored for the provider query; a SUCCESS with null data
        // opens an empty picker.
        viewModel.providersLiveData.observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> showProviderPicker(resource.data.orEmpty())
                    Status.ERROR -> handleError(resource.message)
                    else -> {}
                }
            }
        )

        // Mirrors the provider observer for the product list.
        viewModel.productsLiveData.observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> showProductPicker(resource.data.orEmpty())
                    Status.ERROR -> handleError(resource.message)
                    else -> {}
                }
            }
        )

        viewModel.topupLiveData.observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Only the top-up flow shows the progress bar, so each terminal state has
                        // to hide it again: here on success, and inside handleError on failure.
                        requireView().findViewById<ProgressBar>(R.id.mobile_topup_progress_Pb).visibility = View.GONE
                        // A missing transaction or id falls back to -1L as the navigation
                        // argument.
                        val direction = MobileTopupFragmentDirections.actionMobileTopupFragmentToTransactionDetailFragment(resource.data?.id ?: -1L)
                        // Navigates through the activity's drawerNavFragment host instead of this
                        // fragment's own findNavController.
                        Navigation.findNavController(requireActivity(), R.id.drawerNavFragment).navigateSafe(direction)
                    }
                    Status.ERROR -> handleError(resource.message)
                    Status.LOADING -> {
                        requireView().findViewById<ProgressBar>(R.id.mobile_topup_progress_Pb).visibility = View.VISIBLE
                    }
                }
            }
        )
    }
}
