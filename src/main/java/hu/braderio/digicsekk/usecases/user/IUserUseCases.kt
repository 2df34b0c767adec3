/*
 * Declares the user operations: the app-rating check, sending feedback, disabling rating and
 * fetching the current user.
 */
package hu.braderio.digicsekk.usecases.user

import hu.braderio.digicsekk.models.User
import io.reactivex.rxjava3.core.Completable

interface IUserUseCases {

    fun checkRatingNeeded(): Completable

    fun sendFeedback(feedback: String?): Completable

    fun disableRating()

    fun getUser(): User?
}
