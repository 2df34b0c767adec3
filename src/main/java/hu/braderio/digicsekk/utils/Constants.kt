/*
 * Gathers the app's shared fixed values in one object: a date threshold parsed on demand, an input
 * filter that strips emoji, time spans in milliseconds, string keys that tag calls and results,
 * server paths resolved against a base URL, activity and permission request codes, stored-setting
 * keys, analytics names and error codes. Most members are compile-time constants, so they hold no
 * state. The only shared mutable objects are the date formatter, the number formatter and the
 * filter. The date threshold reads the formatter and its date string on each access, so it needs
 * no particular setup order.
 */
package hu.braderio.digicsekk.utils

import android.text.InputFilter
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Class for Constants. It will be called from anywhere in the code.
 */
object Constants {

    /**
     * A new Date is built on each read by parsing paymentInfoDate with transactionDateFormat.
     * Because this is a getter and not a stored value, the two properties declared below it are
     * already set by the time it runs. A string that fails to parse throws ParseException and
     * never reaches the current-time fallback.
     */
    @get:Throws(ParseException::class)
    val paymentInfoAfter: Date
        get() = transactionDateFormat.parse(paymentInfoDate) ?: Date()
    /**
     * The text must follow transactionDateFormat's pattern exactly, including its dots and spaces,
     * or the getter above throws.
     */
    private val paymentInfoDate = "2020. 02. 20."

    /**
     * One formatter instance is shared by every caller, and SimpleDateFormat keeps parse state
     * internally. It uses the default locale and is lenient by default, so out-of-range fields
     * roll over instead of failing.
     */
    val transactionDateFormat = SimpleDateFormat("yyyy. MM. dd.")

    const val NONE = -1
    /**
     * Since this is a const, every check against it is fixed when the code is compiled, and
     * changing it takes effect only after a rebuild.
     */
    const val DEBUGGER_ENABLED = false

    /**
     * Drops emoji (surrogate pairs and other symbols) from typed text; other characters pass.
     */
    val emojiFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filterNot {
            // isSurrogate drops both halves of any character outside the Basic Multilingual Plane,
            // which takes out emoji and every other supplementary character as well. The
            // OTHER_SYMBOL test catches single-unit symbols. getType returns an Int while
            // OTHER_SYMBOL is a Byte, so toInt is needed for the comparison.
            Character.isSurrogate(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt()
        }
        // Under the InputFilter contract, null keeps the typed text unchanged and any other value
        // replaces it. For example, typing "a" plus a two-unit emoji gives end - start = 3 and
        // kept "a" of length 1, so "a" alone is inserted. If nothing was dropped, the lengths
        // match and null is returned.
        if (kept.length == end - start) null else kept
    }

    /**
     * 15768000000 ms is 15768000 seconds, which is 182.5 days, or half of a 365-day year.
     */
    const val NOT_REQUIRED_TERMS_HIDDEN_PERIOD = 15768000000L

    const val DEFAULT_TRANSACTION_ROW_COUNTS = 50
    /**
     * 240 * 1000 gives 240000 ms, which is four minutes. The L suffix makes the result a Long.
     */
    const val DEFAULT_TOKEN_REFRESH_TIME = 240 * 1000L

