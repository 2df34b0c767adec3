package hu.braderio.digicsekk.utils

import hu.braderio.digicsekk.models.TransactionCode

import java.lang.reflect.Type

import x6.n_2
import x6.o
import x6.p_2
import x6.u_2
import x6.v_2
import x6.w_2

class TransactionCodeTypeAdapter : w_2<TransactionCode>,
    o<TransactionCode> {
    override fun deserialize(
        json: p_2,
        typeOfT: Type?,
        context: n_2?
    ): TransactionCode? {
        // Default case
        var convertType: TransactionCode? = null
        // Quotes are stripped so both "52" and 52 parse; non-numeric text throws
        // NumberFormatException.
        val transactionCode = Integer.parseInt(json.h().replace("\"", ""))
        // Any number not matching one of these five codes returns null.
        when (transactionCode) {
            TransactionCode.TC_51.num -> convertType = TransactionCode.TC_51
            TransactionCode.TC_52.num -> convertType = TransactionCode.TC_52
            TransactionCode.TC_53.num -> convertType = TransactionCode.TC_53
            TransactionCode.TC_54.num -> convertType = TransactionCode.TC_54
            TransactionCode.TC_55.num -> convertType = TransactionCode.TC_55
        }
        return convertType
    }

    override fun serialize(
        src: TransactionCode?,
        typeOfSrc: Type?,
        context: v_2?
    ): p_2 {
        // Writes num, which deserialize maps back to the same constant; a null src passes null on.
        return u_2(src?.num)
    }
}
