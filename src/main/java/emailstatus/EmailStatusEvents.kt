package emailstatus

import com.app.tgtg.model.remote.user.response.EmailStatusResponse

/** Who asked for the e-mail status: the screen opening, or the user tapping a button. */
enum class EventSource {
    ON_CREATE_ACTIVITY,
    USER_ACTION
}

/** Why an e-mail change request is sent. */
enum class ResendType {
    SAVE_NEW_CHANGE,
    CANCEL_EMAIL_CHANGE,
    RESEND_LINK,
    VERIFY_CURRENT_EMAIL
}

/** The e-mail status the server reported, tagged with who asked for it. */
class EmailStatusEvent(
    val emailStatusResponse: EmailStatusResponse,
    val target: EventSource,
) {
    val response get() = emailStatusResponse
    val source get() = target
}

/** The outcome of an e-mail change request; a refused request carries no change type. */
class EmailChangeEvent(
    val success: Boolean,
    val changeType: ResendType?,
) {
    val resendType get() = changeType
}
