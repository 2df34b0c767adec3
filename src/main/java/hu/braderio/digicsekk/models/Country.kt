/*
 * Immutable country record holding an id, a name and an English name.
 */
package hu.braderio.digicsekk.models

data class Country(val id: String, val name: String, val enName: String)
