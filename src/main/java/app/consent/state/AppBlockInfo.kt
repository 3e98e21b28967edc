package app.consent.state

/**
 * messageUrl may be null. blockVersion is a Boolean flag, not a number.
 */
data class AppBlockInfo(
    val blockVersion: Boolean,

    val messageUrl: String?
                       )
