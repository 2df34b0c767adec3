package hu.braderio.digicsekk.models

enum class UpdateType {
    /** Nincsen frissítés */
    NONE,

    /** Frissíthető */
    UPDATABLE,

    /** Kötelező frissítés */
    FORCE
}
