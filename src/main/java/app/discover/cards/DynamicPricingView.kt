/*
 * Shows the dynamic pricing card. The constructor inflates the layout, checks that each required
 * child exists and builds the binding. setDiscoverRow fills the text from a DynamicPriceBucket,
 * styles the tag and attaches the click listeners. The close click dismisses the card through
 * notifyCardDismissed, which the adapter points at row removal. helpDeskConstant,
 * experimentManager and discoverRow are lateinit and must be set before a bind or a click uses
 * them.
 */
package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.u_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.DynamicPriceBucket
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.google.android.material.card.MaterialCardView
import app.databinding.BiometricDialogBinding
import app.helpdesk.HelpDeskConstant
import androidx.appcompat.content.res.AppCompatResources
import app.ui.FeatureFlag
import app.ui.FeatureVariantProvider
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

class DynamicPricingView(context: Context) : VariantInjectedBase(context, 1) {
    lateinit var helpDeskConstant: HelpDeskConstant
    lateinit var experimentManager: FeatureVariantProvider
    @set:JvmName("setDiscoverRowValue")
    lateinit var discoverRow: DiscoverBucket2
    private lateinit var bucket: DiscoverBucket
    var notifyCardDismissed: Function1<DiscoverBucket2, Unit>? = null
    /**
     * Built once in the constructor; setDiscoverRow reads its views on every bind.
     */
    lateinit var binding: BiometricDialogBinding

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.discover_dynamic_pricing_card, this, false)
        addView(view)

        // i starts at dpTagView's id, so if that first lookup fails the error names dpTagView;
        // each later failure overwrites it with the id that was missing.
        var i = R.id.dpTagView
        var bound = false
        val dpTagView = ViewBindings.findChildViewById<View>(view, R.id.dpTagView)
        // The four children are checked in order, and a missing one stops all the checks after it.
        if (dpTagView != null) {
            val container = u_2.c(dpTagView)
            val ivClose = ViewBindings.findChildViewById<View>(view, R.id.ivClose) as AppCompatImageView?
            if (ivClose != null) {
                val tvDynamicPricingDescription = ViewBindings.findChildViewById<View>(view, R.id.tvDynamicPricingDescription) as AppCompatTextView?
                if (tvDynamicPricingDescription != null) {
                    val tvDynamicPricingLink = ViewBindings.findChildViewById<View>(view, R.id.tvDynamicPricingLink) as AppCompatTextView?
                    if (tvDynamicPricingLink != null) {
                        val root =  view as MaterialCardView
                        this.binding = BiometricDialogBinding(container, ivClose, tvDynamicPricingDescription, tvDynamicPricingLink)
                        val layoutParams = RecyclerView.LayoutParams(-1, -2)
                        this.setLayoutParams(layoutParams)
                        bound = true
                    } else {
                        i = R.id.tvDynamicPricingLink
                    }
                } else {
                    i = R.id.tvDynamicPricingDescription
                }
            } else {
                i = R.id.ivClose
            }
        }

        // i holds the id of the first required view that is missing
        if (!bound) {
            // For example, a layout without tvDynamicPricingLink fails here with that view's full
            // resource name in the message.
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(i)))
        }
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        // Rows of other types are ignored, leaving the card as it was last bound.
        if (discoverRow !is DynamicPriceBucket) return

        this.discoverRow = discoverRow
        this.bucket = discoverRow.bucket

        val binding = this.binding
        val tagRoot = binding.container.e as ConstraintLayout
        tagRoot.visibility = 0

        val container = binding.container
        var textView = container.f as AppCompatTextView
        textView.setText(bucket.title)

        var descriptionView = binding.title
        descriptionView.setText(bucket.description)

        val imageView = container.d as AppCompatImageView
        // 0 is View.VISIBLE and 8 is View.GONE, so the image is hidden and the animation is shown.
        imageView.setVisibility(8)

        val lottieAnimationView = binding.container.c as LottieAnimationView
        lottieAnimationView.setVisibility(0)

        val constraintLayout = container.e as ConstraintLayout
        constraintLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.item_view_status_green_40))

        textView = container.f as AppCompatTextView
        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_20))

        // Action 0 is the dismiss path of DynamicPricingClickListener.
        binding.logo.setOnClickListener(DynamicPricingClickListener(this, 0))

        val experimentManager = this.experimentManager
        // The subtitle becomes visible, shows the secondary description and opens the help center
        // on click only when a variant is found for this flag.
        if (experimentManager.findVariant(FeatureFlag.APP_TRK_CC_HELP_CENTER_DYNAMIC_PRICE) != null) {
            descriptionView = binding.subtitle
            descriptionView.setVisibility(0)

            descriptionView = binding.subtitle
            descriptionView.setText(bucket.secondaryDescription)

            binding.subtitle.setOnClickListener(DynamicPricingClickListener(this, 1))
        }
    }
}
