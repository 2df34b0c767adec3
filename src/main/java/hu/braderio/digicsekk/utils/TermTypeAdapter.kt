/*
 * Gson adapter that maps TermType to and from its exact enum name. Deserializing checks ASZF, AT
 * and then DM, and returns null for any other string.
 */
package hu.braderio.digicsekk.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import hu.braderio.digicsekk.models.TermType
import java.lang.reflect.Type

class TermTypeAdapter : JsonDeserializer<TermType?>, JsonSerializer<TermType?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TermType? {
        val value = json.asString

        var termType: TermType? = TermType.ASZF
        // The comparison is case-sensitive. For example, "AT" gives AT, but "at" gives null,
        // unlike LangCodeTypeAdapter, which expects lowercase.
        if (value != termType?.name) {
            termType =  TermType.AT
            if (value != termType.name) {
                termType =  TermType.DM
                if (value != termType.name) {
                    termType = null
                }
            }
        }

        return termType
    }

    override fun serialize(src: TermType?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Writes the declared enum name, the same form deserialize accepts, so these values read
        // back unchanged.
        return JsonPrimitive(src?.name)
    }
}
