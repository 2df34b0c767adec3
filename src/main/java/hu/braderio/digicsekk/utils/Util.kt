/*
 * Stateless Android helpers for opening URLs, files, deep links and app store pages through
 * intents, for formatting phone numbers, card numbers, dates, HTML and the device name for
 * display, and for regex checks on form input. Most of the openers catch a failed launch and fall
 * back to a plain view intent or a toast instead of crashing.
 */
package hu.braderio.digicsekk.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider

import hu.braderio.digicsekk.App
import hu.braderio.digicsekk.R

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

object Util {

    /**
     * Tries a plain ACTION_VIEW intent. If no installed app handles it, the failure is logged and
     * shown as a toast, so no exception reaches the caller.
     */
    private fun fallbackOpenUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.e(Util::class.simpleName, "Browser fallback failed -->")
            e.printStackTrace()

            Toast.makeText(context, R.string.error_browser_required, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Opens the URL in a custom tab that shows the page title and can hide the URL bar. If no
     * activity can launch it, onlyChromeTab true only shows a toast, and false retries through
     * fallbackOpenUrl.
     */
    fun openUrlInChromeTab(context: Context, url: String, onlyChromeTab: Boolean) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setUrlBarHidingEnabled(true)
                .build()
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()

            if (onlyChromeTab) {
                Toast.makeText(context, R.string.error_google_chrome_required, Toast.LENGTH_LONG)
                    .show()
            } else fallbackOpenUrl(context, url)
        }
    }

    /**
     * Accepts three shapes, "+36" plus 9 digits, "36" plus 9 digits, or 9 bare digits, and
     * normalises each to 12 characters before formatting. For example, "301234567" becomes
     * "+36301234567" and then "+36 30 123 4567". Any other input, including null or empty, returns
     * the bare "+36" unformatted. Digits are not checked here.
     */
    @JvmStatic
    fun formHungarianPhoneNumber(number: String?): String {
        if (number.isNullOrEmpty()) return "+36"
        var fullNumber = "+36"
        when {
            number.startsWith("+36") && number.length == 12 -> fullNumber = number
            number.startsWith("36") && number.length == 11 -> fullNumber = "+$number"
            number.length == 9 -> fullNumber = "+36$number"
            else -> return fullNumber
        }
        return formatNumber(fullNumber)
    }

    /**
     * Cuts at fixed positions 3, 5 and 8, so it needs at least 8 characters, or substring throws.
     * formHungarianPhoneNumber only ever passes 12-character strings.
     */
    private fun formatNumber(number: String): String {
        val regionCode = number.substring(0, 3)
        val prefix = number.substring(3, 5)
        val firstPart = number.substring(5, 8)
        val secondPart = number.substring(8, number.length)
        return "$regionCode $prefix $firstPart $secondPart"
    }

    /**
     * Uses legacy parsing mode on API 24 and above and the deprecated overload on older releases,
     * so both paths give the same result.
     */
    fun formHtml(html: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
    }

    /**
     * Groups the digits in fours for display: "21234567" gives "2123 4567"; null or empty gives null.
     */
    fun formCardNumber(cardNumber: String?): String? =
        cardNumber?.takeIf { it.isNotEmpty() }?.chunked(4)?.joinToString(" ")

    /**
     * A null date gives an empty string. Any other value goes to the shared
     * Constants.transactionDateFormat.
     */
    fun formatDate(date: Long?): String {
        return if (date == null) ""
        else Constants.transactionDateFormat.format(date) ?: ""
    }

    /**
     * Avoids repeating the manufacturer when the model already starts with it, ignoring case. For
     * example, manufacturer "maker" with model "maker X1" gives "Maker X1", and with model "X1" it
     * gives "Maker X1".
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.lowercase()
                .startsWith(manufacturer.lowercase())
        ) {
            model.capitalize()
        } else {
            "${manufacturer.capitalize()} $model"
        }
    }

    /**
     * Makes a real blocking HTTP request with 500 ms connect and read timeouts and returns true
     * only on status 200. Any IOException, such as a timeout or no network, gives false. Because
     * it does network I/O, it cannot run on the main thread.
     */
    private fun isInternetAvailable(): Boolean {
        return try {
            val url = URL("https://www.google.com")
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.setRequestProperty("User-Agent", "Test")
            urlConnection.setRequestProperty("Connection", "close")
            urlConnection.connectTimeout = 500
            urlConnection.readTimeout = 500
            urlConnection.connect()
            urlConnection.responseCode == 200
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Makes no request of its own and only reports App.isInternetConnected.
     */
    fun isInternetConnectionAvailable(): Boolean {
        return App.isInternetConnected()
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which becomes false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Requires exactly eight digits starting with 2. For example, "21234567" passes, while
     * "2123456" and "31234567" fail.
     */
    fun isLoyaltyCardNumberValid(number: String?): Boolean {
        if (number.isNullOrEmpty()) return false
        return Pattern.compile("^2\\d{7}$").matcher(number).matches()
    }

    fun isValidEmail(email: String?): Boolean {
        if (email.isNullOrEmpty()) return false
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Requires 11 to 20 digits only, so a leading "+" or any spaces make it fail.
     */
    fun isValidPhoneNumber(number: String?): Boolean {
        if (number.isNullOrEmpty()) return false
        return Pattern.compile("^\\d{11,20}$").matcher(number).matches()
    }

    /**
     * Strips one leading "36", "06" or "+36", then requires 20, 30, 31 or 70, a digit from 1 to 9
     * and six more digits. For example, "06301234567" becomes "301234567" and passes, and a bare
     * "301234567" also passes.
     */
    fun isValidHungarianPhoneNumber(number: String?): Boolean {
        if (number.isNullOrEmpty()) return false

        var validInput = number
        if (validInput.startsWith("36") || validInput.startsWith("06")) {
            validInput = validInput.substring(2)
        } else if (validInput.startsWith("+36")) {
            validInput = validInput.substring(3)
        }
        return Pattern.compile("^(?:(?:20|30|31|70)[1-9]\\d{6})$").matcher(validInput).matches()
    }

    /**
     * Requires 8 to 30 characters with at least one lowercase letter, one uppercase letter and one
     * digit. Only ASCII letters, digits and the listed punctuation are allowed, so spaces or
     * accented letters fail.
     */
    fun isValidPassword(password: String?): Boolean {
        if (password.isNullOrEmpty()) return false
        return Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9!#$%&'()*+,\\-.:;<=>?@\\[\\\\\\]^_`{|}~]{8,30}$").matcher(password).matches()
    }

    /**
     * Requires exactly six digits.
     */
    fun isVerificationCodeValid(code: String?): Boolean {
        if (code.isNullOrEmpty()) return false
        return Pattern.compile("^\\d{6}$").matcher(code).matches()
    }

    /**
     * Looks up the activities that resolve the appmarket link and launches only the one belonging
     * to com.huawei.appmarket, as an explicit component. If none is found, it opens the web share
     * page instead.
     */
    fun openAppGallery(context: Context) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "appmarket://details?id=hu.braderio.digicsekk"
            )
        )
        val pm = context.packageManager
        val list = pm.queryIntentActivities(intent, 0)
        var found = false
        for (resolveInfo in list) {
            if (resolveInfo.activityInfo.applicationInfo.packageName == "com.huawei.appmarket") {
                val aInfo = resolveInfo.activityInfo
                val cn = ComponentName(aInfo.applicationInfo.packageName, aInfo.name)
                // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.component = cn
                context.startActivity(intent)
                found = true
                break
            }
        }
        if (!found) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/C102371249")
                )
            )
        }
    }

    /**
     * Unlike the other openers, this catches nothing, so a link no app handles raises
     * ActivityNotFoundException in the caller.
     */
    fun openDeepLink(context: Context, deepLink: String) {
        val intent = Intent(Intent.ACTION_VIEW).also {
            it.data = Uri.parse(deepLink)
        }

        context.startActivity(intent)
    }

    /**
     * The authority is the package name plus ".provider", which must match a FileProvider declared
     * for the app. FLAG_GRANT_READ_URI_PERMISSION lets the receiving viewer read the content URI.
     */
    fun openFile(context: Context, file: File) {
        try {
            val uri = FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.provider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()

            Toast.makeText(context, R.string.error_application_required, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Tries the store's market scheme first. Any exception switches to the web details page.
     */
    fun openPlayStore(context: Context) {
        try {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=hu.braderio.digicsekk")
            ).also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (exptn: Exception) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=hu.braderio.digicsekk")
            ).also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
