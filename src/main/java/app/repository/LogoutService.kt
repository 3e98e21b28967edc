/*
 * Wraps one API call, getUserBadges, returning its Result unchanged.
 */
package app.repository

import app.api2.TgtgApi

class LogoutService(private val apiService: TgtgApi) {
    suspend fun clearServerSession(): Result<*> {
        val result = apiService.getUserBadges()
        return result
    }
}
