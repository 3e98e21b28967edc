/*
 * Shows a full-screen payment error dialog whose title, message and button label come from its
 * fragment arguments. onCreateView inflates the layout and checks each required child before
 * building the binding, onViewCreated fills the texts and wires the OK button to dismiss, and
 * onStart stretches the window over the whole screen. The binding lives from onCreateView to
 * onDestroyView, so it may only be read between them. On any dismissal the hosting activity is
 * told through ClickCallback when it implements that type.
 */
package app.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.errors.PaymentErrorBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

class PaymentErrorDialog: DialogFragment (){

    private var binding: PaymentErrorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.payment_error, container, false)
        // id of the child currently looked up, reported if it is missing
        var missingId = R.id.description
        val description = ViewBindings.findChildViewById<View>(view, R.id.description) as TextView?
        if (description != null) {
            missingId = R.id.errorImage
            val errorImage = ViewBindings.findChildViewById<View>(view, R.id.errorImage) as LottieAnimationView?
            if (errorImage != null) {
                missingId = R.id.guide50
                val guide50 = ViewBindings.findChildViewById<View>(view, R.id.guide50) as Guideline?
                if (guide50 != null) {
                    missingId = R.id.okBtn
                    val okBtn = ViewBindings.findChildViewById<View>(view, R.id.okBtn) as Button?
                    if (okBtn != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                        if (title != null) {
                            val newBinding = PaymentErrorBinding(
                                view as ConstraintLayout,
                                description,
                                errorImage,
                                guide50,
                                okBtn,
                                title,
                                10
                            )
                            binding = newBinding
                            return newBinding.root
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup returns null; missingId then names that child, e.g. a
        // layout lacking okBtn reports the okBtn resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance lives on.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val act = activity
        // Any dismissal, not just the OK button, triggers the callback.
        if (act is ClickCallback) {
            act.onClick()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Runs once the dialog window exists; MATCH_PARENT on both axes makes it fill the
            // screen.
            it.window!!.setLayout(width, height)
        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setWindowAnimations(R.style.waiting_third_party_popup_animation)
        // Key presence decides the branch, but the value is read as a string resource id; without
        // a title the text is cleared.
        if (requireArguments().get("title") != null) {
            (binding!!.title as TextView).text = requireActivity().getString(requireArguments().getInt("title"))
        } else {
            (binding!!.title as TextView).text = ""
        }

        // A resource id under message wins over literal text under message_text; with neither key,
        // the description keeps the layout's own text.
        if (requireArguments().get("message") != null) {
            (binding!!.description as TextView).text = requireActivity().getString(requireArguments().getInt("message"))
        } else {
            if (requireArguments().get("message_text") != null) {
                (binding!!.description as TextView).text = requireArguments().getString("message_text")
            }
        }

        // setText with an Int treats button_text as a string resource id.
        if (requireArguments().get("button_text") != null) {
            (binding!!.okBtn as Button).setText(requireArguments().getInt("button_text"))
        }

        requireArguments().getBoolean("close_on_dismiss", false)

        (binding!!.okBtn as Button).setOnClickListener { dismiss() }
    }
}
