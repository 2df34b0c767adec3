/*
 * Keeps the app's settings and cached session data in one private SharedPreferences file, reached
 * through the single object held by the companion. init(context) must run before anything else. It
 * opens the file, creates the one Editor that every setter reuses, and picks the fingerprint
 * helper that bioAuthIsEnabled uses for its default. Simple values are read with a fallback
 * default, while objects and lists are stored as Gson JSON strings. Entries kept for each user add
 * the user id to a key prefix.
 */
package hu.braderio.digicsekk.store

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import co.infinum.goldfinger.AsyncCryptoFactory
import co.infinum.goldfinger.Crypto
import co.infinum.goldfinger.CryptoFactory
import co.infinum.goldfinger.Goldfinger
import co.infinum.goldfinger.LegacyGoldfinger
import co.infinum.goldfinger.MarshmallowGoldfinger

import hu.braderio.digicsekk.models.LangCode
import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.PaymentSettings
import hu.braderio.digicsekk.models.PendingPaymentResult
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.Token
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.ui.onboard.info.AppTelemetry
import hu.braderio.digicsekk.ui.onboard.info.InfoAction
import hu.braderio.digicsekk.ui.onboard.info.InfoActionTypeAdapter

class PrefManager {

    /**
     * This and editor are lateinit, so using any getter or setter before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Read only by bioAuthIsEnabled, to work out its default.
     */
    private lateinit var fingerprintManager: Goldfinger
    /**
     * init creates this one editor and every setter shares it. Each setter puts a value and then
     * calls commit(), which writes synchronously before it returns.
     */
    private lateinit var editor: SharedPreferences.Editor

    // properties

    val fcmToken: String?
        get() = sharedPreferences.getString(FCM_TOKEN_KEY, null)

    /**
     * Null when nothing was saved, because Gson returns null for null input. It is also null after
     * saveToken(null), which stores the JSON text null.
     */
    val token: Token?
        get() = Gson().fromJson(sharedPreferences.getString(TOKEN_KEY, null), Token::class.java)


    /**
     * Parsed with InfoActionTypeAdapter registered for the element type. A missing key parses to
     * null, which is turned into an empty list.
     */
    val appInfoActions: List<InfoAction>
        get() = GsonBuilder()
            .registerTypeAdapter(InfoAction::class.java, InfoActionTypeAdapter())
            .create()
            .fromJson<List<InfoAction>>(
                sharedPreferences.getString(APP_ACTIONS_KEY, null),
                object : TypeToken<List<InfoAction>>() {}.type
            ) ?: emptyList()

    val email: String?
        get() = sharedPreferences.getString(EMAIL_KEY, null)

    /**
     * Without a stored choice, the default is true only when the device has fingerprint hardware
     * and at least one enrolled fingerprint. Both hardware checks run on every read, even when a
     * choice is stored.
     */
    var bioAuthIsEnabled: Boolean
        get() {
            val isHardwareSupported: Boolean =
                fingerprintManager.hasFingerprintHardware() && fingerprintManager.hasEnrolledFingerprint()
            return sharedPreferences.getBoolean(BIO_AUTH_KEY, isHardwareSupported)
        }
        set(enabled) {
            editor.putBoolean(BIO_AUTH_KEY, enabled)
            editor.commit()
        }

    /**
     * A number of days, which is 2 until a value is saved.
     */
    var beforeExpiredInvoice: Int
        get() = sharedPreferences.getInt(EXP_INVOICE_DAY_BEFORE_KEY, 2)
        set(days) {
            editor.putInt(EXP_INVOICE_DAY_BEFORE_KEY, days)
            editor.commit()
        }

    var beforeExpiredInvoiceAlertIsEnabled: Boolean
        get() = sharedPreferences.getBoolean(EXP_INVOICE_KEY, false)
        set(enabled) {
            editor.putBoolean(EXP_INVOICE_KEY, enabled)
            editor.commit()
        }

    var braderioIsEnabled: Boolean
        get() = sharedPreferences.getBoolean(BRADERIO_KEY, false)
        set(enabled) {
            editor.putBoolean(BRADERIO_KEY, enabled)
            editor.commit()
        }

    var incomingInvoiceAlertIsEnabled: Boolean
        get() = sharedPreferences.getBoolean(INCOMING_INVOICE_KEY, false)
        set(enabled) {
            editor.putBoolean(INCOMING_INVOICE_KEY, enabled)
            editor.commit()
        }

