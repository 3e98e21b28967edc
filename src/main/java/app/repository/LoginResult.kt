package app.repository

/** What a login attempt came to: LoginResponseHolder, PendingResultMarker or EmptyResultMarker. */
interface LoginResult
