/*
 * Describes one transaction with its amount, currency, status and dates, and turns them into
 * display text. The amount goes through a shared formatter and gets the currency code's symbol.
 * The shown date is the paid time or the due date, chosen by status, and each date label needs a
 * Context to fetch string resources.
 */
package hu.braderio.digicsekk.models

import android.content.Context
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.utils.Constants
import hu.braderio.digicsekk.utils.Util
import java.util.Currency

data class Transaction(
    val id: Long,
    val issuerName: String,
    val amount: Int,
    val currencyCode: String,
    val createdAt: Long,
    val transactionType: TransactionType,
    var status: TransactionStatus,
    var statusTime: Long,
    var invoiceDate: Long?,
    var dueDate: Long?,
    var dueDateModifiable: Boolean,
    var userComment: String?,
    var checkNote: String?,
    var mobileNumber: String?,
    var bankResponseCode: String?
) {
    // Fields of the other version's QR bills with missing data, read by its detail use cases,
    // filled by Gson when the server sends them and by QrData.getTransaction from the QR code.
    var payingIdentifier: String? = null
    var customerName: String? = null
    var customerZipCode: String? = null
    var customerCity: String? = null
    var customerAddress: String? = null
    var userNote: String? = null
    var askForNote: Boolean = false
    var transactionCode: TransactionCode? = null

    fun getFormattedAmount(): String {
        return Constants.currencyFormatter.format(amount)
    }

    fun getSymbolOfCurrency(): String {
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217,
        // and the symbol depends on the default locale.
        val currency = Currency.getInstance(currencyCode)
        return currency.symbol
    }

    fun getAmountWithCurrency(): String {
        return "${getFormattedAmount()} ${getSymbolOfCurrency()}"
    }

    fun isDateVisible(): Boolean {
        // False only for an OPEN transaction without a due date; any other status shows a date
        // even when dueDate is null.
        return status != TransactionStatus.OPEN || dueDate != null
    }

    fun getInvoiceDateWithFormat(context: Context): String {
        return context.getString(R.string.transactions_invoice_date, Util.formatDate(invoiceDate))
    }

    fun getDueDateWithFormat(context: Context): String {
        // let runs only for a non-null dueDate, so a missing date falls through to the literal
        // below.
        val dueDateText = dueDate?.let {
            context.getString(R.string.transactions_due_date, Util.formatDate(it))
        }
        return dueDateText ?: "dicsak"
    }

    fun getPaidDateWithFormat(context: Context): String {
        return context.getString(R.string.transactions_paid_date, Util.formatDate(statusTime))
    }

    /**
     * A PAID transaction shows statusTime as its paid date; every other status shows the due date
     * text.
     */
    fun getDateWithFormatBasedOnStatus(context: Context) =
        if (status == TransactionStatus.PAID) getPaidDateWithFormat(context) else getDueDateWithFormat(context)
}
