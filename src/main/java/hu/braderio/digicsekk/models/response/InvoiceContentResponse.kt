/*
 * Maps the JSON field "billPicture" onto the content property through Gson.
 */
package hu.braderio.digicsekk.models.response

import com.google.gson.annotations.SerializedName

data class InvoiceContentResponse(@SerializedName("billPicture") val content: String)
