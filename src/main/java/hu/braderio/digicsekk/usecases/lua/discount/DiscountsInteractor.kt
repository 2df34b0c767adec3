/*
 * Builds the discounts screen list by combining a card-info response with a discounts response
 * from the repository. loadScreenItems feeds both sources into a combine-latest operator. After
 * both have emitted at least once, every new emission from either source makes combineScreenItems
 * turn the latest pair into a fresh list: an optional header followed by one item per discount.
 */
package hu.braderio.digicsekk.usecases.lua.discount

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable
import retrofit2.Response
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.discounts.Discount
import hu.braderio.digicsekk.models.discounts.DiscountScreenItem
import hu.braderio.digicsekk.repositories.lua.ILuaRepository
import java.util.Objects
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableCombineLatest

class DiscountsInteractor(private val luaRepository: ILuaRepository) : IDiscountsUseCases {
    companion object {
        /**
         * Returns an empty list when both bodies are null. A header is added only when the
         * card-info body and its card are non-null. Example: a card plus 3 discounts gives 4
         * items, with the header first.
         */
        private fun combineScreenItems(
            cardInfoResult: Response<LuaCardResponse?>,
            discountsResoult: Response<List<Discount>?>
        ): List<DiscountScreenItem> {
            val data = mutableListOf<DiscountScreenItem>()

            cardInfoResult.body()?.card?.let { card ->
                data.add(DiscountScreenItem.HeaderItem(card))
            }

            discountsResoult.body()?.let { discounts ->
                val info = discounts.map {
                    DiscountScreenItem.ListItem(it)
                }
                data.addAll(info)
            }

            return data
        }
    }

    override fun loadScreenItems(): Observable<List<DiscountScreenItem>> {
        val apiCallFromRepository0 = luaRepository.fetchCardInfo()
        val apiCallFromRepository1 = luaRepository.fetchDiscounts()
        // Prepending an empty iterable emits nothing, so this stream behaves like the discounts
        // call alone, as an Observable.
        val discounts = Observable.concatArray(
            ObservableFromIterable(emptyList<Response<List<Discount>>>()),
            apiCallFromRepository1.toObservable()
        )

        // Combines the latest card info and discounts responses into the screen items
        Objects.requireNonNull(apiCallFromRepository0, "source1 is null")
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // The null argument means the sources come from the array. The buffer is twice Flowable's
        // default size, and false makes errors arrive immediately rather than delayed.
        return ObservableCombineLatest(
            arrayOf<ObservableSource<*>>(apiCallFromRepository0, discounts),
            null,
            Functions.toFunction(BiFunction<Response<LuaCardResponse?>, Response<List<Discount>?>, List<DiscountScreenItem>> { cardInfoResult, discountsResoult ->
                combineScreenItems(cardInfoResult, discountsResoult)
            }),
            bufferSize shl 1,
            false
        )
    }
}
