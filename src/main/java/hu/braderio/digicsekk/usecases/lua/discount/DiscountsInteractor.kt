package hu.braderio.digicsekk.usecases.lua.discount

import a9.q_2
import ac.b0_2
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.discounts.Discount
import hu.braderio.digicsekk.models.discounts.DiscountScreenItem
import hu.braderio.digicsekk.repositories.lua.ILuaRepository
import java.util.Objects
import o8.c_2
import o8.g_2
import o8.j_2
import u8.a_2
import u8.b_2

class DiscountsInteractor(private val luaRepository: ILuaRepository) : IDiscountsUseCases {
    companion object {
        private fun combineScreenItems(
            cardInfoResult: b0_2<LuaCardResponse?>,
            discountsResoult: b0_2<List<Discount>?>
        ): List<DiscountScreenItem> {
            val data = mutableListOf<DiscountScreenItem>()

            // A null card adds no header and a null discount list adds no rows, so the result can
            // be empty.
            cardInfoResult.b?.card?.let { card ->
                data.add(DiscountScreenItem.HeaderItem(card))
            }

            discountsResoult.b?.let { discounts ->
                val info = discounts.map {
                    DiscountScreenItem.ListItem(it)
                }
                data.addAll(info)
            }

            return data
        }
    }

    override fun loadScreenItems(): g_2<List<DiscountScreenItem>> {
        val apiCallFromRepository0 = luaRepository.fetchCardInfo()
        val apiCallFromRepository1 = luaRepository.fetchDiscounts()
        val discounts = g_2.f(
            q_2(emptyList<Discount>()),
            apiCallFromRepository1.j()
        )

        // Combines the latest card info and discounts responses into the screen items
        Objects.requireNonNull(apiCallFromRepository0, "source1 is null")
        val bufferSize = c_2.a
        b_2.a(bufferSize, "bufferSize")
        // Array order must match the lambda's parameters, card info first and discounts second.
        // The final size argument is bufferSize shl 1, so 128 becomes 256.
        return a9.c_2(
            arrayOf<j_2<*>>(apiCallFromRepository0, discounts),
            null,
            a_2.a_3<b0_2<LuaCardResponse?>, b0_2<List<Discount>?>, List<DiscountScreenItem>> { cardInfoResult, discountsResoult ->
                combineScreenItems(cardInfoResult, discountsResoult)
            },
            bufferSize shl 1,
            false
        )
    }
}
