package bindings

import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the newsletter's "add your e-mail" dialog (`ActionLambda` kind 9): a title, a
 * description and two buttons in a frame. [kind] is the layout's number among the merged bindings
 * (13).
 */
class ViewBindingHolder(
    private val rootView: FrameLayout,
    val negativeButton: Button,
    val positiveButton: Button,
    val container: FrameLayout,
    val tvDialogDescription: TextView,
    val tvDialogTitle: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
