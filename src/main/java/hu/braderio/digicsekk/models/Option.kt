/*
 * Selectable entry with an optional icon, a name, and optional string and raw values.
 */
package hu.braderio.digicsekk.models

open class Option(
    val icon: Int?,
    val name: String,
    val value: String? = null,
    val rawValue: Any? = null
) {

    /**
     * Equality compares only icon, name and value, so options differing only in rawValue are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Option) return false
        if (icon != other.icon) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // A null icon counts as 0, so null and 0 icons hash the same, matching equals.
        var result = icon ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
