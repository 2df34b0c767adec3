/*
 * Tells the fragment whether the use cases report a valid saved card.
 */
package hu.braderio.digicsekk.ui.lua

import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.usecases.lua.ILuaUseCases

class LuaViewModel(
    private val useCases: ILuaUseCases
) : ViewModel() {
    fun hasSavedLuaCardInfo(): Boolean = useCases.hasValidLuaCard()
}
