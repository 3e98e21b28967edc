package app.actions

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.observer.Util
import app.viewholder.ImageViewHolder
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.google.android.gms.internal.measurement.setSafeClickListener

class StoreContactDetailsView(context: StoreViewActivity) : StoreInfoView(context) {
    val binding: ImageViewHolder
    /**
     * Unlike the other sections this never stores the store in the base property.
     */
    override fun bind(store: StoreInformation) {
        bindOptionalField(store.email, binding.tvEmail as TextView, binding.ivEmail as ImageView)
        bindOptionalField(store.phoneNumber, binding.tvPhone as TextView, binding.ivPhone as ImageView)
        bindOptionalField(store.website, binding.tvWebsite as TextView, binding.ivWebsite as ImageView)
        val taxIdentifier = store.taxIdentifier
        // The tax line gets its label only when an identifier is present; otherwise the empty
        // string makes bindOptionalField hide the row.
        bindOptionalField(
            if (taxIdentifier.isNullOrBlank()) "" else Util.concat(resources.getString(R.string.checkout_view_label_tax_id), " ", store.taxIdentifier),
            binding.tvCvr as TextView,
            binding.ivCvr as ImageView
        )
        (binding.tvWebsite as TextView).setSafeClickListener(ViewActionHandler(this, store))
    }

    companion object {
        @JvmStatic
        fun bindOptionalField(str: String?, textView: TextView, imageView: ImageView) {
            // Visibility is only ever set to GONE here, never back to VISIBLE, so a row hidden
            // once stays hidden if bind runs again with a value.
            if (str.isNullOrBlank()) {
                textView.visibility = View.GONE
                imageView.visibility = View.GONE
                return
            }
            // Visibility is left unchanged on this path, so the row shows only if it was still
            // visible.
            textView.text = str
        }
    }

    init {
        // Inflated detached and added by hand so this view wraps the layout root.
        val root = LayoutInflater.from(context).inflate(R.layout.store_view_contact_details, this, false)
        addView(root)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val ivCvr = ViewBindings.findChildViewById<View>(root, R.id.ivCvr) as ImageView?
            ?: throw missingView(R.id.ivCvr)
        val ivEmail = ViewBindings.findChildViewById<View>(root, R.id.ivEmail) as ImageView?
            ?: throw missingView(R.id.ivEmail)
        val ivPhone = ViewBindings.findChildViewById<View>(root, R.id.ivPhone) as ImageView?
            ?: throw missingView(R.id.ivPhone)
        val ivWebsite = ViewBindings.findChildViewById<View>(root, R.id.ivWebsite) as ImageView?
            ?: throw missingView(R.id.ivWebsite)
        val tvContactInfoTitle = ViewBindings.findChildViewById<View>(root, R.id.tvContactInfoTitle) as TextView?
            ?: throw missingView(R.id.tvContactInfoTitle)
        val tvCvr = ViewBindings.findChildViewById<View>(root, R.id.tvCvr) as TextView?
            ?: throw missingView(R.id.tvCvr)
        val tvEmail = ViewBindings.findChildViewById<View>(root, R.id.tvEmail) as TextView?
            ?: throw missingView(R.id.tvEmail)
        val tvPhone = ViewBindings.findChildViewById<View>(root, R.id.tvPhone) as TextView?
            ?: throw missingView(R.id.tvPhone)
        val tvWebsite = ViewBindings.findChildViewById<View>(root, R.id.tvWebsite) as TextView?
            ?: throw missingView(R.id.tvWebsite)
        binding = ImageViewHolder(root as ConstraintLayout, ivCvr, ivEmail, ivPhone, ivWebsite, tvContactInfoTitle, tvCvr, tvEmail, tvPhone, tvWebsite, 6)
        // Full width, wrap-content height for use as a RecyclerView row.
        layoutParams = RecyclerView.LayoutParams(-1, -2)
    }
}
