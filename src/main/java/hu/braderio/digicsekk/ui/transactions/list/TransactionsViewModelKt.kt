/*
 * Paging defaults: twenty items per page, pages numbered from one.
 */
package hu.braderio.digicsekk.ui.transactions.list

const val DEFAULT_LENGTH = 20

const val DEFAULT_START_POS = 1
