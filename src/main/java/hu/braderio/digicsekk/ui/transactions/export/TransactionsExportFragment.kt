/*
 * Lets the user pick a start and end date and export the transactions in that range to a file. The
 * view model's start and end LiveData fill the two date labels, and the date pickers write the
 * chosen days back through setStartTime and setEndTime. The save button either asks for
 * write-storage permission or calls exportFile straight away; a grant in
 * onRequestPermissionsResult also triggers exportFile. The export observer opens the file on
 * success or shows a snackbar on error. The action bar is hidden from onAttach until onDetach.
 */
package hu.braderio.digicsekk.ui.transactions.export

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.TransactionsExportFragmentBinding
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.utils.Constants
import hu.braderio.digicsekk.utils.Util
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionsExportFragment : Fragment() {

  /**
   * Koin builds the view model, passing the footer's two string resources as a FooterParams
   * parameter.
   */
  private val viewModel: TransactionsExportViewModel by viewModel {
    parametersOf(FooterParams(R.string.footer_change_my_mind, R.string.footer_back_step))
  }

  private lateinit var binding: TransactionsExportFragmentBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(
        inflater, R.layout.transactions_export_fragment, container, false)
    // The binding gets the view model before the observers are registered, so layout expressions
    // can read it from the first bind.
    binding.viewModel = viewModel
    setupObservables()
    setupTimePicker()
    setupClicks()
    return binding.root
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                          grantResults: IntArray) {
    when (requestCode) {
      REQUEST_PERMISSIONS_CODE -> {
        // Only the first grant result is checked, since a single permission is requested. If it is
        // denied, nothing happens and no message is shown.
        if ((grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED)) {
          viewModel.exportFile(requireContext())
        }
      }
      else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    (requireActivity() as AppCompatActivity).supportActionBar?.hide()
  }

  /**
   * Shows the action bar again, undoing the hide done in onAttach.
   */
  override fun onDetach() {
    (requireActivity() as AppCompatActivity).supportActionBar?.show()
    super.onDetach()
  }

  private fun setupObservables() {
    viewModel.startTimeLiveData.observe(viewLifecycleOwner, Observer {
      binding.exportStartTimeValue.text = Constants.transactionDateFormat.format(Date(it))
    })
    viewModel.endTimeLiveData.observe(viewLifecycleOwner, Observer {
      binding.exportEndTimeValue.text = Constants.transactionDateFormat.format(Date(it))
    })
    viewModel.exportTransactionLiveData.observe(viewLifecycleOwner, Observer { resource ->
      when (resource.status) {
        Status.ERROR -> handleError(resource.message)
        // A SUCCESS result with null data is ignored. Other statuses fall through to the empty
        // branch.
        Status.SUCCESS -> resource.data?.let {
          Util.openFile(requireContext(), it)
          viewModel.clearExported()
        }
        else -> {}
      }
    })
    viewModel.backPressedLiveData.observe(viewLifecycleOwner, Observer {
      findNavController().navigateUp()
    })
  }

  private fun handleError(code: String?) {
    // Error codes are matched as exact strings. A null or unrecognised code shows the generic
    // unknown-error message.
    @StringRes val messageRes = when (code) {
      "NO_INTERNET_CONNECTION" -> R.string.error_no_internet_connection
      "TOO_FREQUENT_EXPORT" -> R.string.export_too_frequent_export
      else -> R.string.error_unknown
    }

    Snackbar.make(binding.root, messageRes, Snackbar.LENGTH_SHORT).show()
  }

  private fun setupTimePicker() {
    binding.exportStartTime.setOnClickListener { _: View ->
      showTimePicker(initTime = viewModel.requireStartTime(),
                     maxTime = Calendar.getInstance().apply {
                       // The latest allowed start is one day before the current end. For example,
                       // if the end is 10 March, the start picker stops at 9 March.
                       timeInMillis = viewModel.requireEndTime()
                       add(Calendar.DAY_OF_YEAR, -1)
                     }.timeInMillis,
                     selected = { viewModel.setStartTime(it) })
    }

    binding.exportEndTime.setOnClickListener { _: View ->
      showTimePicker(initTime = viewModel.requireEndTime(),
                     minTime = Calendar.getInstance().apply {
                       timeInMillis = viewModel.requireStartTime()
                       // The earliest allowed end is one day after the start, and the latest is
                       // the current moment. Together with the start bound, this keeps the two
                       // dates at least a day apart.
                       add(Calendar.DAY_OF_YEAR, 1)
                     }.timeInMillis,
                     maxTime = Date().time,
                     selected = { viewModel.setEndTime(it) })
    }
  }

  private fun setupClicks() {
    binding.saveButton.setOnClickListener { _: View ->
      if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        this.requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_PERMISSIONS_CODE)
      } else {
        viewModel.exportFile(requireContext())
      }
    }
  }

  // Shows a date picker limited to [minTime, maxTime] and reports the picked day in millis.
  private fun showTimePicker(initTime: Long,
                             minTime: Long? = null,
                             maxTime: Long,
                             selected: (Long) -> Unit) {

    var calendar = Calendar.getInstance().apply {
      time = Date(initTime)
    }

    // The picked date is written onto a fresh Calendar.getInstance(), so its hours and minutes are
    // the current clock time, not midnight. Picking 5 March at 14:20 yields 5 March 14:20 in
    // millis.
    DatePickerDialog(requireContext(),
                     R.style.DatePickerDialogTheme,
                     DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                       calendar = Calendar.getInstance().apply {
                         set(Calendar.YEAR, year)
                         set(Calendar.MONTH, month)
                         set(Calendar.DAY_OF_MONTH, dayOfMonth)
                       }
                       selected(calendar.time.time)
                     }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                     calendar.get(Calendar.DAY_OF_MONTH)).apply {
      // The start picker passes no minTime, so it has no lower bound.
      minTime?.let {
        datePicker.minDate = it
      }
      datePicker.maxDate = maxTime
      show()
    }
  }

  companion object {
    /**
     * Must match the code checked in onRequestPermissionsResult. Any other code is passed to the
     * superclass.
     */
    private const val REQUEST_PERMISSIONS_CODE = 21333
  }
}
