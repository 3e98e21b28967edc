package app.errors

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * The views of layout payment_error (the payment error dialog binds them by hand); [kind] is the
 * number the release build's merged binding class gave this layout.
 */
class PaymentErrorBinding(
    private val rootView: ConstraintLayout,
    val description: TextView,
    val errorImage: LottieAnimationView,
    val guide50: Guideline,
    val okBtn: Button,
    val title: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
