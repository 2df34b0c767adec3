/*
 * Acts as a routing entry point for the loyalty section and shows no content of its own. On attach
 * it sets the toolbar title. Once its view is created, it asks the view model whether a valid card
 * is saved. It then navigates either to the loyalty program screen or to the add-card screen,
 * removing itself from the back stack.
 */
package hu.braderio.digicsekk.ui.lua

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentLuaBinding
import hu.braderio.digicsekk.extensions.setToolbarTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class LuaFragment : Fragment() {
    private var bindings: FragmentLuaBinding? = null
    /**
     * Supplied by Koin's viewModel delegate and resolved lazily on its first use in setupRoot.
     */
    private val viewModel: LuaViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().setToolbarTitle(getString(R.string.screen_lua_program))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindings = DataBindingUtil.inflate(inflater, R.layout.fragment_lua, container, false)
        return bindings?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRoot()
    }

    /**
     * Navigate to the correct root fragment
     * Either LuaLoyaltyProgramFragment or LuaAddLoyaltyCardFragment
     */
    private fun setupRoot() {
        // popUpTo luaFragment with inclusive true also removes this fragment, so Back from the
        // destination skips this empty router.
        val navOptions = NavOptions
            .Builder()
            .setPopUpTo(R.id.luaFragment, true)
        val action = if (viewModel.hasSavedLuaCardInfo()) {
            LuaFragmentDirections.actionLuaFragmentToLoyaltyProgramFragment()
        } else {
            LuaFragmentDirections.actionLuaFragmentToAddLoyaltyCardFragment()
        }
        findNavController().navigate(action, navOptions.build())
    }
}
