package r1

import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.u_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout manufacturer_about2, the about pages' quiz: the question, its five answer
 * cards (tile bindings) and the title. [kind] is the index of this layout among the bindings the
 * release build merged into one class (7 here).
 */
class BrowseBinding(
    private val rootView: ConstraintLayout,
    val bodyText: AppCompatTextView,
    val button0: u_2,
    val button1: u_2,
    val button2: u_2,
    val button3: u_2,
    val button4: u_2,
    val titleText: AppCompatTextView,
    val topGuide: Guideline,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
