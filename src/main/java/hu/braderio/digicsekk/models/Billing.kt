/*
 * Mutable billing details; each field starts null until the caller assigns it.
 */
package hu.braderio.digicsekk.models

class Billing(var name: String? = null, var country: Country? = null, var city: City? = null)
