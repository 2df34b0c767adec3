package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.Token

import java.util.HashMap

import l.a.g_2

import s.b0
import s.j0.a
import s.j0.o_2

interface ITokenService {
    /**
     * Not marked TokenNeeded; the body carries the refresh token under "refreshToken".
     */
    @o_2("token")
    fun refreshToken(@a body: HashMap<String, String>): g_2<b0<Token>>
}
