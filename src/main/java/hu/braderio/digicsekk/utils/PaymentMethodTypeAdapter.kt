/*
 * Gson adapter that stores PaymentMethod as its integer methodCode. Deserializing checks
 * PAY_WITH_CARD, PAY_WITH_SIMPLE_ACCOUNT and then PAY_WITH_SIMPLE_APP, and returns NOT_SET for any
 * other code, so it never returns null. Serializing writes methodCode.
 */
package hu.braderio.digicsekk.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import hu.braderio.digicsekk.models.PaymentMethod
import java.lang.reflect.Type

class PaymentMethodTypeAdapter : JsonDeserializer<PaymentMethod>, JsonSerializer<PaymentMethod> {
    override public fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PaymentMethod {
        // asInt fails when the JSON value is not numeric.
        val paymentCode = json.asInt

        var paymentMethod: PaymentMethod = PaymentMethod.PAY_WITH_CARD
        if (paymentCode != paymentMethod.methodCode) {
            paymentMethod = PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT
            if (paymentCode != paymentMethod.methodCode) {
                paymentMethod = PaymentMethod.PAY_WITH_SIMPLE_APP
                if (paymentCode != paymentMethod.methodCode) {
                    paymentMethod = PaymentMethod.NOT_SET
                }
            }
        }

        return paymentMethod
    }

    override fun serialize(src: PaymentMethod?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A null method is written as NOT_SET's code. On reading it back, that code maps to
        // NOT_SET unless it equals one of the three checked codes.
        return JsonPrimitive(src?.methodCode ?: PaymentMethod.NOT_SET.methodCode)
    }


}
