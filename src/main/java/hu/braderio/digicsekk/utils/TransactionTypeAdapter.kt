package hu.braderio.digicsekk.utils

import hu.braderio.digicsekk.models.TransactionType

import i.c.c.o_2
import i.c.c.p_2
import i.c.c.q_2
import i.c.c.v
import i.c.c.w
import i.c.c.x

import java.lang.reflect.Type

class TransactionTypeAdapter : x<TransactionType>, p_2<TransactionType> {
    override fun deserialize(json: q_2, typeOfT: Type?, context: o_2?): TransactionType {
        // Any tag other than the BRADERIO or TOPUP tags, including an unknown one, maps to QR, so
        // this never returns null.
        return when (json.h()) {
            TransactionType.BRADERIO.tag -> TransactionType.BRADERIO
            TransactionType.TOPUP.tag -> TransactionType.TOPUP
            else -> TransactionType.QR
        }
    }

    /**
     * A null type hands null to v.
     */
    override fun serialize(src: TransactionType?, typeOfSrc: Type?, context: w?): q_2 {
        return v(src?.tag)
    }
}
