/*
 * Lists the push notification kinds, each with its string type name.
 */
package hu.braderio.digicsekk.models

enum class PushType(val type: String) {
    ARRIVAL("Arrival"),
    DUEDATE("DueDate");
}
