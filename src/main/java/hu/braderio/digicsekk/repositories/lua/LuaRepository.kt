package hu.braderio.digicsekk.repositories.lua

import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import retrofit2.Response
import io.reactivex.rxjava3.internal.util.ExceptionHelper
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.extensions.toV3
import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.User
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Reads and writes the stored loyalty card through the credentials held by userService.
 */
class LuaRepository(private val userService: UserService) : ILuaRepository {

    override fun fetchDiscounts() = userService.loadDiscounts().toV3().toSingle()

    override fun fetchLuaPointHistory(pageStart: Int?, pageLength: Int?) =
            userService.loadLoyaltyPointHistories(pageStart, pageLength).toV3().toSingle()

    // Emits the locally stored card first (if any), then the one loaded from the server
    @Suppress("UNCHECKED_CAST")
    override fun fetchCardInfo(): Observable<Response<LuaCardResponse>> {
        // With no stored card, ObservableEmpty.INSTANCE is used in place of a single stored value, so only the
        // server branch carries a card.
        val cardInfoFromStorage = getStoredLuaCardInfo()
                ?.let { Response.success(LuaCardResponse(it)) }
                ?.let { ObservableJust(it) }
                ?: ObservableEmpty.INSTANCE
        val cardInfoFromServer =
                fetchLuaCardInfoFromServer()

        return Observable.fromArray(cardInfoFromStorage, cardInfoFromServer)
                .flatMap(Functions.identity(), false, 2) as Observable<Response<LuaCardResponse>>
    }

    override fun addLuaCard(cardNumber: String, birthMMDD: String) =
            CompletableFromSingle(userService.updateLoyaltyCardInfo(cardNumber, birthMMDD).toV3().toSingle()
                    .flatMap { verifyLuaCardUser(it) })

    override fun removeCard() =
            MaybeIgnoreElementCompletable(userService.getUserDetail().toV3()
                    .flatMap { updateUserWithoutLuaCard(it) }
                    .map { clearStoredLuaCard(it) })

    /**
     * A missing validity flag counts as not validated.
     */
    override fun isCardValidated(): Boolean =
            userService.credentials.user?.postLoyaltyCardNumberValid ?: false

    override fun getLuaCardNumberFromUser(): String =
            userService.credentials.user?.postLoyaltyCardNumber ?: ""

    override fun getStoredLuaCardInfo(): LuaCardInfo? =
            userService.credentials.getLuaCard()

    // Saves the card on success, otherwise maps the server error to an app error
    private fun verifyLuaCardUser(cardResponse: Response<LuaCardInfo>) =
            MaybeMap<Response<User>, Unit>(userService.getUserDetail().toV3()) { _ ->
                if (cardResponse.isSuccessful) {
                    // The card is stored only when cardResponse.isSuccessful holds and body() is non-null.
                    cardResponse.body()?.let { userService.credentials.saveLuaCard(it) }
                } else {
                    val errorMessage = cardResponse.errorBody()?.getError()?.errorMessage
                    // Only "LOYALTY_API_ERROR" maps to "LUA_CARD_ERROR". Any other case, including
                    // a null errorBody(), becomes "OPERATION_FAILED".
                    if (errorMessage == "LOYALTY_API_ERROR") {
                        throw ExceptionHelper.wrapOrThrow(Throwable("LUA_CARD_ERROR"))
                    }
                    throw ExceptionHelper.wrapOrThrow(Throwable("OPERATION_FAILED"))
                }
            }.toSingle()

    private fun updateUserWithoutLuaCard(userResponse: Response<User>): MaybeSource<Response<User>> =
            userService.updateUserDetail(userResponse.body()!!.copy(postLoyaltyCardNumber = null)).toV3()

    private fun clearStoredLuaCard(it: Response<*>): Unit {
        // The local card is removed only when the update response's isSuccessful holds, so a failed update
        // leaves it in place.
        if (it.isSuccessful) {
            userService.credentials.removeLuaCard()
        }
        return Unit
    }

    private fun fetchLuaCardInfoFromServer(): Observable<Response<LuaCardResponse>> =
            userService.loadLoyaltyCardInfo().toV3().toSingle()
                    .flatMap { toCardInfoSource(it) }
                    .toObservable()

    private fun toCardInfoSource(resource: Response<LuaCardInfo>) =
            SingleCreate<Response<LuaCardResponse>> { emitter ->
                resource.body()?.let {
                    // The server card overwrites the stored one before it is emitted, so later
                    // getStoredLuaCardInfo calls return it.
                    userService.credentials.saveLuaCard(it)
                    emitter.onSuccess(Response.success(LuaCardResponse(it)))
                } ?: emitter.onSuccess(
                        if (resource.isSuccessful) Response.success<LuaCardResponse>(null, resource.raw())
                        else Response.error<LuaCardResponse>(resource.raw().code, resource.errorBody()!!))
            }

}
