/*
 * Plain enumeration of four transaction control points with no data.
 */
package hu.braderio.digicsekk.models

enum class TransactionControl {
    AtTransaction,
    AtSimple,
    AtMissingBillData,
    AtPaymentMethodSelector
}