    /**
     * Most values here repeat their constant's own name, so two keys are equal only when their
     * names are. Five values end in an underscore: RESEND_CONFIRMATION_TRANSACTION_KEY,
     * GET_PRODUCTS_KEY, CREATE_TOPUP_KEY, PAY_TRANSACTION_KEY and UPDATE_PUSH_SETTINGS. That
     * underscore is part of the string and must be matched exactly.
     */
    const val SEND_MOBILE = "SEND_MOBILE"
    const val USER_DETAIL_KEY = "USER_DETAIL_KEY"
    const val TERM_CALL_KEY = "TERM_CALL_KEY"
    const val LOGIN_CALL_WITH_EMAIL_KEY = "LOGIN_CALL_WITH_EMAIL_KEY"
    const val LOGIN_CALL_WITH_TOKEN_KEY = "LOGIN_CALL_WITH_TOKEN_KEY"
    const val DELETE_KEY = "DELETE_KEY"
    const val RESEND_CONFIRMATION_TRANSACTION_KEY = "RESEND_CONFIRMATION_TRANSACTION_KEY_"
    const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY"
    const val DECODE_QR_KEY = "DECODE_QR_KEY"
    const val REGISTRATION_CALL_KEY = "REGISTRATION_CALL_KEY"
    const val GET_PROVIDERS_KEY = "GET_PROVIDERS_KEY"
    const val GET_PRODUCTS_KEY = "GET_PRODUCTS_KEY_"
    const val CREATE_TOPUP_KEY = "CREATE_TOPUP_KEY_"
    const val AD_ALERT_MSG_KEY = "AD_ALERT_MSG_KEY"
    const val ALERT_MSG_KEY = "ALERT_MSG_KEY"
    const val APP_VERSION_KEY = "APP_VERSION_KEY"
    const val DUEDATE_TRANSACTION_KEY = "DUEDATE_TRANSACTION_KEY"
    /**
     * The value, "PAY_TRANSACTION_KEY_ID_", differs from the constant's name, so only the value
     * identifies this key.
     */
    const val PAY_TRANSACTION_KEY = "PAY_TRANSACTION_KEY_ID_"
    const val OPEN_TRANSACTION_KEY = "OPEN_TRANSACTION_KEY"
    const val PAID_TRANSACTION_KEY = "PAID_TRANSACTION_KEY"
    const val UPDATE_AD_ALERT_MSG_KEY = "UPDATE_AD_ALERT_MSG_KEY"
    const val BRADERIO_TOGGLE_KEY = "BRADERIO_TOGGLE_KEY"
    const val TRANSACTION_KEY = "TRANSACTION_KEY"
    const val COMMENT_TRANSACTION_KEY = "COMMENT_TRANSACTION_KEY"
    const val ACCEPT_TERMS_CALL_KEY = "ACCEPT_TERMS_CALL_KEY"
    const val FORGOT_PASSWORD_CALL_KEY = "FORGOT_PASSWORD_CALL_KEY"
    const val TRANSACTION_INVOICE_URL_KEY = "TRANSACTION_INVOICE_URL_KEY"
    const val GET_COUNTRIES = "GET_COUNTRIES"
    const val GET_CITIES = "GET_CITIES"
    const val GET_PUSH_SETTINGS = "GET_PUSH_SETTINGS"
    const val UPDATE_PUSH_SETTINGS = "UPDATE_PUSH_SETTINGS_"
    const val REFUSE_TRANSACTION_KEY = "REFUSE_TRANSACTION_KEY"
    const val UPDATE_FCM_TOKEN = "UPDATE_FCM_TOKEN"
    const val IS_RATE_NEEDED_KEY = "IS_RATE_NEEDED_KEY"
    const val RATE_KEY = "RATE_KEY"

    /**
     * Each of these three URLs has one %s slot that must be filled, for example with
     * String.format, before use. Passing "X" gives "indexX.html" followed by the fragment, and the
     * text after # stays unchanged.
     */
    const val FAQ_URL = "http://billapp.example/index%s.html#faq"
    const val BILLS_URL = "http://billapp.example/index%s.html#bills"
    const val DM_URL = "http://billapp.example/index%s.html#dm"

    /**
     * This is the standard HTTP header name for sending credentials.
     */
    const val AUTH_KEY = "Authorization"

    /**
     * The format comes from the default locale, so the grouping separator follows that locale. The
     * pattern sets a grouping size of 3 and no fraction digits. In an English locale, 1234567
     * gives "1,234,567", and 1234.5 gives "1,234" because the default rounding is half-even. All
     * callers share this one instance.
     */
    val currencyFormatter: DecimalFormat = (NumberFormat.getInstance() as DecimalFormat).apply {
        applyPattern("#,###,###,###")
    }

    object Endpoint {

