/*
 * Converts InfoAction values to and from JSON trees for Gson, choosing the sealed subclass from
 * the stored clazz string. serialize writes the runtime subclass with its inherited fields, and
 * deserialize reads clazz back to parse the same object as that concrete type. Both use a plain
 * Gson instance internally.
 */
package hu.braderio.digicsekk.ui.onboard.info

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.internal.bind.JsonTreeWriter

import java.lang.reflect.Type

class InfoActionTypeAdapter: JsonSerializer<InfoAction>, JsonDeserializer<InfoAction> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): InfoAction? {
        // Null input yields null.
        val obj: JsonObject = json?.asJsonObject?:  return null
        // A missing clazz field throws here instead of returning null.
        val clazz: JsonElement = obj.get("clazz") as JsonElement
        // Matches the same class-name strings the subclasses store; any other name yields null.
        val out: InfoAction? = when (clazz.asString) {
            InfoAction.AppStartedXTimesAction::class.toString() -> {
                // A fresh Gson has no adapter registered, so parsing the subclass does not call
                // back into this method.
                Gson().fromJson<InfoAction>(
                    obj.toString(),
                    object : TypeToken<InfoAction.AppStartedXTimesAction>() {}.type
                )
            }
            InfoAction.PaidTabSelectedXTimesAction::class.toString() -> {
                Gson().fromJson<InfoAction>(
                    obj.toString(),
                    object : TypeToken<InfoAction.PaidTabSelectedXTimesAction>() {}.type
                )
            }
            InfoAction.SettingsTabSelectedXTimesAction::class.toString() -> {
                Gson().fromJson<InfoAction>(
                    obj.toString(),
                    object : TypeToken<InfoAction.SettingsTabSelectedXTimesAction>() {}.type
                )
            }
            InfoAction.TransactionPaidXTimesAction::class.toString() -> {
                Gson().fromJson<InfoAction>(
                    obj.toString(),
                    object : TypeToken<InfoAction.TransactionPaidXTimesAction>() {}.type
                )
            }
            else -> null
        }

        return if (out != null) out else null
    }

    override fun serialize(src: InfoAction, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // Serialize into a JSON tree through a tree writer
        val writer = JsonTreeWriter()
        // Using the runtime class writes subclass and inherited fields, including clazz, and the
        // fresh Gson avoids recursing into serialize.
        Gson().toJson(
            src,
            src.javaClass,
            writer
        )
        return writer.get()
    }
}
