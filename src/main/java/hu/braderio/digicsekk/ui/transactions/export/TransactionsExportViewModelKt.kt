/*
 * Holds the default length, in days, of the export date range.
 */
package hu.braderio.digicsekk.ui.transactions.export

const val DEFAULT_START_OFFSET_IN_DAY = 60