        /**
         * A pin in the sha256/ plus Base64 form matches the SHA-256 hash of a certificate's public
         * key info. If the server's key changes, connections checked against this pin fail until
         * the value is updated.
         */
        const val serverCert = "sha256/9Iut199qBmkNCuMTc7EoVfje2xRRfzYqMTEBzJjMazU="

        /**
         * The system property is read on every access, not cached. The default ends in a slash, so
         * a relative path such as "login" resolves beneath it as ".../login". A replacement base
         * URL without a trailing slash would have its last path segment replaced instead.
         */
        val baseUrl: String
            get() = System.getProperty(baseUrlProperty) ?: "https://api.billapp.example/"

        /**
         * Java system property that points baseUrl at another server (such as the replacement
         * server in stubs/, e.g. -Ddigicsekk.baseUrl=http://127.0.0.1:8080/). Unset, baseUrl is the
         * default host above, the only one whose certificate is pinned.
         */
        const val baseUrlProperty = "digicsekk.baseUrl"

        /**
         * The segments in braces, such as {userId}, are placeholders that must be replaced before
         * a request is sent. The paths have no leading slash, so they resolve relative to the path
         * of baseUrl.
         */
        object Account {
            const val ACCEPT_TERMS = "users/{userId}/terms"
            const val FORGOT_PASSWORD = "password/reset"
            const val GET_AD_ALERT = "users/{userId}/dmPopup"
            const val GET_ALERT = "users/{userId}/alert"
            const val LOGIN = "login"
            const val REGISTRATION = "registration"
            const val TERMS = "terms"
            const val TOKEN = "token"
            const val VERSION = "appVersion/Android"
        }

        /**
         * Each path here starts under users/{userId}, so every call needs the user's id.
         */
        object User {
            const val EXPORT_TRANSACTIONS = "users/{userId}/transactionsExport"
            const val FCM_TOKEN = "users/{userId}/fcmToken"
            const val MOBILE_NUMBER = "users/{userId}/mobileNumber"
            const val MOBILE_VERIFICATION = "users/{userId}/mobileVerification"
            const val PASSWORD = "users/{userId}/password"
            const val PUSH_SETTINGS = "users/{userId}/notifications"
            const val REVIEW = "users/{userId}/review"
            const val REVIEW_NEEDED = "users/{userId}/reviewNeeded"
            const val TOGGLE_BRADERIO = "users/{userId}/braderioToggle"
            const val USERS = "users/{userId}"
        }

        /**
         * Most paths name their placeholder {transactionId}, but TRANSACTION uses {id}, so the
         * name used to fill it must follow each constant.
         */
        object Transactions {
            const val COMMENT_TRANSACTIONS = "transactions/{transactionId}/comment"
            const val DECODE_QR = "qrDecoder"
            const val DUE_DATE_TRANSACTIONS = "transactions/{transactionId}/duedate"
            const val GET_CONFIRMATION_ABOUT_TRANSATION = "transactions/{transactionId}/email"
            const val GET_EVENTS_OF_TRANSATION = "transactions/{transactionId}/events"
            const val GET_INVOICE_OF_TRANSATION = "transactions/{transactionId}/billPicture"
            const val PAY_TRANSACTIONS = "transactions/{transactionId}/pay"
            const val TRANSACTION = "transactions/{id}"
            const val TRANSACTIONS = "transactions"
        }

        /**
         * These paths sit under topups, and only PRODUCT_OF_PROVIDER needs a {providerId} filled
         * in.
         */
        object Topups {
            const val PRODUCTS = "topups/products"
            const val PRODUCT_OF_PROVIDER = "topups/providers/{providerId}/products"
            const val PROVIDERS = "topups/providers"
            const val TOPUPS = "topups"
        }

        object General {
            /**
             * Unlike the other paths, these begin with "/". Under standard URL resolution they
             * therefore resolve from the host root and drop any path that baseUrl carries.
             */
            const val CITIES = "/cities"
            const val COUNTRIES = "/countries"
        }
    }

