package hu.braderio.digicsekk.models

import androidx.annotation.StringRes
import hu.braderio.digicsekk.R

/**
 * tag differs from the constant name (BRADERIO is "Braderio"); titleRes is the calendar title for that
 * type.
 */
enum class TransactionType(val tag: String, @StringRes val titleRes: Int) {
    QR("QR", R.string.transaction_calendar_title_qr),
    BRADERIO("Braderio", R.string.transaction_calendar_title_braderio),
    TOPUP("Topup", R.string.transaction_calendar_title_topup),
    // Filter and basket values of the other version's list and payment use cases; the type adapter
    // reads none of them, so the three values above keep their encodings.
    QR_POST("QR_POST", R.string.transaction_calendar_title_qr),
    QR_BRADERIO("QR_BRADERIO", R.string.transaction_calendar_title_braderio),
    ALL("ALL", R.string.transaction_calendar_title_qr)
}
