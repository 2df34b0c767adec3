/*
 * Carries no data, so an Otto subscriber matches it only by its class.
 */
package hu.braderio.digicsekk.event

class InvalidRefreshTokenEvent