    /**
     * Each code is distinct, so a result or permission reply can be matched to the request that
     * started it. The largest value, 21333, fits in 16 bits, which is the range that request codes
     * started from fragments must stay within.
     */
    object RequestCodes {
        const val REQUEST_ON_BOARD_CHECK_AT_OPEN = 1100
        const val REQUEST_PHONE_CHECK_AT_OPEN = 1101
        const val REQUEST_PHONE_CHECK_AT_PAID_TAB = 1102
        const val REQUEST_BRADERIO_CHECK_AT_SETTINGS = 1103
        const val REQUEST_BRADERIO_CHECK_AT_OPEN = 1104
        const val REQUEST_LUA_CHECK_AT_PAYMENT = 1105
        const val REQUEST_LUA_CHECK_AT_OPEN = 1106

        /**
         * This value sits apart from the 1100 to 1106 check codes above and must not equal any of
         * them.
         */
        const val REQUEST_PUSH = 1121

        const val REQUEST_CAMERA_PERMISSION = 12333
        const val REQUEST_STORAGE_PERMISSION = 21333
        const val REQUEST_CONTACTS_PERMISSION = 2323

    }

    /**
     * These values are used as lookup strings, so changing one means anything saved under the old
     * string is no longer found. OPEN_TRANSACTIONS_KEY ends in an underscore that is part of its
     * value.
     */
    object PrefManagerKeys {
        const val FCM_TOKEN_KEY = "FCM_TOKEN_KEY"
        const val TOKEN_KEY = "TOKEN_KEY"
        const val BIO_AUTH_KEY = "BIO_AUTH_KEY"
        const val APP_TELEMETRY_KEY = "APP_TELEMETRY_KEY"
        const val APP_ACTIONS_KEY = "APP_ACTIONS_KEY"
        const val TERM_DISPLAY_TIME_KEY = "TERM_DISPLAY_TIME_KEY"
        const val DM_KEY = "DM_KEY"
        const val EMAIL_KEY = "EMAIL_KEY"
        const val BRADERIO_KEY = "BRADERIO_KEY"
        const val INCOMING_INVOICE_KEY = "INCOMING_INVOICE_KEY"
        const val EXP_INVOICE_KEY = "EXP_INVOICE_KEY"
        const val EXP_INVOICE_DAY_BEFORE_KEY = "EXP_INVOICE_DAY_BEFORE_KEY"
        const val RATING_SAW_AT_FIRST_KEY = "RATING_SAW_AT_FIRST_KEY"
        const val RATING_DISPLAYABLE_KEY = "RATING_DISPLAYABLE_KEY"
        const val IS_PAYMENT_INFO_NEEDED_KEY = "IS_PAYMENT_INFO_NEEDED_KEY"
        const val IS_FCM_TOKEN_UPDATE_NEEDED_KEY = "IS_FCM_TOKEN_UPDATE_NEEDED_KEY"
        const val OPEN_TRANSACTIONS_KEY = "OPEN_TRANSACTIONS_KEY_"
        const val TRANSACTION_ROW_COUNT_KEY = "TRANSACTION_ROW_COUNT_KEY"
        const val LANGUAGE_KEY = "LANGUAGE_KEY"
    }

    /**
     * The names in Screens and Params are readable phrases with spaces, while the tags in Popup,
     * Track and Events are lowercase with underscores.
     */
    object AnalyticsTags {
        object Popup {
            const val VIEW_VERIFY_MOBILE_NUMBER = "view_verify_mobile_number"
            const val VIEW_MISSING_BILLINGS = "view_missing_billings"
            const val VIEW_TURN_ON_BRADERIO = "view_turn_on_braderio"
            const val VIEW_SAVE_LUA = "view_save_lua"
        }

