package hu.braderio.digicsekk.ui.transactions.detail

const val CANC = "CANC"

/**
 * Compared as a string, so the leading zeros matter.
 */
const val SUCCESS_PAYMENT_BANK_RESPONSE_CODE = "000"
