/*
 * Static onboarding page that inflates fragment_first_ob without attaching it, so the parent
 * container decides where the view is added.
 */
package hu.braderio.digicsekk.ui.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import hu.braderio.digicsekk.R

class OBFirstFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_first_ob, container, false)

    companion object {
        // The factory takes no arguments, so the page gets no Bundle and needs no state.
        fun newInstance() = OBFirstFragment()
    }
}
