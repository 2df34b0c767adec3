/*
 * Gson adapter that maps LangCode to and from a lowercase JSON string. Deserializing compares the
 * string with HU's lowercase name, then with EN's, and returns null for anything else. Serializing
 * writes the lowercase enum name.
 */
package hu.braderio.digicsekk.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import hu.braderio.digicsekk.models.LangCode
import java.lang.reflect.Type

class LangCodeTypeAdapter : JsonDeserializer<LangCode?>, JsonSerializer<LangCode> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LangCode? {
        val value = json.asString

        var langCode: LangCode? = LangCode.HU
        // The match is case-sensitive. For example, "hu" gives HU and "en" gives EN, but "HU" or
        // "de" falls through to null.
        if (value != langCode?.name?.lowercase())  {
            langCode =  LangCode.EN
            if (value != langCode.name.lowercase())  {
                langCode = null
            }
        }

        return langCode
    }

    override fun serialize(src: LangCode?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src?.name?.lowercase())
    }
}
