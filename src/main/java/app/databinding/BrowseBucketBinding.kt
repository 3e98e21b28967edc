/*
 * Builds the browse bucket screen's binding from its CoordinatorLayout root and four children
 * found with findViewById. inflate passes no parent and attaches nothing, so the caller must
 * attach the returned root itself.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.MessageBarView

/** The views of layout activity_browse_bucket (BrowseBucketActivity). */
class BrowseBucketBinding private constructor(
    private val rootView: CoordinatorLayout,
    val backButton: ImageView,
    val title: TextView,
    val recyclerView: RecyclerView,
    val messageBar: MessageBarView,
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BrowseBucketBinding =
            bind(inflater.inflate(R.layout.activity_browse_bucket, null, false))

        @JvmStatic
        fun bind(view: View): BrowseBucketBinding = BrowseBucketBinding(
            view as CoordinatorLayout,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.title),
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.messageBar),
        )
    }
}
