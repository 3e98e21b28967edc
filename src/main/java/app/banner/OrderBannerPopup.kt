/*
 * Drives the active-order alert banner and the post-purchase popup that can appear beneath it.
 * populateBanner reads the first one or two orders and calls setCopy, then adjusts the banner's
 * text and logos. setCopy sets the title and click action, fills in the popup either as a pickup
 * tooltip or as an alternative explanation, and schedules a delayed fade-in. The fade-in calls
 * disable, and the shared enabled flag then stops this instance from preparing the popup again.
 * dismiss is also reached from the popup's two click listeners and fades the popup out.
 */
package app.banner

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.core.view.isVisible

import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderType
import app.databinding.MainActivityBaseBinding
import com.google.android.gms.internal.measurement.ViewExtensions
import app.consent.state.AppSettings
import app.ui.AnimatorCallbacks
import app.ui.TimeUtil
import app.util.ViewUtils

import java.util.concurrent.TimeUnit

// Alert banner and post-purchase popup for orders that are ready for pickup.
class OrderBannerPopup(val receipts: List<Order>, val pickupType: PickupType?) : Banner() {

    /** Whether the popup may still be shown; cleared by [disable]. */
    private var enabled: Boolean = pickupType != null || !AppSettings.hasSeenPickupExplanation()
    private val type: BannerType = BannerType.ActiveOrderBannerAndPopup

    override fun getType(): BannerType = type

    /**
     * Once this flag is cleared, setCopy computes both showTooltip and showAltExplanation as
     * false, so it neither prepares nor reveals the popup.
     */
    override fun disable() { enabled = false }

    override fun isEnabled(): Boolean = enabled

    /** Whether the pickup explanation popup shows with the banner (see [enabled]). */
    val visible: Boolean
        get() = enabled

    /**
     * Returns true, while the other banner classes here return false.
     */
    override fun isDismissable(): Boolean = true

    /** Hides the alert banner. */
    override fun prepare(mainViewBinding: MainActivityBaseBinding) {
        // Only hides the banner. populateBanner fills in its content but never sets its
        // visibility.
        mainViewBinding.alertBanner.visibility = View.GONE
    }

    /** Hides the tooltip container and fades the popup out. */
    override fun dismiss(mainViewBinding: MainActivityBaseBinding) {
        // Hides the container that setCopy checks, so a later setCopy call is not blocked by a
        // visible container.
        mainViewBinding.tooltipContainer.visibility = View.GONE
        val popup = mainViewBinding.postPurchasePopup
        // Clears any view animation on the shape before the 300 ms fade to zero. The end listener
        // sets the shape to GONE only once the fade has finished.
        popup.secondaryShape.clearAnimation()
        popup.secondaryShape.animate().alpha(0f).setDuration(300L).setInterpolator(AccelerateInterpolator())
            .setListener(AnimatorCallbacks(onEnd = { mainViewBinding.postPurchasePopup.secondaryShape.visibility = View.GONE }))
            .start()
    }

