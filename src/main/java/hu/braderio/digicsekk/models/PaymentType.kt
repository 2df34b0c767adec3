/*
 * Two kinds of payment: a single one or a basket.
 */
package hu.braderio.digicsekk.models

enum class PaymentType {
    SINGLE, BASKET
}
