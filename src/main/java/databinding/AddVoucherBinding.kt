/*
 * Holds the add-voucher screen's views, found once by id so callers reach them as typed
 * properties. inflate creates the layout without a parent and passes it to bind. bind looks up
 * each required child, binds the included toolbar through ToolbarBinding, and throws as soon as
 * any id is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ToolbarBinding
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

/** The views of the add-voucher screen (layout add_voucher_view): the code field, its error and the confirm button. */
class AddVoucherBinding(
    val root: ConstraintLayout,
    val toolbar: ToolbarBinding,
    val codeInput: EditText,
    val errorText: TextView,
    val confirmButton: Button,
    val loadingView: TGTGLoadingView,
) {
    companion object {
        /**
         * Inflates with a null parent and attachToParent false, so the root gets no layout params
         * from a container until the caller places it.
         */
        fun inflate(inflater: LayoutInflater): AddVoucherBinding =
            bind(inflater.inflate(R.layout.add_voucher_view, null, false))

        fun bind(view: View): AddVoucherBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AddVoucherBinding(
                view as ConstraintLayout,
                ToolbarBinding.bind(find(R.id.toolbar)),
                find(R.id.etVoucherCode),
                find(R.id.tvVoucherError),
                find(R.id.btnAddVoucher),
                find(R.id.loadingView),
            )
        }
    }
}
