package app.feedback.reasons

/** A search or filter found nothing; the error view's button runs [reset], which clears them. */
class FilteredEmptyError(val reset: () -> Any) : ApiError2()
