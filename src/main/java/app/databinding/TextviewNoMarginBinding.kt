package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/**
 * View binding of a layout that is one text view (the flash sales row's info header,
 * discover_flash_sales_item_info): [secondary] is the root itself.
 */
class TextviewNoMarginBinding(private val rootView: TextView) : ViewBinding {
    val secondary: TextView = rootView

    override fun getRoot(): TextView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TextviewNoMarginBinding {
            val view = inflater.inflate(R.layout.discover_flash_sales_item_info, parent, false) as TextView
            if (attachToParent) parent?.addView(view)
            return TextviewNoMarginBinding(view)
        }
    }
}
