package hu.braderio.digicsekk.extensions

import com.google.gson.JsonParser

import hu.braderio.digicsekk.models.Error

import okhttp3.ResponseBody

/**
 * The server's error answer, {"errorMessage":"CODE"}, read from an error body; null when the body
 * holds no such JSON. Reads the body, so it can be read once only.
 */
fun ResponseBody.getError(): Error? = try {
    JsonParser.parseString(string()).asJsonObject.get("errorMessage")
        ?.takeIf { it.isJsonPrimitive }?.asString?.let { Error(it) }
} catch (e: Exception) {
    null
}

@JvmName("getErrorOf")
fun getError(body: ResponseBody): Error? = body.getError()

val ResponseBody.error: Error?
    @JvmName("errorOf") get() = getError()
