/*
 * Reacts to one of two events through a shared reference: kind 0 hides the TextView held in it
 * when the text changes, and any other kind stores the selected item into it.
 */
package app.order.callbacks

import android.text.Editable
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref
import selection.SelectedItem

class TextFieldCallback(
    private val kind: Int,
    private val holder: Ref.ObjectRef<Any?>,
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {

                val t = p1 as Editable
                // Hides the label held in the shared reference once the text changes
                (holder.element as TextView).visibility = View.INVISIBLE

            }

            else -> {

                val it2 = p1 as SelectedItem
                holder.element = it2
            }
        }
    }
}
