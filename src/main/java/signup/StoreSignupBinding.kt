/*
 * Gives typed access to an inflated store signup view: bind finds the title, both input fields and
 * the send button once, and getRoot returns the view that was bound.
 */
package signup

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.InputFieldView

/** View binding of store_signup_view.xml: the store's e-mail and phone fields and the send button. */
class StoreSignupBinding(
    private val rootView: View,
    val title: TextView,
    val emailInput: InputFieldView,
    val phoneInput: InputFieldView,
    val submitButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each id must exist under view; a null lookup fails at the non-null constructor
         * parameters.
         */
        fun bind(view: View): StoreSignupBinding = StoreSignupBinding(
            view,
            view.findViewById(R.id.title),
            view.findViewById(R.id.inputSignupEmail),
            view.findViewById(R.id.inputSignupPhone),
            view.findViewById(R.id.btnSignupSubmit),
        )
    }
}
