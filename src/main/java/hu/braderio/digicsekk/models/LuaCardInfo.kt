/*
 * Models a card record read with Gson, mapping the JSON key embossedName to ownerName, and derives
 * trimmed display texts plus a validity check.
 */
package hu.braderio.digicsekk.models

import android.content.Context
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.utils.Util
import com.google.gson.annotations.SerializedName

data class LuaCardInfo(
    @SerializedName("embossedName")
    val ownerName: String,
    val accountNumber: String?,
    val cardNumber: String?,
    val birthMMDD: String?,
    val availableBalance: Long
) {
    val accountNumberText: String?
        get() = accountNumber?.trim()?.let { if (it.startsWith("LUA")) it else if (it.isEmpty()) null else "LUA$it" }

    val formattedCardNumber: String?
        get() = Util.formCardNumber(cardNumber?.trim())

    val ownerNameText: String
        get() = ownerName.trim()

    /**
     * Valid when birthMMDD or the normalized account number has any content.
     */
    fun isValid(): Boolean = !(birthMMDD.isNullOrEmpty() && accountNumberText.isNullOrEmpty())

    fun getPointText(context: Context): String =
        "$availableBalance ${context.getString(R.string.point_text)}"
}
