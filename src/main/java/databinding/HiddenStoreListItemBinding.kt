package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The views of one row of the hidden stores list (layout hidden_store_list_item). */
class HiddenStoreListItemBinding(
    val rootView: LinearLayout,
    val container: View,
    val ivDelete: ImageView,
    val ivOpen: ImageView,
    val ivStoreLogo: ImageView,
    val tvTitle: TextView,
)
