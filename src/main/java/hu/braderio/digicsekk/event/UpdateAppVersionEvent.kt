/*
 * Event with no fields, matched by subscribers through its class alone.
 */
package hu.braderio.digicsekk.event

class UpdateAppVersionEvent
