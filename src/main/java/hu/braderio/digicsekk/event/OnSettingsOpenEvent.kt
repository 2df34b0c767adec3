/*
 * Payload-free event; subscribers react only to this type being posted.
 */
package hu.braderio.digicsekk.event

class OnSettingsOpenEvent
