/*
 * States a Resource can be in: success, error or loading.
 */
package hu.braderio.digicsekk.models

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
