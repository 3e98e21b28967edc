/*
 * Shows one store as a card. Inflating the layout builds a BrowseBinding of its child views.
 * Assigning item copies the store's name, branch, cover and logo pictures and distance into those
 * views. A text view is hidden, or an image cleared to transparent, whenever g0_2.R0 returns true
 * for its value. The card's content description joins the name, branch and formatted distance,
 * each followed by "... ".
 */
package app.discover2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.databinding.BrowseBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import com.google.android.gms.internal.measurement.CoroutineUtils
import dagger.hilt.android.internal.managers.FragmentComponentManager
import pn.g0_2

class SupermarketView(context: Context) : LinearLayout(context, null, 0) {
    /**
     * Assigning null stores it and then throws at the cast, before any view is touched.
     */
    var item: StoreInformation? = null
        set(c) {
            field = c
            c as StoreInformation

            if (g0_2.R0(c.storeName)) {
                (binding.storeName as TextView).visibility = GONE
            } else {
                (binding.storeName as TextView).text = c.storeName
                (binding.storeName as TextView).visibility = VISIBLE
            }

            if (g0_2.R0(c.branch)) {
                (binding.branchName as TextView).visibility = GONE
            } else {
                (binding.branchName as TextView).text = c.branch
                (binding.branchName as TextView).visibility = VISIBLE
            }

            // The cover URL is read with ?., so a store without a cover picture passes null to R0.
            // The logo below is read without ?. and so assumes logoPicture is present.
            if (g0_2.R0(c.coverPicture?.currentUrl)) {
                (binding.storeCoverImage as ImageView).setImageResource(android.R.color.transparent)
            } else {
                // The returned Activity is discarded. The call still throws here if the view's
                // context does not resolve to an Activity.
                activity()
                g0_2.W0(c.coverPicture?.currentUrl, binding.storeCoverImage as ImageView)
            }

            if (g0_2.R0(c.logoPicture.currentUrl)) {
                (binding.ivStoreLogo as ImageView).setImageResource(android.R.color.transparent)
            } else {
                activity()
                g0_2.Y0(c.logoPicture.currentUrl, binding.ivStoreLogo as ImageView)
            }

            (binding.distance as TextView).text = CoroutineUtils.formatDistance(c.distance)

            (binding.card as CardView).contentDescription =
                c.storeName + "... " +
                (c.branch ?: "") + "... " +
                CoroutineUtils.formatDistance(c.distance) + "... "
        }

    /**
     * Holds the inflated card and its child views. The card is passed twice, once as the root and
     * once as the card field.
     */
    val binding: BrowseBinding

    init {
        // attachToRoot is false, so the card itself is returned rather than this LinearLayout, and
        // is then added as the only child.
        val view = LayoutInflater.from(context).inflate(R.layout.discover_supermarket_view, this, false)
        addView(view)

        // Reports the first view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each id is looked up among the inflated view's children. A missing id ends construction
        // with a NullPointerException naming that resource.
        val branchName = ViewBindings.findChildViewById<View>(view, R.id.branchName) as TextView? ?: missingView(R.id.branchName)
        // The layout's root must itself be a CardView, or this cast throws.
        val card = view as CardView
        val distance = ViewBindings.findChildViewById<View>(view, R.id.distance) as TextView? ?: missingView(R.id.distance)
        val gradient = ViewBindings.findChildViewById<View>(view, R.id.gradient) as LinearLayout? ?: missingView(R.id.gradient)
        val infoLayout = ViewBindings.findChildViewById<View>(view, R.id.infoLayout) as LinearLayout? ?: missingView(R.id.infoLayout)
        val ivStoreLogo = ViewBindings.findChildViewById<View>(view, R.id.ivStoreLogo) as ImageView? ?: missingView(R.id.ivStoreLogo)
        val storeCoverImage = ViewBindings.findChildViewById<View>(view, R.id.storeCoverImage) as ImageView? ?: missingView(R.id.storeCoverImage)
        val storeName = ViewBindings.findChildViewById<View>(view, R.id.storeName) as TextView? ?: missingView(R.id.storeName)
        binding = BrowseBinding(
            card, branchName, card, distance, gradient, infoLayout,
            ivStoreLogo, storeCoverImage, storeName, 3
        )
    }

    // The hosting context has to be an Activity
    private fun activity() = FragmentComponentManager.findActivity(context) as Activity
}
