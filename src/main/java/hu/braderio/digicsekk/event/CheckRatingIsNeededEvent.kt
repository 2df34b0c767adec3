/*
 * An event with no data, where receivers react to its type alone.
 */
package hu.braderio.digicsekk.event

class CheckRatingIsNeededEvent()
