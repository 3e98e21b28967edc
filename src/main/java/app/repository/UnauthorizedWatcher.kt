/*
 * Collects the unauthorized flow with an UnauthorizedHandler and suspends for as long as
 * collection lasts.
 */
package app.repository

class UnauthorizedWatcher(private val repository: UserRepository) {
    suspend fun run() = repository.userState.unauthorized.collect(
        UnauthorizedHandler(
            repository
        )
    )
}
