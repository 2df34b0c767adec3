package hu.braderio.digicsekk.ui.debug

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One line of logcat's default output, "MM-dd HH:mm:ss.SSS  pid  tid level tag: message".
 * A line in another form keeps its text and has an empty tag and no date.
 */
class LogCatLine(val text: String) {
    var dateTimeText: String = ""
    var pckg: String = ""
    var tag: String = ""
    var message: String = text
    var dateTime: Date? = null

    init {
        Regex("""^(\d\d-\d\d \d\d:\d\d:\d\d\.\d{3})\s+(\d+)\s+\d+\s+[VDIWEFA]\s+(.*?)\s*: (.*)$""").find(text)?.let {
            dateTimeText = it.groupValues[1]
            pckg = it.groupValues[2]
            tag = it.groupValues[3]
            message = it.groupValues[4]
            dateTime = parseDate(dateTimeText)
        }
    }

    // logcat leaves out the year: the line is taken as written this year
    private fun parseDate(value: String): Date? = try {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).parse("$year-$value")
    } catch (e: ParseException) {
        null
    }
}
