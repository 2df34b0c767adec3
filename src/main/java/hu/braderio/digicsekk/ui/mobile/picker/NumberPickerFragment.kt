/*
 * Lets the user give a phone number, either typed twice or picked from the device contacts, and
 * stores it in the activity-scoped MobileTopupViewModel before navigating back. When the view is
 * created, the fields are pre-filled from the view model. The save button then validates the typed
 * input. The contacts path runs a permission check, then the system picker, then onActivityResult.
 * Both the typed and the picked number go through addPhoneNumber, followed by navigateUp.
 */
package hu.braderio.digicsekk.ui.mobile.picker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentNumberPickerBinding
import hu.braderio.digicsekk.extensions.getPhoneNumber
import hu.braderio.digicsekk.extensions.hideKeyboard
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.ui.mobile.MobileTopupViewModel
import hu.braderio.digicsekk.utils.Util
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NumberPickerFragment : Fragment() {

    private val viewModel: MobileTopupViewModel by sharedViewModel()
    private lateinit var binding: FragmentNumberPickerBinding

    /**
     * Shows the action bar on attach; the cast requires the host activity to be an
     * AppCompatActivity.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_number_picker, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenOpen(requireActivity(), "Phone Number Picker Screen", "NumberPickerFragment.kt")
        // A stored number such as "+36201234567" is shown as "201234567", because the fields hold
        // the number without the country prefix. Both fields get the same text, so the match check
        // passes unless the user edits one.
        viewModel.phoneNumber?.let {
            var phone = it
            if (phone.startsWith("+36")) {
                phone = phone.substring(3)
            }

            binding.mobileNumberAgainInputField.setText(phone)
            binding.mobileNumberInputField.setText(phone)
        }

        // A back event from the shared view model pops this screen.
        viewModel.backPressedEvent.observe(viewLifecycleOwner, Observer {
            NavHostFragment.findNavController(this).navigateUp()
        })

        binding.saveButton.setOnSingleClickListener {
            // The checks run in order, and the first failing one sets its error and stops. So at
            // most one field error is raised per click, and the second field is checked only after
            // the first is valid.
            when {
                binding.mobileNumberInputField.text.isNullOrEmpty() -> binding.mobileNumberInputField.error =
                        requireContext().getString(R.string.error_empty_field)
                !Util.isValidHungarianPhoneNumber(binding.mobileNumberInputField.text) ->
                    binding.mobileNumberInputField.error = requireContext().getString(R.string.error_phone_number_not_valid)
                binding.mobileNumberAgainInputField.text.isNullOrEmpty() -> binding.mobileNumberAgainInputField.error =
                        requireContext().getString(R.string.error_empty_field)
                !Util.isValidHungarianPhoneNumber(binding.mobileNumberAgainInputField.text) ->
                    binding.mobileNumberAgainInputField.error = requireContext().getString(R.string.error_phone_number_not_valid)
                // Reached only when both fields are non-empty and pass the Hungarian number check.
                binding.mobileNumberInputField.text != binding.mobileNumberAgainInputField.text ->
                    binding.mobileNumberAgainInputField.error = requireContext().getString(R.string.error_phone_number_not_match)
                else -> {
                    // The first branch already rejected null or empty text, so the non-null
                    // assertion holds here. The number is stored as typed, without adding a
                    // prefix.
                    viewModel.addPhoneNumber(binding.mobileNumberInputField.text!!)
                    hideKeyboard()
                    NavHostFragment.findNavController(this).navigateUp()
                }
            }
        }

        binding.numberPicker.setOnSingleClickListener {
            // Without READ_CONTACTS the picker is not opened on this click. The request result
            // arrives in onRequestPermissionsResult, which opens it only if the permission is
            // granted.
            if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED){
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), PERMISSION_CONTACT_READ)
            } else {
                showContactPicker()
            }
        }
    }

    // Opens the system contact picker limited to phone numbers
    private fun showContactPicker() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        startActivityForResult(intent, CONTACT_PICK_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored. If no number can be read from the
        // chosen contact URI, nothing is stored and the screen stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == CONTACT_PICK_REQUEST && data != null) {
            data.data?.let {uri ->
                getPhoneNumber(uri, requireContext())?.let {phoneNumber ->
                    viewModel.addPhoneNumber(phoneNumber)
                    NavHostFragment.findNavController(this).navigateUp()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_CONTACT_READ -> {
                // An empty result array, as with an interrupted request, counts as a denial, so
                // the picker stays closed.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    showContactPicker()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        /**
         * These codes tie the picker result and the permission result back to their requests, so
         * they must stay distinct from each other.
         */
        private const val CONTACT_PICK_REQUEST = 1233
        private const val PERMISSION_CONTACT_READ = 2323
    }
}
