/*
 * Converts TransactionCode to and from its numeric num for Gson. Serializing writes num as a JSON
 * number. Deserializing accepts the code as a number or a string, because any double quotes in the
 * string form are removed before parsing.
 */
package hu.braderio.digicsekk.utils

import hu.braderio.digicsekk.models.TransactionCode

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class TransactionCodeTypeAdapter : JsonSerializer<TransactionCode>,
    JsonDeserializer<TransactionCode> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TransactionCode? {
        // Default case
        var convertType: TransactionCode? = null
        // A string such as "\"53\"" becomes 53 after the quotes are stripped, and non-numeric text
        // makes parseInt throw NumberFormatException.
        val transactionCode = Integer.parseInt(json.asString.replace("\"", ""))
        // Only the five listed constants are checked, so a number matching none of their num
        // values returns null.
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
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.num)
    }
}