    /**
     * A stored name takes priority; otherwise the default follows the system language, so hu gives
     * HU and de gives EN. The stored string must be a LangCode name, because valueOf throws for
     * any other text.
     */
    var language: LangCode
        get() {
            // Android N introduced a list of locales, and its first entry is the primary one;
            // older versions expose a single locale.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else {
                Resources.getSystem().configuration.locale
            }
            // default to Hungarian only when the system language is Hungarian
            val defCode = if (locale.language == LangCode.HU.name.lowercase()) LangCode.HU else LangCode.EN
            return LangCode.valueOf(sharedPreferences.getString(LANGUAGE_KEY, defCode.name)!!)
        }
        set(lang) {
            editor.putString(LANGUAGE_KEY, lang.name)
            editor.commit()
        }

    var openTransactionsCount: Int
        get() = sharedPreferences.getInt(OPEN_TRANSACTIONS_KEY, 0)
        set(count) {
            editor.putInt(OPEN_TRANSACTIONS_KEY, count)
            editor.commit()
        }

    /**
     * Returns -1 until a count is saved.
     */
    var visibleTransactionRowCount: Int
        get() = sharedPreferences.getInt(TRANSACTION_ROW_COUNT_KEY, -1)
        set(count) {
            editor.putInt(TRANSACTION_ROW_COUNT_KEY, count)
            editor.commit()
        }

    val isFcmTokenUpdateNeeded: Boolean
        get() = sharedPreferences.getBoolean(IS_FCM_TOKEN_UPDATE_NEEDED_KEY, false)

    /**
     * Unlike the other flags here it defaults to true, until setIsPaymentInfoNeeded stores a
     * value.
     */
    val isPaymentInfoNeeded: Boolean
        get() = sharedPreferences.getBoolean(IS_PAYMENT_INFO_NEEDED_KEY, true)

    /**
     * If parsing the stored JSON throws, a new AppTelemetry is returned and the exception is not
     * passed on.
     */
    val telemetry: AppTelemetry
        get() {
            return try {
                Gson().fromJson<AppTelemetry>(
                    sharedPreferences.getString(APP_TELEMETRY_KEY, null),
                    object : TypeToken<AppTelemetry>() {}.type
                )
            } catch (e: Exception) {
                AppTelemetry()
            }
        }

    /**
     * The key is the prefix plus the user id, for example RATING_DISPLAYABLE_KEY_42 for user 42.
     * Returns true when no user is given or nothing was stored.
     */
    fun isRatingDisplayable(user: User?): Boolean {
        return user?.let {
            val key = "$RATING_DISPLAYABLE_KEY${user.id}"
            sharedPreferences.getBoolean(key, true)
        } ?: true
    }

    /**
     * The defaults differ by case: a user with nothing stored gives false, while a null user gives
     * true.
     */
    fun isUserSawRatingAtFirstTime(user: User?): Boolean {
        return user?.let {
            val key = "$RATING_SAW_AT_FIRST_KEY${user.id}"
            sharedPreferences.getBoolean(key, false)
        } ?: true
    }

    /**
     * The key joins the user id and the term type name, for example TERM_DISPLAY_TIME_KEY_42_
     * followed by the type name for user 42. A result of -1 means there was no user or no stored
     * time.
     */
    fun getTermDisplayTime(user: User?, term: Term): Long {
        return user?.let {
            val key = "$TERM_DISPLAY_TIME_KEY${user.id}_${term.termType.name}"
            sharedPreferences.getLong(key, -1)
        } ?: -1
    }

    /**
     * Stores the flag that isFcmTokenUpdateNeeded reads, which is false until set.
     */
    fun setIsFcmTokenUpdateNeeded(need: Boolean) {
        editor.putBoolean(IS_FCM_TOKEN_UPDATE_NEEDED_KEY, need)
        editor.commit()
    }

    fun setIsPaymentInfoNeeded(need: Boolean) {
        editor.putBoolean(IS_PAYMENT_INFO_NEEDED_KEY, need)
        editor.commit()
    }

    fun setRatingDisplayable(user: User, displayable: Boolean) {
        val key = "$RATING_DISPLAYABLE_KEY${user.id}"
        editor.putBoolean(key, displayable)
        editor.commit()
    }

    fun setShowRatingAtFirstTime(user: User, isUserSawRating: Boolean) {
        val key = "$RATING_SAW_AT_FIRST_KEY${user.id}"
        editor.putBoolean(key, isUserSawRating)
        editor.commit()
    }

    fun setTermDisplayTime(user: User, term: Term, displayTime: Long) {
        val key = "$TERM_DISPLAY_TIME_KEY${user.id}_${term.termType.name}"
        editor.putLong(key, displayTime)
        editor.commit()
    }

    /**
     * Stores the whole object as JSON, replacing the snapshot that telemetry reads back.
     */
    fun updateTelemetry(telemetry: AppTelemetry) {
        editor.putString(APP_TELEMETRY_KEY, Gson().toJson(telemetry))
        editor.commit()
    }

    /**
     * Written with plain Gson, while appInfoActions reads it back with InfoActionTypeAdapter
     * registered.
     */
    fun updateAppInfoActions(actions: List<InfoAction>) {
        editor.putString(APP_ACTIONS_KEY, Gson().toJson(actions))
        editor.commit()
    }

    fun saveToken(token: Token?) {
        editor.putString(TOKEN_KEY, Gson().toJson(token))
        editor.commit()
    }

    /**
     * Passing null to putString removes the key, so email then reads null.
     */
    fun saveEmail(email: String?) {
        editor.putString(EMAIL_KEY, email)
        editor.commit()
    }

    fun saveFcmToken(token: String) {
        editor.putString(FCM_TOKEN_KEY, token)
        editor.commit()
    }

    // Stored values of the other version's loyalty, payment-settings and pending-payment code.

    fun getLuaCard(): LuaCardInfo? = Gson().fromJson(sharedPreferences.getString(LUA_CARD_KEY, null), LuaCardInfo::class.java)

    /**
     * A null card removes the key, so getLuaCard returns null afterwards.
     */
    fun saveLuaCard(card: LuaCardInfo?) {
        editor.putString(LUA_CARD_KEY, card?.let { Gson().toJson(it) })
        editor.commit()
    }

    /** True until the camera permission was asked for once on the loyalty card screen. */
    fun getCameraPermissionLua(): Boolean = sharedPreferences.getBoolean(CAMERA_PERMISSION_LUA_KEY, true)

    fun saveFirstCameraPermissionLua(first: Boolean) {
        editor.putBoolean(CAMERA_PERMISSION_LUA_KEY, first)
        editor.commit()
    }

    /**
     * False until saveAuthLuaSuccess stores true.
     */
    val luaCardSuccess: Boolean
        get() = sharedPreferences.getBoolean(LUA_CARD_SUCCESS_KEY, false)

    fun saveAuthLuaSuccess(success: Boolean) {
        editor.putBoolean(LUA_CARD_SUCCESS_KEY, success)
        editor.commit()
    }

    /**
     * Null when nothing was saved.
     */
    fun getPaymentSettings(): PaymentSettings? =
        Gson().fromJson(sharedPreferences.getString(PAYMENT_SETTINGS_KEY, null), PaymentSettings::class.java)

    fun savePaymentSettings(settings: PaymentSettings) {
        editor.putString(PAYMENT_SETTINGS_KEY, Gson().toJson(settings))
        editor.commit()
    }

    /**
     * Returns null, not an empty list, when nothing is stored for this user. The list is kept
     * separately for each user id.
     */
    fun getPendingPayments(user: User): List<PendingPaymentResult>? = Gson().fromJson(
        sharedPreferences.getString("$PENDING_PAYMENTS_KEY${user.id}", null),
        object : TypeToken<List<PendingPaymentResult>>() {}.type
    )

    /** A result with the same id takes the place of the stored one. */
    fun storePendingPayment(user: User, result: PendingPaymentResult) =
        savePendingPayments(user, getPendingPayments(user).orEmpty().filter { it.id != result.id } + result)

    /**
     * Drops every stored entry with the same id as the result; only the id is compared.
     */
    fun removePendingPayment(user: User, result: PendingPaymentResult) =
        savePendingPayments(user, getPendingPayments(user).orEmpty().filter { it.id != result.id })

    /**
     * Both storing and removing rewrite the whole list. With stored ids 1 and 2, storing a result
     * with id 2 keeps 1 and appends the new 2, so a replaced entry moves to the end. Removing id 3
     * leaves 1 and 2 and still writes them.
     */
    private fun savePendingPayments(user: User, results: List<PendingPaymentResult>) {
        editor.putString("$PENDING_PAYMENTS_KEY${user.id}", Gson().toJson(results))
        editor.commit()
    }

    /**
     * Keys use the raw user id, for example CHECK_HAD_BEFORE_KEY_7 for user 7. Returns false until
     * set.
     */
    fun hadCheckBefore(userId: Long): Boolean = sharedPreferences.getBoolean("$CHECK_HAD_BEFORE_KEY$userId", false)

    fun setCheckHadBefore(userId: Long, had: Boolean) {
        editor.putBoolean("$CHECK_HAD_BEFORE_KEY$userId", had)
        editor.commit()
    }

    /**
     * Uses the same per-user key pattern as hadCheckBefore with its own prefix, and is false until
     * set.
     */
    fun hadBraderioInvoiceBefore(userId: Long): Boolean =
        sharedPreferences.getBoolean("$BRADERIO_INVOICE_HAD_BEFORE_KEY$userId", false)

    fun setBraderioInvoiceHadBefore(userId: Long, had: Boolean) {
        editor.putBoolean("$BRADERIO_INVOICE_HAD_BEFORE_KEY$userId", had)
        editor.commit()
    }

    // init

    @SuppressLint("CommitPrefEdits")
    fun init(context: Context) {
        // MODE_PRIVATE keeps the file readable only by this app. Calling init again replaces the
        // preferences, the editor and the fingerprint helper.
        sharedPreferences =
            context.getSharedPreferences("hu.braderio.digicsekk", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()

        // API 23 and above gets the Marshmallow implementation with an asynchronous crypto
        // factory; older devices get the legacy one.
        fingerprintManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MarshmallowGoldfinger(context, AsyncCryptoFactory(CryptoFactory.Default(context)), Crypto.Default())
        } else {
            LegacyGoldfinger()
        }
    }

    // instance

    companion object {
        private const val FCM_TOKEN_KEY = "FCM_TOKEN_KEY"
        private const val TOKEN_KEY = "TOKEN_KEY"
        private const val APP_ACTIONS_KEY = "APP_ACTIONS_KEY"
        private const val EMAIL_KEY = "EMAIL_KEY"
        private const val BIO_AUTH_KEY = "BIO_AUTH_KEY"
        private const val EXP_INVOICE_DAY_BEFORE_KEY = "EXP_INVOICE_DAY_BEFORE_KEY"
        private const val EXP_INVOICE_KEY = "EXP_INVOICE_KEY"
        private const val BRADERIO_KEY = "BRADERIO_KEY"
        private const val INCOMING_INVOICE_KEY = "INCOMING_INVOICE_KEY"
        private const val LANGUAGE_KEY = "LANGUAGE_KEY"
        private const val OPEN_TRANSACTIONS_KEY = "OPEN_TRANSACTIONS_KEY_hu.braderio.digicsekk"
        private const val TRANSACTION_ROW_COUNT_KEY = "TRANSACTION_ROW_COUNT_KEY"
        private const val IS_FCM_TOKEN_UPDATE_NEEDED_KEY = "IS_FCM_TOKEN_UPDATE_NEEDED_KEY"
        private const val IS_PAYMENT_INFO_NEEDED_KEY = "IS_PAYMENT_INFO_NEEDED_KEY"
        private const val APP_TELEMETRY_KEY = "APP_TELEMETRY_KEY"
        /**
         * Keys that end in an underscore are prefixes. A user id is appended to them, and for term
         * display times a term type name is appended as well.
         */
        private const val RATING_DISPLAYABLE_KEY = "RATING_DISPLAYABLE_KEY_"
        private const val RATING_SAW_AT_FIRST_KEY = "RATING_SAW_AT_FIRST_KEY_"
        private const val TERM_DISPLAY_TIME_KEY = "TERM_DISPLAY_TIME_KEY_"
        private const val LUA_CARD_KEY = "LUA_CARD_KEY"
        private const val CAMERA_PERMISSION_LUA_KEY = "CAMERA_PERMISSION_LUA_KEY"
        private const val LUA_CARD_SUCCESS_KEY = "LUA_CARD_SUCCESS_KEY"
        private const val PAYMENT_SETTINGS_KEY = "PAYMENT_SETTINGS_KEY"
        private const val PENDING_PAYMENTS_KEY = "PENDING_PAYMENTS_KEY_"
        private const val CHECK_HAD_BEFORE_KEY = "CHECK_HAD_BEFORE_KEY_"
        private const val BRADERIO_INVOICE_HAD_BEFORE_KEY = "BRADERIO_INVOICE_HAD_BEFORE_KEY_"

        /**
         * Created on first access through Holder. Kotlin's lazy is synchronized by default, so
         * concurrent first reads get the same object, and init must still be called on it.
         */
        val instance: PrefManager by lazy { Holder.INSTANCE }
    }

    /**
     * Holder.INSTANCE is the object that instance returns. Holder is public, so code that reaches
     * it directly gets that same object.
     */
    object Holder {
        val INSTANCE = PrefManager()
    }
}
