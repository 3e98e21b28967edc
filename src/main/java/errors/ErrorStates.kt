package errors

import app.feedback.reasons.ApiError2

// The error states the browse and favourites lists hand to their error view.

/** The request failed for a reason the app cannot name. */
object GenericError : ApiError2()

/** The device could not reach the server. */
object NoConnectionError : ApiError2()

/**
 * A list's load failed (the parcel tab's errors, app/feedback/reasons/LoadErrors.kt, are of this
 * type); the companion is the state of a server error, or of a location unread for lack of permission.
 */
open class ApiError : ApiError2() {
    companion object : ApiError()
}

/** No place is chosen to list the stores around. */
object NoLocationError : ApiError2()

/** An error whose view offers the given action (retry, choose a location). */
class ErrorWithAction(val action: () -> Any) : ApiError2()

/** The favourites could not be loaded; the view's retry runs the action. */
class FavoritesError(val action: () -> Any?) : ApiError2()
