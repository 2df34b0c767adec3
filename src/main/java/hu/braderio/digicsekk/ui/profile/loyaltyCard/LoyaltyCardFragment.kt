/*
 * Shows a form for entering a loyalty card number and goes back to the previous screen once the
 * number is saved or the footer button is pressed. A Koin-provided LoyaltyCardViewModel is bound
 * to the layout. Two of its LiveData streams are observed here: the update status drives the
 * progress bar, the keyboard, the inline field error and the Snackbar, and the back-pressed stream
 * triggers navigateUp. The card number from the navigation arguments is preloaded into a masked
 * input field.
 */
package hu.braderio.digicsekk.ui.profile.loyaltyCard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.LoyaltyCardFragmentBinding
import hu.braderio.digicsekk.extensions.hideKeyboard
import hu.braderio.digicsekk.extensions.maxLines
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.utils.LinkTouchMovementMethod
import hu.braderio.digicsekk.utils.LoyaltyWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoyaltyCardFragment : Fragment() {
    /**
     * Koin passes these footer labels into the ViewModel's FooterParams constructor argument, and
     * the ViewModel registers itself as their listener.
     */
    private val viewModel by viewModel<LoyaltyCardViewModel> {
        parametersOf(FooterParams(R.string.footer_change_my_mind, R.string.footer_back_step))
    }

    private val args by navArgs<LoyaltyCardFragmentArgs>()

    private fun initObservers(binding: LoyaltyCardFragmentBinding) {
        viewModel.updateLoyaltyNumberLiveData.observe(viewLifecycleOwner) {
            // LOADING hides the keyboard and shows the spinner, SUCCESS hides it and leaves the
            // screen, and ERROR shows the message before hiding it; a null value has no status and
            // is ignored.
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.cardNumberProgressBar.visibility = View.GONE
                    findNavController().navigateUp()
                }
                Status.ERROR -> {
                    handleError(it.message, binding)
                    binding.cardNumberProgressBar.visibility = View.GONE
                }
                Status.LOADING -> {
                    requireActivity().hideKeyboard()
                    binding.cardNumberProgressBar.visibility = View.VISIBLE
                }
                null -> {}
            }
        }

        // Any non-null value leaves the screen, such as the true set when the footer button is
        // pressed.
        viewModel.backPressedLiveData.observe(viewLifecycleOwner) {
            it?.run {
                findNavController().navigateUp()
            }
        }
    }

    private fun handleError(message: String?, binding: LoyaltyCardFragmentBinding) {
        // The inline error is cleared first so it does not linger after a different error; only
        // FIELD_EMPTY sets it again, and it returns without a Snackbar.
        binding.cardNumberInputLayout.error = null

        // Other codes map to a string resource shown in a Snackbar of up to four lines, e.g.
        // USER_NOT_FOUND gives error_user_not_found_text and an unknown code gives
        // error_operation_failed.
        val errorText = when (message) {
            "FIELD_EMPTY" -> {
                binding.cardNumberInputLayout.error = getString(R.string.error_empty_field)
                return
            }
            "CARD_NUMBER_NOT_VALID" -> {
                R.string.error_loyalty_card_not_valid_text

            }
            "USER_NOT_FOUND" -> {
                R.string.error_user_not_found_text
            }
            "NO_INTERNET_CONNECTION" -> {
                R.string.error_no_internet_connection
            }
            else -> {
                R.string.error_operation_failed
            }
        }
        Snackbar.make(binding.root, errorText, Snackbar.LENGTH_SHORT)
                .maxLines(4)
                .show()


    }

    private fun removeObservers() {
        viewModel.backPressedLiveData.removeObservers(requireActivity())
        viewModel.updateLoyaltyNumberLiveData.removeObservers(requireActivity())

    }

    /**
     * The action bar is shown while attached; the screen returned to keeps it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        val binding: LoyaltyCardFragmentBinding = DataBindingUtil.inflate(inflater,
                R.layout.loyalty_card_fragment, container, false)

        // Lets LiveData expressions in the layout refresh with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The watcher is attached before setText, so the preloaded number gets the same mask as
        // typed input; the ViewModel strips the dashes again before validating.
        binding.cardNumberValueEt.addTextChangedListener(LoyaltyWatcher(mask = "####-####"))
        binding.cardNumberValueEt.setText(args.loyaltyCard)

        binding.postLoyalityCardDescriptionTv.movementMethod = LinkTouchMovementMethod()
        initObservers(binding)

        return binding.root
    }

    override fun onDestroyView() {
        removeObservers()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenOpen(requireActivity())
    }
}
