/*
 * Holds the card number and the birth month and day being entered, and formats the date as
 * two-digit fields.
 */
package hu.braderio.digicsekk.ui.lua.add

data class LuaRegData(var cardNumber: String? = null, var month: Int? = null, var day: Int? = null){
        private val dayText: String?
            get() {
                return day?.let { day ->
                    day.toString().let{
                        if (it.length == 1) "0$it" else it
                    }
                }
            }
        private val monthText: String?
            get() {
                return month?.let { month ->
                    (month+1).toString().let{
                        if (it.length == 1) "0$it" else it
                    }
                }
            }
        val dateValue: String?
            get() = monthText?.let { month -> dayText?.let { day -> "$month$day" } }
        val displayDateText: String?
            get() = monthText?.let { month -> dayText?.let { day -> "$month.$day." } }
}
