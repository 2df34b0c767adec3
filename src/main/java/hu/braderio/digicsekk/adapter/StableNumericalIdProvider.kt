package hu.braderio.digicsekk.adapter

/**
 * Maps string ids to small ints for the lifetime of the provider.
 */
class StableNumericalIdProvider {
    private val numericalIds = mutableMapOf<String, Int>()
    /**
     * Starts at -1, so the first id gets 0: "a" gives 0, "b" gives 1, and "a" again gives 0.
     */
    private var idProvider = -1

    // Hands out the next sequential number the first time an id is seen
    fun getId(id: String) = numericalIds.getOrPut(id) { ++idProvider }
}
