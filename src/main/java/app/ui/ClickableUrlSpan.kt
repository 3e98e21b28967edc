package app.ui

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link in a text that runs [onClick] with its [url] instead of opening it itself (the caller
 * decides where the link goes).
 */
class ClickableUrlSpan(
    val context: Context,
    private val onClick: (String?) -> Unit,
    val url: String?
) : ClickableSpan() {

    /** For a handler that knows its link already. */
    constructor(context: Context, onClick: () -> Any?, url: String?) : this(context, { _: String? -> onClick() }, url)

    override fun onClick(widget: View) {
        onClick(url)
    }
}
