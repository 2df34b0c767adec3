package hu.braderio.digicsekk.utils

import hu.braderio.digicsekk.models.TransactionStatus

import i.c.c.o_2
import i.c.c.p_2
import i.c.c.q_2
import i.c.c.v
import i.c.c.w
import i.c.c.x

import java.lang.reflect.Type

/**
 * Both directions go through the status's value field, so a status reads back as the one that was
 * written.
 */
class TransactionStatusTypeAdapter : x<TransactionStatus>, p_2<TransactionStatus> {
    override fun deserialize(json: q_2, typeOfT: Type?, context: o_2?): TransactionStatus? {
        // A value matching none of the six statuses becomes null rather than an error, so callers
        // must handle a null status.
        return when (json.h()) {
            TransactionStatus.OPEN.value -> TransactionStatus.OPEN
            TransactionStatus.PAID.value -> TransactionStatus.PAID
            TransactionStatus.IN_PROGRESS.value -> TransactionStatus.IN_PROGRESS
            TransactionStatus.EXPIRED.value -> TransactionStatus.EXPIRED
            TransactionStatus.REFUSED.value -> TransactionStatus.REFUSED
            TransactionStatus.CANCELLED.value -> TransactionStatus.CANCELLED
            else -> null
        }
    }

    /**
     * A null status hands null to v instead of throwing.
     */
    override fun serialize(src: TransactionStatus?, typeOfSrc: Type?, context: w?): q_2 {
        return v(src?.value)
    }
}
