package hu.braderio.digicsekk.usecases.lua.program

import a9.v_2

import ac.b0_2

import e9.c_2

import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.repositories.general.IGeneralRepository
import hu.braderio.digicsekk.repositories.lua.ILuaRepository

import java.net.ConnectException

import o8.a_2
import o8.g_2

class LoyaltyProgramInteractor(
    private val repository: ILuaRepository,
    private val generalRepository: IGeneralRepository,
) : ILoyaltyProgramUseCases {
    companion object {
        /**
         * A response with c() true is assumed to carry a body, and the !! throws if it does not.
         * Any other response throws the server's error message, or "LUA_CARD_NOT_AVAILABLE" when
         * none can be read.
         */
        private fun extractCardInfo(response: b0_2<LuaCardResponse>): LuaCardInfo {
            return when {
                response.c() -> response.b!!.card

                else -> {
                    val error = response.c?.getError()?.errorMessage ?: "LUA_CARD_NOT_AVAILABLE"
                    throw c_2.a(Throwable(error))
                }
            }
        }
    }

    override fun loadCardInfo(): g_2<LuaCardInfo> {
        return v_2(repository.fetchCardInfo(), ::extractCardInfo)
    }

    override fun removeCard(): a_2 {
        return when {
            // When offline, this fails at once with ConnectException("NO_INTERNET_CONNECTION") and
            // the repository is never called.
            generalRepository.isInternetConnectionAvailable() -> repository.removeCard()
            else -> x8.a_2(ConnectException("NO_INTERNET_CONNECTION"))
        }
    }

    override fun loadStoredCardInfo(): LuaCardInfo {
        return repository.getStoredLuaCardInfo()
    }
}