    /**
     * Fills the alert banner for one or two orders: title, logos and the collection time message.
     */
    fun populateBanner(
        mainViewBinding: MainActivityBaseBinding,
        mainViewDelay: Int,
        bannerAction: (View) -> Unit,
    ) {
        val context = mainViewBinding.root.context
        // Throws if receipts is empty. Only the first order decides the order type, the interval
        // and the message.
        val firstOrder = receipts[0]

        // Any size other than one takes the two-order branch, which reads receipts[1]; orders
        // after the second are ignored.
        val oneOrderOnly = receipts.size == 1
        val manufacturerOrder = firstOrder.orderType == OrderType.MANUFACTURER
        val charityOrder = firstOrder.orderType == OrderType.CHARITY

        // Both bounds are forced non-null, so an order without a pickupInterval, or without either
        // bound, throws here.
        val intervalStart = firstOrder.pickupInterval?.intervalStart!!
        val intervalEnd = firstOrder.pickupInterval!!.intervalEnd!!

        // Seconds until the collection window opens, and until 30 minutes before that.
        val collectionTimeNotStarted = TimeUnit.MILLISECONDS.toSeconds(TimeUtil.parseUtcMillis(firstOrder.pickupInterval?.intervalStart!!) - TimeUtil.serverTime())
        // A positive value means the start is more than 30 minutes away. For example, a start 45
        // minutes away gives 2700 and 900; a start 20 minutes away gives 1200 and -600, and no
        // time message is set.
        val isInTimeWindow = collectionTimeNotStarted - TimeUnit.MINUTES.toSeconds(30L)

        mainViewBinding.alertBanner.apply {
            if (oneOrderOnly) {
                // The logo falls back from the store logo URL to the item logo URL. multipleOrders
                // is false, so the popup's alternative texts use their singular strings.
                setCopy(
                    mainViewBinding,
                    if (manufacturerOrder) R.string.banner_your_magic_parcel else R.string.banner_your_order,
                    pickupType,
                    false,
                    (firstOrder.storeLogo?.currentUrl) ?: (firstOrder.itemLogo?.currentUrl),
                    charityOrder,
                    mainViewDelay,
                    bannerAction,
                )

                // Only the two-order branch shows the second logo.
                binding.ivStoreLogo2.visibility = View.GONE

                // For manufacturer orders, the subtitle is set again and the title gets a
                // tap-to-view prompt instead of any collection time message.
                if (manufacturerOrder) {
                    binding.detailText.visibility = View.GONE
                    binding.subtitleText.apply {
                        visibility = View.VISIBLE
                        setText(R.string.banner_your_magic_parcel)
                    }
                    binding.titleText.setText(R.string.banner_tap_here_to_view_it)
                } else if (isInTimeWindow > 0) {
                    when {
                        collectionTimeNotStarted > 0 -> {
                            val shortTime = TimeUtil.formatUtcDate(context, intervalStart)
                            // The wording depends on whether the start falls today, tomorrow or on
                            // a later date.
                            setMessage(
                                if (TimeUtil.isToday(intervalStart)) {
                                    context.getString(R.string.banner_collection_starts_at_xx_today, TimeUtil.formatUtcDate(context, intervalStart))
                                } else if (TimeUtil.isTomorrow(intervalStart)) {
                                    context.getString(R.string.banner_collection_starts_at_xx_tomorrow, TimeUtil.formatUtcDate(context, intervalStart))
                                } else {
                                    // Passes the full medium date first and the short time second
                                    // as format arguments.
                                    context.getString(R.string.banner_collection_starts_at_xx_date, TimeUtil.timestampToCompleteMediumDate(context, intervalStart), shortTime)
                                },
                            )
                        }
                        else ->
                            setMessage(
                                context.getString(
                                    if (TimeUtil.isTomorrow(intervalEnd)) {
                                        R.string.banner_collection_ends_at_tomorrow
                                    } else {
                                        R.string.banner_collection_ends_at_today
                                    },
                                    TimeUtil.formatUtcDate(context, intervalEnd),
                                ),
                            )
                    }
                }
            } else {
                // Only the second of several orders gets its logo shown.
                val secondOrder = receipts[1]

                // Uses a plural title with multipleOrders set to true. The first logo and the
                // charity flag still come from the first order.
                setCopy(
                    mainViewBinding,
                    R.string.banner_your_orders,
                    pickupType,
                    true,
                    (firstOrder.storeLogo?.currentUrl) ?: (firstOrder.itemLogo?.currentUrl),
                    charityOrder,
                    mainViewDelay,
                    bannerAction,
                )

                // With several orders no collection time is shown, only a tap prompt.
                setMessage(context.getString(R.string.banner_tap_here_to_view_them))

                binding.ivStoreLogo2.apply {
                    visibility = View.VISIBLE
                    val url = (secondOrder.storeLogo?.currentUrl) ?: (secondOrder.itemLogo?.currentUrl)
                    // Uses the same store-then-item URL fallback as the first logo.
                    ViewUtils.loadImage(url, this)
                }
            }
        }
    }

