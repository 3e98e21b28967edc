/*
 * A row item that inflates payment_option_icon_list_item and shows one payment icon, taken either
 * from a drawable resource or loaded from a logo URL through ViewUtils.loadImage. Both icon
 * constructors delegate to the plain one, so icon is already found when they set it. A null URL
 * leaves the icon untouched.
 */
package app.common

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import app.util.ViewUtils
import com.app.tgtg.R

class PaymentIconView : LinearLayout {

    val icon: ImageView

    constructor(context: FragmentActivity?) : super(context) {
        val view = View.inflate(context, R.layout.payment_option_icon_list_item, this)
        icon = view.findViewById(R.id.icon)
    }

    constructor(context: FragmentActivity?, icon: Int) : this(context) {
        setIcon(icon)
    }

    constructor(context: FragmentActivity?, logoUrl: String?) : this(context) {
        setIcon(logoUrl)
    }

    private fun setIcon(@DrawableRes icon: Int) {
        this.icon.setImageResource(icon)
    }

    private fun setIcon(logoUrl: String?) {
        logoUrl?.let { ViewUtils.loadImage(it, this.icon) }
    }

}

/** The payment icon row as the checkout and payment screens name it. */
typealias PaymentMethodView = PaymentIconView
