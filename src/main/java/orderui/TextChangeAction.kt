package orderui

import android.text.Editable
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The order screen's text watchers, merged by kind: 0 is the "who is collecting" name field,
 * where typing hides the error shown for an empty name.
 */
class TextChangeAction(private val kind: Int, private val errorView: Ref.ObjectRef<View>) : (Editable?) -> Unit {
    override fun invoke(text: Editable?) {
        when (kind) {
            0 -> errorView.element?.visibility = View.GONE
        }
    }
}