        object Screens {
            const val SPLASH_SCREEN = "Splash Screen"
            const val REGISTRATION_SCREEN = "Registration Screen"
            const val FORGOT_PASSWORD_SCREEN = "Forgot Password Screen"
            const val LOGIN_SCREEN = "Login Screen"
            const val PAYMENT_EMAIL_SCREEN = "Payment Email Screen"
            const val WAITING_BILLS_SCREEN = "Waiting Bills Screen"
            const val MANAGE_BILLS_SCREEN = "Manage Bills Screen"
            const val PAID_BILLS_SCREEN = "Paid Bills Screen"
            const val SETTINGS_SCREEN = "Settings Screen"
            const val BRADERIO_LOGIN_SCREEN = "Braderio Login Screen"
            const val PHONE_NUMBER_VERIFICATION_SCREEN = "Phone Number Verification Screen"
            const val HELP_SCREEN = "Help Screen"
            const val PROFILE_DETAIL_SCREEN = "Profile Detail Screen"
            const val ADD_PHONE_NUMBER_SCREEN = "Add Phone Number Screen"
            const val PAY_WITH_QR_CODE_SCREEN = "Pay With QR Code Screen"
            const val LOYALTY_CARD_SCREEN = "Loyalty Card Screen"
            const val PHONE_NUMBER_TOP_UP_SCREEN = "Phone Number Top Up Screen"
            const val PHONE_NUMBER_PICKER_SCREEN = "Phone Number Picker Screen"
            const val INVOICE_DATA_SCREEN = "Invoice Data Screen"
            const val CHANGE_PASSWORD_SCREEN = "Change Password Screen"
            const val ON_BOARD_SCREEN = "On Board Screen"
        }

        /**
         * Each value is the prefix "open_" followed by the matching screen name written in
         * lowercase with underscores.
         */
        object Track {
            const val OPEN_SPLASH_SCREEN = "open_splash_screen"
            const val OPEN_LOGIN_SCREEN = "open_login_screen"
            const val OPEN_SETTINGS_SCREEN = "open_settings_screen"
            const val OPEN_BRADERIO_LOGIN_SCREEN = "open_braderio_login_screen"
            const val OPEN_PHONE_NUMBER_VERIFICATION_SCREEN = "open_phone_number_verification_screen"
            const val OPEN_HELP_SCREEN = "open_help_screen"
            const val OPEN_ADD_PHONE_NUMBER_SCREEN = "open_add_phone_number_screen"
            const val OPEN_LOYALTY_CARD_SCREEN = "open_loyalty_card_screen"
            const val OPEN_INVOICE_DATA_SCREEN = "open_invoice_data_screen"
        }

        object Events {
            const val VERIFY_PHONE_NUMBER = "verify_phone_number"
            const val SAVE_PHONE_NUMBER = "save_phone_number"
            const val TURN_OFF_BRADERIO = "turn_off_braderio"
            const val TURN_ON_BRADERIO = "turn_on_braderio"
            const val HELP_MENU_SELECTED = "help_menu_selected"
            const val PAY_NOW_SELECTED = "pay_now_selected"
            const val PAY_LATER_SELECTED = "pay_later_selected"
            const val DELETE_BILL = "delete_bill"
            const val BILL_WAS_CREATED_BY_QR = "bill_was_created_by_qr"
            /**
             * The value, "read_of_qr_code", differs from the constant's name, so only the value
             * identifies this event.
             */
            const val READ_QR_CODE = "read_of_qr_code"
            const val FORCE_READ_OF_QR_CODE = "force_read_of_qr_code"
            const val LOGIN_WITH_EMAIL_AND_PASSWORD = "login_with_email_and_password"
            const val LOGIN_WITH_BIOMETRIC = "login_with_biometric"
            const val LOGIN_WITH_AUTO = "login_with_auto"
            const val START_PAYMENT= "start_payment"
            const val LUA_NUMBER_SET= "lua_number_set"
            const val PAYMENT_SUCCESS= "payment_success"
            const val PAYMENT_FAIL= "payment_fail"
            const val RESEND_NOTIFICATION_OF_PAYMENT= "resend_notification_of_payment"

