/*
 * Gson adapter that maps PushType to and from its type string rather than its enum name.
 * Deserializing compares the string exactly with ARRIVAL's type, then with DUEDATE's, and returns
 * null for anything else.
 */
package hu.braderio.digicsekk.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import hu.braderio.digicsekk.models.PushType
import java.lang.reflect.Type

class PushSettingsTypeAdapter : JsonDeserializer<PushType?>, JsonSerializer<PushType?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PushType? {
        val value = json.asString

        var pushSetting: PushType? = PushType.ARRIVAL
        // Order matters only if two entries share a type string, in which case ARRIVAL is
        // returned.
        if (value != pushSetting?.type) {
            pushSetting =  PushType.DUEDATE
            if (value != pushSetting.type) {
                pushSetting = null
            }
        }

        return pushSetting
    }

    override fun serialize(src: PushType?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Writes the same type field that deserialize compares, so an ARRIVAL or DUEDATE value
        // reads back as the same entry.
        return JsonPrimitive(src?.type)
    }
}
