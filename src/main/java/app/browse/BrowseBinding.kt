package app.browse

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding

/**
 * The views of layout wait_for_third_party_view (the wait-for-payment-app screen binds them by
 * hand); [kind] is the number the release build's merged binding class gave this layout.
 */
class BrowseBinding(
    private val rootView: ConstraintLayout,
    val btnCancel: Button,
    val btnCheckPaymentStatus: Button,
    val descriptionMiddle: TextView,
    val descriptionTop: TextView,
    val paymentLogo: ImageView,
    val title: TextView,
    val topGuideLine: Guideline,
    val tvHeader: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
