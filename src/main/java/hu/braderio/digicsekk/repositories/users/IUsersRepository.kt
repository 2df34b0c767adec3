package hu.braderio.digicsekk.repositories.users

import hu.braderio.digicsekk.models.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * The signed-in user, for the other version's use cases.
 */
interface IUsersRepository {

    /**
     * Throws UserNotFoundException when no user is signed in.
     */
    fun getUser(): User

    fun fetchUser(): Single<Response<User>>

    fun updateUser(user: User): Completable

    fun checkAppRatingShouldBeDisplayed(): Observable<Response<Void>>

    fun sendFeedback(feedback: String?): Observable<Response<Void>>
}