    /**
     * Sets the banner title, click action and logo, prepares the post-purchase popup
     * and schedules its reveal after [tooltipDelayMs].
     */
    fun setCopy(
        mainViewBinding: MainActivityBaseBinding,
        titleRes: Int,
        selectedType: PickupType?,
        multipleOrders: Boolean,
        logo: String?,
        showCharityTooltip: Boolean,
        tooltipDelayMs: Int,
        bannerAction: (View) -> Unit,
    ) {
        // The pickup tooltip needs a chosen pickup type and a popup that has not yet been
        // disabled.
        val showTooltip = selectedType != null && enabled
        // The alternative explanation needs no chosen type, an unseen pickup explanation, the
        // enabled flag and a first order that is not a manufacturer order. For example, a null
        // type, an unseen explanation and a CHARITY first order give true.
        var showAltExplanation = !showTooltip && !AppSettings.hasSeenPickupExplanation() && enabled && receipts[0].orderType != OrderType.MANUFACTURER
        if (receipts.size > 1) {
            // No explanation when either order is a manufacturer parcel.
            showAltExplanation = showAltExplanation && receipts[1].orderType != OrderType.MANUFACTURER
        }

        val popup = mainViewBinding.postPurchasePopup
        // These Parcel texts are set before the visibility check below, so they are applied even
        // when the popup is not prepared.
        if (showTooltip && selectedType == PickupType.Parcel) {
            popup.tvTopText.setText(R.string.mnu_post_purchase_body1)
            popup.topSide.setText(R.string.mnu_post_purchase_body2)
            popup.bottomSide.isVisible = true
            popup.topLeftCorner.isVisible = true
        }

        mainViewBinding.alertBanner.apply {
            ViewExtensions.setOnClick(this, bannerAction)

            binding.subtitleText.apply {
                isVisible = true
                setText(titleRes)
            }

            binding.detailText.visibility = View.GONE

            ViewUtils.loadImage(logo, binding.iconStart)
        }

        val isTablet = ViewUtils.isTablet(mainViewBinding.root.context)
        // If another tooltip is already being shown, do not show the popup under it.
        val bannerHidden = showTooltip || showAltExplanation
        // The popup is prepared only on non-tablets, only when there is something to show, and
        // only while the tooltip container is not visible; otherwise the shape is hidden.
        if (!isTablet && bannerHidden && mainViewBinding.tooltipContainer.isVisible != true) {
            // Both shapes lead to the same dismiss call, because the listener ignores its index.
            popup.secondaryShape.setOnClickListener(PopupDismissListener(this, mainViewBinding, 0))
            popup.quaternaryShape.setOnClickListener(PopupDismissListener(this, mainViewBinding, 1))

            // The value is negative, so both bottom corners are moved up by 32 dp converted to
            // pixels.
            val height = -ViewUtils.dpToPx(32)
            popup.bottomRightCorner.translationY = height.toFloat()
            popup.bottomLeftCorner.translationY = height.toFloat()

            popup.apply {
                // The alternative explanation hides the top side, the tertiary shape and the top
                // icon.
                topSide.isVisible = !showAltExplanation
                tertiaryShape.isVisible = !showAltExplanation
                ivTopIcon.isVisible = !showAltExplanation

                // A Parcel tooltip matches neither branch and keeps the texts set earlier for
                // Parcel.
                when {
                    showAltExplanation -> {
                        leftSide.setText(
                            if (multipleOrders) R.string.banner_popup_alt_title_plural else R.string.banner_popup_alt_title,
                        )
                        tvTopText.setText(
                            if (multipleOrders) R.string.banner_popup_alt_description_plural else R.string.banner_popup_alt_description,
                        )
                    }
                    selectedType != PickupType.Parcel -> {
                        leftSide.setText(R.string.banner_whats_next)
                        tvTopText.setText(R.string.banner_magic_bag_explanation)
                        // For charity orders the icon and the top text are hidden, and the top
                        // side uses the charity explanation.
                        ViewExtensions.setVisible(ivTopIcon, !showCharityTooltip)
                        ViewExtensions.setVisible(tvTopText, !showCharityTooltip)

                        topSide.setText(if (showCharityTooltip) R.string.banner_pickup_window_explanation_charity else R.string.banner_pickup_window_explanation)
                    }
                }
                // Alternative explanation text is centred; all other text is start-aligned.
                tvTopText.gravity = if (showAltExplanation) Gravity.CENTER else Gravity.START
            }

            // The shape is laid out and clickable while still transparent, ready for the delayed
            // fade-in.
            popup.secondaryShape.run {
                alpha = 0f
                visibility = View.VISIBLE
            }
            popup.bottomRightCorner.visibility = View.VISIBLE
            popup.bottomLeftCorner.visibility = View.VISIBLE
        } else {
            // When the popup is not prepared, hiding the shape here keeps it hidden even if an
            // earlier call had shown it.
            popup.secondaryShape.visibility = View.GONE
        }

        // Runs on the main thread after tooltipDelayMs. It checks only the flags captured at call
        // time, not the tablet or container test. On that path the shape is already GONE, so only
        // disable has any effect.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Reveal the prepared popup once the delay has passed.
                if (showTooltip || showAltExplanation) {
                    mainViewBinding.postPurchasePopup.secondaryShape.animate().alpha(1f).setDuration(300L).start()
                    // Disabling after the reveal means later setCopy calls prepare and reveal
                    // nothing.
                    disable()
                }
            },
            tooltipDelayMs.toLong(),
        )
    }

}
