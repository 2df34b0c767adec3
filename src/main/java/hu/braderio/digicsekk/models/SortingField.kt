/*
 * Sortable transaction fields, each carrying its string field name.
 */
package hu.braderio.digicsekk.models

enum class SortingField(val field: String) {
    ISSUER_NAME("issuerName"),
    DUE_DATE("dueDate"),
    PAID_DATE("paidDate"),
    AMOUNT("amount");
}
