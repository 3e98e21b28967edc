/*
 * Wraps the invite screen's root ConstraintLayout and its six named children as typed properties.
 * inflate creates the tree with no parent and passes it to bind. bind resolves each child by id,
 * throws on the first missing one, and hands the views to the constructor in parameter order.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView

/**
 * View binding of invite_friends_view.xml: the back button, the scrolling content with the
 * vouchers and the terms link, the error view that takes the content's place.
 */
class InviteFriendsBinding(
    private val rootView: ConstraintLayout,
    val backButton: ImageButton,
    val celebrationBox: ConstraintLayout,
    val scrollView: ScrollView,
    val rvCoupons: RecyclerView,
    val termsButton: TextView,
    val ivInfo: GenericErrorView,
) : ViewBinding {
    /**
     * Returns the constructor's root typed as ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * No parent is passed, so the caller attaches getRoot() wherever the screen needs it.
         */
        fun inflate(inflater: LayoutInflater): InviteFriendsBinding =
            bind(inflater.inflate(R.layout.invite_friends_view, null, false))

        fun bind(view: View): InviteFriendsBinding {
            // The first id that resolves to nothing aborts bind, with its resource name in the
            // message. Arguments after it are not evaluated.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return InviteFriendsBinding(
                view as ConstraintLayout,
                find(R.id.backButton),
                find(R.id.celebrationBox),
                find(R.id.scrollView),
                find(R.id.rvCoupons),
                find(R.id.termsButton),
                find(R.id.ivInfo),
            )
        }
    }
}
