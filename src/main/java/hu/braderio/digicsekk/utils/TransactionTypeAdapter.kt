package hu.braderio.digicsekk.utils

import hu.braderio.digicsekk.models.TransactionType

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class TransactionTypeAdapter : JsonSerializer<TransactionType>, JsonDeserializer<TransactionType> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): TransactionType {
        // Any tag other than the BRADERIO or TOPUP tags, including an unknown one, maps to QR, so
        // this never returns null.
        return when (json.asString) {
            TransactionType.BRADERIO.tag -> TransactionType.BRADERIO
            TransactionType.TOPUP.tag -> TransactionType.TOPUP
            else -> TransactionType.QR
        }
    }

    /**
     * A null type hands null to JsonPrimitive.
     */
    override fun serialize(src: TransactionType?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src?.tag)
    }
}
