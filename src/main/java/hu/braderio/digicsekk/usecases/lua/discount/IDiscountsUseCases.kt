/*
 * Contract for loading the discounts screen items as a stream of complete lists.
 */
package hu.braderio.digicsekk.usecases.lua.discount

import hu.braderio.digicsekk.models.discounts.DiscountScreenItem
import io.reactivex.rxjava3.core.Observable

interface IDiscountsUseCases {
    fun loadScreenItems(): Observable<List<DiscountScreenItem>>
}
