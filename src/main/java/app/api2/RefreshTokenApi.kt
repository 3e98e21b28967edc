/*
 * Retrofit interface posting a RefreshToken body to the token refresh endpoint, returning a Call
 * that yields RefreshTokenResult.
 */
package app.api2

import com.app.tgtg.model.remote.RefreshToken
import com.app.tgtg.model.remote.RefreshTokenResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenApi {

    @POST(value = "api/auth/v4/token/refresh")
    fun refreshToken(
        @Body refreshToken: RefreshToken
    ): Call<RefreshTokenResult>
}
