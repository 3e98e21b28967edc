package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds the views of a hand-bound layout (the voucher details): the child of [rootView] with [id],
 * as a plain View its callers cast, or null when the layout lacks it.
 */
object ViewLookup {
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
