/*
 * Drives the registration screen. It binds a view model obtained through Koin with footer
 * parameters, and on a single click of the submit button it passes the form fields and consent
 * checkboxes to that view model. It then reacts to the registration and login LiveData the view
 * model exposes. Each registration result clears old field errors, then either shows a one-off
 * success dialog or maps an error tag to a field error or snackbar. The "accept all" box and the
 * three consent boxes keep each other in sync. A "show more" button appears only when terms are
 * missing and content remains below, and it disappears once the scroll reaches the end. Every
 * return to the previous screen in this class goes through stepBack, which wipes both password
 * fields first.
 */
package hu.braderio.digicsekk.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentRegistrationBinding
import hu.braderio.digicsekk.extensions.backgroundColor
import hu.braderio.digicsekk.extensions.lastElementDelta
import hu.braderio.digicsekk.extensions.maxLines
import hu.braderio.digicsekk.extensions.scrollToBottom
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import hu.braderio.digicsekk.utils.Util
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class RegistrationFragment : Fragment() {

  /**
   * Created on first access, which is first in onViewCreated, and resolved through Koin with
   * FooterParams as its injection parameters.
   */
  private val registrationViewModel: RegistrationViewModel by lazy {
    getViewModel<RegistrationViewModel> {
      parametersOf(
          FooterParams(R.string.footer_already_registered, R.string.login_text))
    }
  }

  /**
   * Assigned in onCreateView; every listener and helper reads it, so none of them may run before
   * that.
   */
  private lateinit var binding: FragmentRegistrationBinding

  /**
   * Non-null only while the success dialog exists. handleSuccess uses it so repeated SUCCESS
   * emissions don't stack a second dialog, and both dismiss paths reset it to null.
   */
  private var successDialog: DefaultDialog? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    registrationViewModel.logScreenOpen(requireActivity())
    // The view lifecycle is used so that layout bindings and observers stop when the view is
    // destroyed, even if the fragment itself survives.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.vm = registrationViewModel

    registrationViewModel.loadTerms()
    // Errors from the previous attempt are cleared on every emission, including null or non-final
    // statuses, before the new status is applied.
    registrationViewModel.registrationLiveData.observe(viewLifecycleOwner) {
      clearError()
      when (it?.status) {
        Status.SUCCESS -> handleSuccess()
        Status.ERROR -> handleError(it?.message)
        else -> {}
      }
    }

    // Any emission, whatever its value, leads back to the previous screen.
    registrationViewModel.loginLiveData.observe(viewLifecycleOwner) {
      stepBack()
    }

    // Only checking propagates: checking accept-all checks all three consent boxes, while
    // unchecking it leaves them unchanged. Unchecking a single box clears accept-all through
    // handleOnCheckChangeListener.
    binding.regAcceptAllCb.setOnCheckedChangeListener { button, check ->
      if (check) {
        binding.regPrivatePolicyCb.isChecked = true
        binding.regTermsConditionsCb.isChecked = true
        binding.regSimpleCb.isChecked = true
      }
    }

    binding.registrationScrollContainer.setOnScrollChangeListener(
        NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
          if (binding.registrationScrollContainer.lastElementDelta() == 0) {
            hideMoreButton()
          }
        })

    binding.regPrivatePolicyCb.setOnCheckedChangeListener(handleOnCheckChangeListener())

    binding.regTermsConditionsCb.setOnCheckedChangeListener(handleOnCheckChangeListener())

    binding.regSimpleCb.setOnCheckedChangeListener(handleOnCheckChangeListener())

    // All six values are read at click time. Validation happens in the view model, which reports
    // failures as tags through registrationLiveData; handleError handles those tags.
    binding.loginButtonBt.setOnSingleClickListener {
      registrationViewModel.registration(binding.regEmailEt.text.toString(),
          binding.regPasswordEt.text.toString(), binding.regRePasswordEt.text.toString(),
          binding.regTermsConditionsCb.isChecked, binding.regPrivatePolicyCb.isChecked,
          binding.regSimpleCb.isChecked)
    }

    binding.registrationShowMore.setOnSingleClickListener {
      // Posting defers the scroll to the view's message queue, so it runs after any pending layout
      // of the container.
      binding.registrationScrollContainer.post {
        binding.registrationScrollContainer.scrollToBottom()
        hideMoreButton()
      }
    }
  }

  // Unchecking any single consent box also unchecks "accept all"
  private fun handleOnCheckChangeListener(): CompoundButton.OnCheckedChangeListener {
    return CompoundButton.OnCheckedChangeListener { button, check ->
      if (!check) {
        binding.regAcceptAllCb.isChecked = false
      }
    }
  }

  private fun stepBack() {
    // Both password fields are emptied before navigating, so the passwords don't stay in the
    // fields.
    binding.regPasswordEt.setText("")
    binding.regRePasswordEt.setText("")
    findNavController().popBackStack()
  }

  private fun handleSuccess() {
    // This guard makes a second SUCCESS emission a no-op while a dialog is already open.
    if (successDialog == null) {
      successDialog =
        DefaultDialog(requireContext()).addTitle(getString(R.string.reg_dialog_title))
          .addDescription(
            Util.formHtml(getString(R.string.reg_dialog_description, binding.regEmailEt.text.toString())))
          .addTextButton(getString(R.string.okay_text)) {
            successDialog?.dismiss()
            successDialog = null
            stepBack()
          }.apply {
            // Cancelling the dialog runs the same cleanup and navigation as the OK button.
            setOnCancelListener {
              successDialog?.dismiss()
              successDialog = null
              stepBack()
            }
          }
      successDialog?.show()
    }
  }

  private fun clearError() {
    binding.regEmailInputLayoutTIL.error = null
    binding.regPasswordInputLayoutTIL.error = null
    binding.regRePasswordInputLayoutTIL.error = null
  }

  /**
   * The tag is the message of an ERROR resource. Known tags map to field errors or snackbars, and
   * any other value, including null, falls to a generic failure snackbar. For example,
   * "PASSWORDS_NOT_MATCH" marks both password fields.
   */
  private fun handleError(tag: String?) {
    when (tag) {
      "EMAIL_NOT_VALID" -> binding.regEmailInputLayoutTIL.error =
        getString(R.string.error_email_address_not_valid)
      "EMAIL_ALREADY_EXISTS" -> Snackbar.make(binding.root, R.string.error_email_already_exists,
          Snackbar.LENGTH_SHORT)
        .show()
      "RE_ENTERED_PASSWORD_NOT_VALID" -> binding.regRePasswordInputLayoutTIL.error =
        getString(R.string.error_password_is_not_valid)
      "PASSWORD_NOT_VALID" -> binding.regPasswordInputLayoutTIL.error =
        getString(R.string.error_password_is_not_valid)
      "NO_INTERNET_CONNECTION" -> Snackbar.make(binding.root,
          R.string.error_no_internet_connection, Snackbar.LENGTH_SHORT)
        .show()
      "TERMS_AND_CONDITIONS" -> {
        // Show more is offered only while the container can still scroll downward.
        if (binding.registrationScrollContainer.canScrollVertically(1)) {
          showMoreButton()
        }
        Snackbar.make(binding.root, R.string.error_terms_and_conditions_not_accepted,
          Snackbar.LENGTH_SHORT)
          .maxLines(4).backgroundColor(R.color.colorError)
          .show()
      }
      "PASSWORDS_NOT_MATCH" -> {
        binding.regPasswordInputLayoutTIL.error = getString(R.string.error_passwords_not_match)
        binding.regRePasswordInputLayoutTIL.error = getString(R.string.error_passwords_not_match)
      }
      else -> Snackbar.make(binding.root, getString(R.string.error_registration_failed),
        Snackbar.LENGTH_SHORT)
        .show()
    }
  }

  fun hideMoreButton() {
    // The visibility check keeps an already hidden button from animating again. The button shrinks
    // to scale 0 over 100 ms and only then becomes GONE.
    if (binding.registrationShowMore.visibility == View.VISIBLE) {
      binding.registrationShowMore.animate().scaleX(0f).scaleY(0f).setDuration(100L)
        .setInterpolator(DecelerateInterpolator()).withEndAction {
          binding.registrationShowMore.visibility = View.GONE
        }
    }
  }

  private fun showMoreButton() {
    if (binding.registrationShowMore.visibility != View.VISIBLE) {
      // Visibility is set when the animation starts, so the growth from the scale 0 left by
      // hideMoreButton to 1 is visible over 200 ms.
      binding.registrationShowMore.animate().scaleX(1f).scaleY(1f).setDuration(200L)
        .setInterpolator(AccelerateInterpolator()).withStartAction {
          binding.registrationShowMore.visibility = View.VISIBLE
        }
    }
  }
}
