@file:JvmName("VersionHelperKt")

package hu.braderio.digicsekk.utils

/**
 * Static constants for version comparison
 */
const val LESS_THAN = -1
/**
 * Follows the compareTo sign convention. compare tests result against 0 directly, so EQUAL_WITH
 * must stay 0.
 */
const val GREATHER_THAN = 1
const val EQUAL_WITH = 0
