/*
 * Lists the payment options, each pairing a numeric method code with the string resource that
 * gives its title, with code 0 for the not-set option.
 */
package hu.braderio.digicsekk.models

import hu.braderio.digicsekk.R

enum class PaymentMethod(val methodCode: Int, val titleRes: Int) {
    NOT_SET(0, R.string.payment_option_pay_not_set),
    PAY_WITH_CARD(1, R.string.payment_option_pay_with_card),
    PAY_WITH_SIMPLE_ACCOUNT(2, R.string.payment_option_pay_with_account),
    PAY_WITH_SIMPLE_APP(3, R.string.payment_option_pay_with_app),
}