            /**
             * Each value pairs with a menu label in Params.Help: "select_" followed by that label
             * in lowercase with underscores.
             */
            object Select {
                const val SELECT_WHAT_CAN_I_PAY_MENU = "select_what_can_i_pay"
                const val SELECT_ON_BOARD_MENU = "select_on_board"
                const val SELECT_FAQ_MENU = "select_faq"
                const val SELECT_TERMS_AND_CONDITIONS_MENU = "select_terms_and_conditions"
                const val SELECT_PRIVACY_POLICY_MENU = "select_privacy_policy"
            }
        }

        /**
         * These labels match the Select events above one to one, in the same order.
         */
        object Params {
            object Help {
                const val WHAT_CAN_I_PAY_MENU = "What can I pay"
                const val ON_BOARD_MENU = "On board"
                const val FAQ_MENU = "Faq"
                const val TERMS_AND_CONDITIONS_MENU  = "Terms and Conditions"
                const val PRIVACY_POLICY_MENU  = "Privacy Policy"
            }
        }
    }

    /**
     * Codes are compared by their string values. Most values equal their constant's name, but
     * CITIES_NOT_FOUND holds "CITY_NOT_FOUND", so the name alone does not show the string.
     */
    object Error {
        const val NO_INTERNET_CONNECTION = "NO_INTERNET_CONNECTION"
        const val SERVER_NOT_AVAILABLE = "SERVER_NOT_AVAILABLE"
        const val USER_NOT_FOUND = "USER_NOT_FOUND"
        const val EMAIL_NOT_FOUND = "EMAIL_NOT_FOUND"
        const val CODE_NOT_VALID = "CODE_NOT_VALID"
        const val PASSWORDS_NOT_MATCH = "PASSWORDS_NOT_MATCH"
        const val CITY_NOT_FOUND_WITH_ZIPCODE = "CITY_NOT_FOUND_WITH_ZIPCODE"
        const val CITIES_NOT_FOUND = "CITY_NOT_FOUND"
        const val COUNTRY_NOT_SELECTED = "COUNTRY_NOT_SELECTED"
        const val EMAIL_ALREADY_EXISTS = "EMAIL_ALREADY_EXISTS"
        const val EMAIL_ADDRESS_NOT_VALIDATED_BY_USER= "EMAIL_ADDRESS_NOT_VALIDATED_BY_USER"
        const val LOGIN_FAILED = "LOGIN_FAILED"
        const val REGISTRATION_FAILED = "REGISTRATION_FAILED"
        const val TERMS_LOAD_FAILED = "TERMS_LOAD_FAILED"
        const val OPERATION_FAILED = "OPERATION_FAILED"
        const val SESSION_EXPIRED = "SESSION_EXPIRED"
        const val TERMS_AND_CONDITIONS = "TERMS_AND_CONDITIONS"
        const val FIELD_EMPTY = "FIELD_EMPTY"
        const val EMPTY_LIST = "EMPTY_LIST"
        const val EMAIL_NOT_VALID = "EMAIL_NOT_VALID"
        const val PASSWORD_NOT_VALID = "PASSWORD_NOT_VALID"
        const val PRODUCT_NOT_SELECTED = "PRODUCT_NOT_SELECTED"
        const val PROVIDER_NOT_SELECTED = "PROVIDER_NOT_SELECTED"
        const val FAIL_TO_SAVE_PAYMENT_METHOD = "FAIL_TO_SAVE_PAYMENT_METHOD"
        const val FAIL_TO_SAVE_BILLINGS = "FAIL_TO_SAVE_BILLINGS"
        const val FAIL_TO_SAVE_FILE = "FAIL_TO_SAVE_FILE"
        const val FAIL_TO_GET_DOWNLOAD_URL = "FAIL_TO_GET_DOWNLOAD_URL"
        const val FAIL_TO_LOAD_PAYMENT_INFO = "FAIL_TO_LOAD_PAYMENT_INFO"
        const val CARD_NUMBER_NOT_VALID = "CARD_NUMBER_NOT_VALID"
        const val BILLING_DATA_NOT_VALID = "BILLING_DATA_NOT_VALID"
        const val BILLING_NAME_NOT_VALID = "BILLING_NAME_NOT_VALID"
        const val BILLING_ADDRESS_NOT_VALID = "BILLING_ADDRESS_NOT_VALID"
        const val BILLING_CITY_NOT_VALID = "BILLING_CITY_NOT_VALID"
        const val BILLING_ZIP_NOT_VALID = "BILLING_ZIP_NOT_VALID"
        const val OLD_PASSWORD_NOT_VALID = "OLD_PASSWORD_NOT_VALID"
        const val RE_ENTERED_PASSWORD_NOT_VALID = "RE_ENTERED_PASSWORD_NOT_VALID"
        const val PHONE_NUMBER_NOT_VALID = "PHONE_NUMBER_NOT_VALID"
        const val MNUM_VALIDATION_CODE_INVALID = "MNUM_VALIDATION_CODE_INVALID"
        const val FAIL_TO_FETCH_USER = "FAIL_TO_FETCH_USER"
        const val PHONE_NUMBER_MISSING = "PHONE_NUMBER_MISSING"
        const val PAYMENT_INFO_NOT_SET = "PAYMENT_INFO_NOT_SET"

