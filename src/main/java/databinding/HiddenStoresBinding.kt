/*
 * Gives typed access to the hidden stores screen's views. inflate makes the layout without a
 * parent and hands it to bind. bind resolves every child by id, binds the included toolbar through
 * ToolbarBinding, and throws if any id is absent, so a returned binding never holds a null view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ToolbarBinding
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

/**
 * The views of the hidden stores screen (layout hidden_stores_view): the code field with its
 * unlock button, the list of unlocked stores, its empty state and the loading view.
 */
class HiddenStoresBinding(
    val root: ConstraintLayout,
    val toolbar: ToolbarBinding,
    val codeInput: EditText,
    val unlockButton: Button,
    val recyclerView: RecyclerView,
    val emptyAnimation: LottieAnimationView,
    val emptyText: TextView,
    val loadingView: TGTGLoadingView,
) {
    companion object {
        /**
         * With a null parent the root has no container layout params until the caller attaches it.
         */
        fun inflate(inflater: LayoutInflater): HiddenStoresBinding =
            bind(inflater.inflate(R.layout.hidden_stores_view, null, false))

        fun bind(view: View): HiddenStoresBinding {
            // Local finder shared by every lookup; the message carries the resource name of the
            // first absent id, and the lookups stop there.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return HiddenStoresBinding(
                view as ConstraintLayout,
                ToolbarBinding.bind(find(R.id.toolbar)),
                find(R.id.etCode),
                find(R.id.btnUnlock),
                find(R.id.rvHiddenStores),
                find(R.id.emptyAnimation),
                find(R.id.tvEmpty),
                find(R.id.loadingView),
            )
        }
    }
}
