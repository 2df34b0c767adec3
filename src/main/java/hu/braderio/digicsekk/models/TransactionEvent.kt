/*
 * One transaction status change, with a nullable previous status and a creation timestamp.
 */
package hu.braderio.digicsekk.models

data class TransactionEvent(
    val tranPrevStatus: TransactionStatus?,
    val tranCurrentStatus: TransactionStatus,
    val createdAt: Long
)
