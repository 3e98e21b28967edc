package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import app.data.IconBinding

/**
 * View binding of store_login_view.xml: the toolbar the store-login screens share ([d], which
 * StoreLoginBaseFragment reads) above the navigation host of the join flow.
 */
class StoreLoginBinding(
    private val rootView: LinearLayout,
    val d: IconBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): StoreLoginBinding {
            val view = inflater.inflate(R.layout.store_login_view, null, false)
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
            return StoreLoginBinding(view as LinearLayout, IconBinding.bind(toolbar))
        }
    }
}
