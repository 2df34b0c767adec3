package hu.braderio.digicsekk.usecases.lua.add

import hu.braderio.digicsekk.exceptions.FieldValidationException
import hu.braderio.digicsekk.repositories.general.IGeneralRepository
import hu.braderio.digicsekk.repositories.lua.ILuaRepository
import hu.braderio.digicsekk.utils.Util
import o8.a_2
import java.net.ConnectException

class AddLuaInteractor(
    private val luaRepository: ILuaRepository,
    private val generalRepository: IGeneralRepository
) : IAddLuaUseCases {

    override fun validateLuaCard(cardNumber: String, birthMMDD: String): a_2 {
        return when {
            // Connectivity is checked first, so an offline user gets ConnectException rather than
            // a field error.
            !generalRepository.isInternetConnectionAvailable() -> x8.a_2(
                ConnectException("NO_INTERNET_CONNECTION")
            )
            // Only the card number is checked here; birthMMDD reaches the repository as given.
            !Util.isLoyaltyCardNumberValid(cardNumber) -> x8.a_2(FieldValidationException())
            else -> luaRepository.addLuaCard(cardNumber, birthMMDD)
        }
    }

    override fun getPreviouslyStoredCardNumber(): String {
        return luaRepository.luaCardNumberFromUser
    }
}
