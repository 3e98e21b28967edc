package com.app.tgtg.customview.manufactureaddressfragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R

/**
 * One field block of the address form: a label above the input, a helper/error line below it.
 * [binding] holds the three views; [setFocus] gives the input the focused or plain look.
 */
class AddressEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The block's views; [root] is the block itself. */
    class Binding(val root: View, val labelTv: TextView, val editText: EditText, val helperTv: TextView)

    val binding: Binding

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.address_edit_text, this, true)
        binding = Binding(
            this,
            findViewById(R.id.addressLabelTv),
            findViewById(R.id.addressEt),
            findViewById(R.id.addressHelperTv),
        )
    }

    val labelTv: TextView get() = binding.labelTv
    val helperTv: TextView get() = binding.helperTv
    val editText: EditText get() = binding.editText

    var text: String
        get() = binding.editText.text?.toString().orEmpty()
        set(value) = binding.editText.setText(value)

    fun setLabel(label: CharSequence) {
        binding.labelTv.text = label
    }

    /** Shows [message] under the input as an error, or hides the line for null. */
    fun setError(message: CharSequence?) {
        binding.helperTv.text = message
        binding.helperTv.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The label turns grey while the input has focus and black again when it leaves. */
    fun setFocus(hasFocus: Boolean) {
        TextViewCompat.setTextAppearance(
            binding.labelTv,
            if (hasFocus) R.style.Body2_Neutral60 else R.style.Body2_Black,
        )
    }
}
