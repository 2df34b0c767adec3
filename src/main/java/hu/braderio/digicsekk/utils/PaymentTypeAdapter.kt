package hu.braderio.digicsekk.utils

import hu.braderio.digicsekk.models.PaymentType

import java.lang.reflect.Type

import x6.n_2
import x6.o
import x6.p_2
import x6.u_2
import x6.v_2
import x6.w_2

class PaymentTypeAdapter : w_2<PaymentType>,
    o<PaymentType> {
    override fun deserialize(
        json: p_2,
        typeOfT: Type?,
        context: n_2?
    ): PaymentType {
        // Only an exact "basket" maps to BASKET. Any other text, including "BASKET", becomes
        // SINGLE.
        return if (json.h() == PaymentType.BASKET.name.lowercase())
            PaymentType.BASKET
        else
            PaymentType.SINGLE
    }

    override fun serialize(
        src: PaymentType?,
        typeOfSrc: Type?,
        context: v_2?
    ): p_2 {
        // BASKET is written as "basket", which deserialize reads back; a null src passes null on.
        return u_2(src?.name?.lowercase())
    }
}
