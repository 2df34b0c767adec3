/*
 * Turns loyalty card repository calls into use-case results. loadCardInfo maps each fetched
 * Retrofit response through extractCardInfo, so a failed or bodyless response becomes an error on
 * the stream. removeCard asks IGeneralRepository about connectivity before delegating, and
 * loadStoredCardInfo reads the stored card straight from ILuaRepository.
 */
package hu.braderio.digicsekk.usecases.lua.program

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

import retrofit2.Response

import io.reactivex.rxjava3.internal.util.ExceptionHelper

import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.repositories.general.IGeneralRepository
import hu.braderio.digicsekk.repositories.lua.ILuaRepository

import java.net.ConnectException

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableError

class LoyaltyProgramInteractor(
    private val repository: ILuaRepository,
    private val generalRepository: IGeneralRepository,
) : ILoyaltyProgramUseCases {
    companion object {
        /**
         * A response with isSuccessful true is assumed to carry a body, and the !! throws if it does not.
         * Any other response throws the server's error message, or "LUA_CARD_NOT_AVAILABLE" when
         * none can be read.
         */
        private fun extractCardInfo(response: Response<LuaCardResponse>): LuaCardInfo {
            return when {
                // card is also forced with !!, so a successful response whose body has no card
                // throws as well.
                response.isSuccessful -> response.body()!!.card!!

                else -> {
                    val error = response.errorBody()?.getError()?.errorMessage ?: "LUA_CARD_NOT_AVAILABLE"
                    // A plain Throwable is neither an Error nor a RuntimeException, so wrapOrThrow
                    // returns it wrapped in a RuntimeException, and the message sits on that
                    // exception's cause.
                    throw ExceptionHelper.wrapOrThrow(Throwable(error))
                }
            }
        }
    }

    override fun loadCardInfo(): Observable<LuaCardInfo> {
        // Exceptions thrown by the mapper end the Observable with onError instead of reaching the
        // caller.
        return ObservableMap(repository.fetchCardInfo(), ::extractCardInfo)
    }

    override fun removeCard(): Completable {
        return when {
            // Connectivity is read when removeCard is called; offline, the Completable fails on
            // subscription.
            generalRepository.isInternetConnectionAvailable() -> repository.removeCard()
            else -> CompletableError(ConnectException("NO_INTERNET_CONNECTION"))
        }
    }

    override fun loadStoredCardInfo(): LuaCardInfo? {
        return repository.getStoredLuaCardInfo()
    }
}
