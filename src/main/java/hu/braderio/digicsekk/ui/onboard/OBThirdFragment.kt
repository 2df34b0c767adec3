/*
 * Onboarding page that inflates fragment_third_ob through data binding and returns its root view.
 */
package hu.braderio.digicsekk.ui.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentThirdObBinding

class OBThirdFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The binding is used only to produce the root view; no variables or views are set on it
        // here.
        val binding = DataBindingUtil
            .inflate<FragmentThirdObBinding>(inflater, R.layout.fragment_third_ob, container, false)

        return binding.root
    }


    companion object {
        fun newInstance() = OBThirdFragment()
    }
}
