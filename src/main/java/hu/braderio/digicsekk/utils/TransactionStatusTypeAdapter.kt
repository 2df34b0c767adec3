/*
 * Converts TransactionStatus to and from the bare JSON string that Gson reads and writes.
 * deserialize matches the string against each status's value, and serialize writes that same value
 * back, so the six listed statuses round-trip unchanged.
 */
package hu.braderio.digicsekk.utils

import hu.braderio.digicsekk.models.TransactionStatus

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class TransactionStatusTypeAdapter : JsonSerializer<TransactionStatus>, JsonDeserializer<TransactionStatus> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): TransactionStatus? {
        // A string that matches no status's value gives null, not an error, so callers must handle
        // a null status.
        return when (json.asString) {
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
     * A null status hands null to JsonPrimitive instead of throwing.
     */
    override fun serialize(src: TransactionStatus?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src?.value)
    }
}
