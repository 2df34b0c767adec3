package hu.braderio.digicsekk.repositories.lua

import a9.u_2
import ac.b0_2
import e9.c_2
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.User
import o8.f_2
import o8.g_2
import x8.b_2
import z8.h
import z8.j_2

/**
 * Reads and writes the stored loyalty card through the credentials held by userService.
 */
class LuaRepository(private val userService: UserService) : ILuaRepository {

    override fun fetchDiscounts() = userService.loadDiscounts()

    override fun fetchLuaPointHistory(pageStart: Int?, pageLength: Int?) =
            userService.loadLoyaltyPointHistories(pageStart, pageLength)

    // Emits the locally stored card first (if any), then the one loaded from the server
    @Suppress("UNCHECKED_CAST")
    override fun fetchCardInfo(): g_2<b0_2<LuaCardResponse>> {
        // With no stored card, a9.m_2.n is used in place of a single stored value, so only the
        // server branch carries a card.
        val cardInfoFromStorage = getStoredLuaCardInfo()
                ?.let { b0_2.d(LuaCardResponse(it)) }
                ?.let { u_2(it) }
                ?: a9.m_2.n
        val cardInfoFromServer =
                fetchLuaCardInfoFromServer()

        return g_2.i(cardInfoFromStorage, cardInfoFromServer)
                .g(u8.a_2.a, false, 2) as g_2<b0_2<LuaCardResponse>>
    }

    override fun addLuaCard(cardNumber: String, birthMMDD: String) =
            b_2(userService.updateLoyaltyCardInfo(cardNumber, birthMMDD)
                    .c { verifyLuaCardUser(it) })

    override fun removeCard() =
            h(userService.getUserDetail()
                    .c { updateUserWithoutLuaCard(it) }
                    .d { clearStoredLuaCard(it) })

    /**
     * A missing validity flag counts as not validated.
     */
    override fun isCardValidated(): Boolean =
            userService.getCredentials().getUser().postLoyaltyCardNumberValid ?: false

    override fun getLuaCardNumberFromUser(): String =
            userService.getCredentials().getUser().postLoyaltyCardNumber

    override fun getStoredLuaCardInfo(): LuaCardInfo? =
            userService.getCredentials().getLuaCard()

    // Saves the card on success, otherwise maps the server error to an app error
    private fun verifyLuaCardUser(cardResponse: b0_2<LuaCardInfo>) =
            j_2(userService.getUserDetail()) { _ ->
                if (cardResponse.c()) {
                    // The card is stored only when cardResponse.c() holds and b is non-null.
                    cardResponse.b?.let { userService.getCredentials().saveLuaCard(it) }
                } else {
                    val errorMessage = cardResponse.c?.getError()?.errorMessage
                    // Only "LOYALTY_API_ERROR" maps to "LUA_CARD_ERROR". Any other case, including
                    // a null c, becomes "OPERATION_FAILED".
                    if (errorMessage == "LOYALTY_API_ERROR") {
                        throw c_2.a(Throwable("LUA_CARD_ERROR"))
                    }
                    throw c_2.a(Throwable("OPERATION_FAILED"))
                }
            }.i()

    private fun updateUserWithoutLuaCard(userResponse: b0_2<User>): f_2 =
            userService.updateUserDetail(userResponse.b!!.copy(postLoyaltyCardNumber = null))

    private fun clearStoredLuaCard(it: b0_2<*>): Unit {
        // The local card is removed only when the update response's c() holds, so a failed update
        // leaves it in place.
        if (it.c()) {
            userService.getCredentials().removeLuaCard()
        }
        return Unit
    }

    private fun fetchLuaCardInfoFromServer(): g_2<b0_2<LuaCardResponse>> =
            userService.loadLoyaltyCardInfo()
                    .c { toCardInfoSource(it) }
                    .j()

    private fun toCardInfoSource(resource: b0_2<LuaCardInfo>) =
            b9.a_2<b0_2<LuaCardResponse>> { emitter ->
                resource.b?.let {
                    // The server card overwrites the stored one before it is emitted, so later
                    // getStoredLuaCardInfo calls return it.
                    userService.getCredentials().saveLuaCard(it)
                    emitter.b(b0_2.d(LuaCardResponse(it)))
                } ?: emitter.b(b0_2.a(resource.a.p, resource.c!!))
            }

}
