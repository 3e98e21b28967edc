// R8 short name of the help center rows' restart lambda (HelpCenterWrappedContentLambda), as the compiled Compose bodies build it.
package g9

import app.helpcenter.ui.HelpCenterWrappedContentLambda

/** The restart of a row composable (title resource, click); a row without a click restarts with one doing nothing. */
fun d_2(value: Int, callback: (() -> Unit)?, changed: Int, kind: Int) =
    HelpCenterWrappedContentLambda(value, callback ?: {}, changed, kind)
