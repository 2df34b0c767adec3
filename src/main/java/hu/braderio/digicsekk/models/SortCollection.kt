/*
 * Selector functions for sorting transactions, where a missing due date becomes -1 so it sorts
 * before any non-negative date.
 */
package hu.braderio.digicsekk.models

object SortCollection {
    fun sortByIssuer(t: Transaction) = t.issuerName
    fun sortByDueDate(t: Transaction) = t.dueDate ?: -1L
    fun sortByPaidDate(t: Transaction) = t.statusTime
    fun sortByAmount(t: Transaction) = t.amount
}
