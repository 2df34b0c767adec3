/*
 * Declares the single token-refresh endpoint that BaseService uses to renew credentials.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.Token

import java.util.HashMap

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ITokenService {
    @POST("token")
    fun refreshToken(@Body body: HashMap<String, String>): Observable<Response<Token>>
}
