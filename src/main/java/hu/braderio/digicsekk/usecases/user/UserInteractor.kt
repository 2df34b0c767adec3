/*
 * Implements the user use cases on top of the user and general repositories. It decides whether
 * the app-rating prompt should be shown, sends feedback, turns rating off for the current user and
 * fetches that user. Both the rating check and disableRating go through getUser, which turns a
 * missing user into null after Events.handleGlobal.
 */
package hu.braderio.digicsekk.usecases.user

import hu.braderio.digicsekk.extensions.handleGlobal
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.exceptions.UserNotFoundException
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.repositories.general.IGeneralRepository
import hu.braderio.digicsekk.repositories.users.IUsersRepository
import io.reactivex.rxjava3.core.Completable

class UserInteractor(
        private val userRepository: IUsersRepository,
        private val generalRepository: IGeneralRepository) : IUserUseCases {

    /**
     * Callers get either completion or an OPERATION_FAILED error. When isRatingAvailable is true,
     * it fails at once without asking the user repository.
     */
    override fun checkRatingNeeded(): Completable {
        return if (generalRepository.isRatingAvailable()) {
            Completable.error(Throwable("OPERATION_FAILED"))
        } else {
            // The mapped values are only emitted as items; the resulting Completable ignores them
            return Completable.fromObservable(userRepository.checkAppRatingShouldBeDisplayed()
                    .map<Any> {
                        val user = getUser()

                        if (user != null) {
                            // Fails only when all three conditions hold: the response is
                            // unsuccessful, the rating was already displayed, and rating is
                            // disabled. In every other case the rating is marked as displayed, so
                            // a successful response after an earlier display still completes and
                            // marks it again.
                            if (!it.isSuccessful && generalRepository.isRatingAlreadyDisplayed(user) && !generalRepository.isRatingEnable(user)) {
                                throw Throwable("OPERATION_FAILED")
                            } else {
                                generalRepository.setRatingAlreadyDisplayed(user)
                                it
                            }
                        } else {
                            // A missing user also makes the rating check fail.
                            throw Throwable("OPERATION_FAILED")
                        }
                    })
        }
    }

    override fun sendFeedback(feedback: String?): Completable {
        return Completable.fromObservable(userRepository.sendFeedback(feedback))
    }

    /**
     * Does nothing when no user exists.
     */
    override fun disableRating() {
        val user = getUser()

        if (user != null) {
            generalRepository.setRatingEnable(false, user)
        }
    }

    override fun getUser(): User? {
        return try {
            userRepository.getUser()
        } catch (e: UserNotFoundException) {
            Events.handleGlobal()
            null
        }
    }

}
