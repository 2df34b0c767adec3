/*
 * Event carrying one User, compared by that value as a data class.
 */
package hu.braderio.digicsekk.event

import hu.braderio.digicsekk.models.User

data class UpdateUserEvent(val user: User)
