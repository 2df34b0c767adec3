/*
 * Shows a fixed onboarding page: the fragment only inflates its layout, and the companion factory
 * creates an instance with no arguments.
 */
package hu.braderio.digicsekk.ui.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import hu.braderio.digicsekk.R

class OBSixthFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_sixth_ob, container, false)
    }

    companion object {

        fun newInstance() = OBSixthFragment()
    }
}
