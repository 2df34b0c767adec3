/*
 * Shows collected log lines in a list for as long as the fragment's view exists. The view creation
 * wires a LogCollector's observable to the adapter and starts collecting. Tearing down the view
 * ends the subscription and stops the collector, so both live only as long as the view.
 */
package hu.braderio.digicsekk.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import hu.braderio.digicsekk.adapter.LogCatAdapter
import hu.braderio.digicsekk.databinding.DebugFragmentBinding
import io.reactivex.disposables.Disposable

/**
 * The debug log screen (destination debugFragment): the app's recent logcat lines, newest first.
 */
class DebugFragment : Fragment() {

    private val adapter = LogCatAdapter()
    private var logCollector: LogCollector? = null
    private var logsDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DebugFragmentBinding.inflate(inflater, container, false)
        binding.logsContainer.adapter = adapter
        logCollector = LogCollector(requireContext()).apply {
            // The subscription is made before collect() runs, so the adapter is already listening
            // when lines start to arrive.
            logsDisposable = getLogsObservable().subscribe { adapter.submitList(it) }
            collect()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The subscription is disposed before the collector is stopped, so no list update reaches
        // an adapter whose view is being torn down.
        logsDisposable?.dispose()
        logCollector?.stop()
        super.onDestroyView()
    }
}
