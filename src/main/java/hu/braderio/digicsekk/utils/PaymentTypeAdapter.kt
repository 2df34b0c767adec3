/*
 * Converts PaymentType to and from a lowercase JSON string for Gson. Serializing writes the enum
 * name in lowercase, so BASKET becomes "basket" and reads back as BASKET.
 */
package hu.braderio.digicsekk.utils

import hu.braderio.digicsekk.models.PaymentType

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class PaymentTypeAdapter : JsonSerializer<PaymentType>,
    JsonDeserializer<PaymentType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PaymentType {
        // The comparison is case sensitive and has no error case: "basket" gives BASKET, while
        // "Basket" or any unknown string gives SINGLE.
        return if (json.asString == PaymentType.BASKET.name.lowercase())
            PaymentType.BASKET
        else
            PaymentType.SINGLE
    }

    override fun serialize(
        src: PaymentType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.name?.lowercase())
    }
}