        /**
         * These strings must match the error codes the server returns exactly, including case,
         * because any difference makes the comparison fail.
         */
        object Server {
            const val EMAIL_FORGOTTENPASSWORD_ALREADYSENT = "EMAIL_FORGOTTENPASSWORD_ALREADYSENT"
            const val EMAIL_SUCC_TRAN_FREQUENCY_ERROR = "EMAIL_SUCC_TRAN_FREQUENCY_ERROR"
            const val APPVERSION_NOT_SUPPORTED = "APPVERSION_NOT_SUPPORTED"
            const val JWT_INVALIDREFRESHTOKEN = "JWT_INVALIDREFRESHTOKEN"
            const val MNUM_CANNOT_BE_CHARGED = "MNUM_CANNOT_BE_CHARGED"
            const val MNUM_VALIDATED_BY_OTHER = "MNUM_VALIDATED_BY_OTHER"
            const val MNUM_CHANGE_TOO_FREQUENTLY = "MNUM_CHANGE_TOO_FREQUENTLY"
            const val BRADERIO_TOGGLE_UNSUCCESS = "BRADERIO_TOGGLE_UNSUCCESS"
            const val TRANSACTION_NOT_ALLOWED_TO_PAY = "TRANSACTION_NOT_ALLOWED_TO_PAY"
            const val TRANSACTION_OTHER_USER_PAID = "TRANSACTION_OTHER_USER_PAID"
            const val TRANSACTION_OTHER_USER_SCANNED = "TRANSACTION_OTHER_USER_SCANNED"
            const val TRANSACTION_PAYMENTINPROGRESS = "TRANSACTION_PAYMENTINPROGRESS"
            const val TRANSACTION_SAME_USER_PAID = "TRANSACTION_SAME_USER_PAID"
            const val TRANSACTION_SAME_USER_SCANNED = "TRANSACTION_SAME_USER_SCANNED"
            const val QR_DECRYPT_ERROR = "QR_DECRYPT_ERROR"
            const val NOT_BRADERIO_QR = "NOT_BRADERIO_QR"
            const val QR_AMOUNT_TOO_HIGH = "QR_AMOUNT_TOO_HIGH"
            const val MISSING_BILLING_DATA = "MISSING_BILLING_DATA"
            const val USER_PASSWORD_INVALID = "USER_PASSWORD_INVALID"
            const val DOCUMENT_NOT_FOUND = "DOCUMENT_NOT_FOUND"
            const val BRADERIO_NOT_ENABLED = "BRADERIO_NOT_ENABLED"
            const val TRANSACTION_INVALID_STATUS = "TRANSACTION_INVALID_STATUS"
            const val TOO_FREQUENT_EXPORT = "TOO_FREQUENT_EXPORT"
            const val SERVICE_DISABLED = "SERVICE_DISABLED"
            const val PAYMENT_SYSTEM_ERROR = "PAYMENT_SYSTEM_ERROR"
            const val TOO_FREQUENT_REVIEW = "TOO_FREQUENT_REVIEW"
        }
    }
}
