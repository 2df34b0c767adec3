/*
 * Checks preconditions before adding a Lua card through the repository, and reads back a card
 * number that the repository already holds.
 */
package hu.braderio.digicsekk.usecases.lua.add

import hu.braderio.digicsekk.exceptions.FieldValidationException
import hu.braderio.digicsekk.repositories.general.IGeneralRepository
import hu.braderio.digicsekk.repositories.lua.ILuaRepository
import hu.braderio.digicsekk.utils.Util
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableError
import java.net.ConnectException

class AddLuaInteractor(
    private val luaRepository: ILuaRepository,
    private val generalRepository: IGeneralRepository
) : IAddLuaUseCases {

    override fun validateLuaCard(cardNumber: String, birthMMDD: String): Completable {
        return when {
            // Connectivity is checked first. Without a connection, the card number is never
            // validated and the repository is never called. The error is emitted to the subscriber
            // rather than thrown here.
            !generalRepository.isInternetConnectionAvailable() -> CompletableError(
                ConnectException("NO_INTERNET_CONNECTION")
            )
            // Only the card number is checked locally, and birthMMDD goes to the repository as
            // given.
            !Util.isLoyaltyCardNumberValid(cardNumber) -> CompletableError(FieldValidationException())
            else -> luaRepository.addLuaCard(cardNumber, birthMMDD)
        }
    }

    override fun getPreviouslyStoredCardNumber(): String {
        return luaRepository.getLuaCardNumberFromUser()
    }
}
