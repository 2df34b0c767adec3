/*
 * Wraps a value together with a load status, where the factories keep loading empty, give success
 * only data, and give error only a message.
 */
package hu.braderio.digicsekk.models

class Resource<out T> constructor(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String): Resource<T> = Resource(Status.ERROR, null, msg)
    }
}
