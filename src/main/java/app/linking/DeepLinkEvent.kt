package app.linking

/** A link the app was opened with; [data] is null when the link carried nothing. */
class DeepLinkEvent(val data: Data?) {
    class Data(val url: String?)
}
