package hu.braderio.digicsekk.ui.transactions.detail

/**
 * Declaration order sets each ordinal, so inserting or reordering entries renumbers every later
 * one.
 */
enum class TransactionDetailIds {
    IN_PROGRESS_ROW,
    ISSUER_NAME_ROW,
    ID_ROW, AMOUNT_ROW,
    INVOICE_DATE_ROW,
    DUE_DATE_ROW,
    PAIED_DATE_ROW,
    COMMENT_ROW,
    USER_COMMENT_ROW,
    PAY_NOW_BOTTON_ROW,
    PAY_LATER_BUTTON_ROW,
    DELETE_BUTTON_ROW,
    RE_SEND_NOTIF_ROW,
    EMPTY_ROW,
    HEADER_ROW,
    PAYMENT_METHOD_ROW,
    ADD_TO_CALENDAR_ROW,
    DOWNLOAD_INVOICE_ROW,
    // Rows of the other version's QR bills with missing data (usecases/transactions/detail).
    PAYING_IDENTIFIER_ROW,
    CUSTOMER_NAME_ROW
}
