/*
 * Runs one-time work after a view's layout pass, and an integer kind picks which screen's work
 * runs. Target and extra are cast to the types that kind expects, so a mismatched pair fails with
 * ClassCastException. Every branch first unregisters the listener, so its work runs once per
 * registration. Checkout and payment-detail kinds rebuild a row of payment icons when an end icon
 * is clipped. Item and manufacturer kinds set scroll insets and schedule a slide-in, and the other
 * kinds size a description, load discover items, show a loyalty banner and welcome dialog, show a
 * FAQ list or reveal a view for ellipsized text.
 */
package app.checkout

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import app.repository.UserRepository
import com.google.android.gms.internal.measurement.ViewExtensions

import app.consent.state.AppSettings2
import app.discover.DiscoverFragment
import app.discover.DialogClickListener as WelcomeCloseListener
import app.common.PaymentMethodView
import app.common.CheckoutOverviewFragment
import app.itemview.ItemViewAnimationEndHandler as ItemViewAnimationListener
import app.listeners.DescriptionClickListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.ui.AnimationCallbacks
import app.dispatch2.TaskRunnable
import app.network2.CallbackDispatcher
import app.databinding.DescriptionModuleBinding
import app.databinding.HomeScreenBinding
import app.databinding.ItemViewBinding
import app.databinding.LoyaltyStampBinding
import app.databinding.ViewReferences
import app.anim.EmptyAnimationCallbacks
import androidx.viewbinding.ViewBindings
import app.ui.lambdas.StringFormatter
import app.util.ViewUtils

// One-shot layout callback; kind selects which screen's post-layout work runs.
class LayoutDispatchListener(private val targetView: View, private val target: Any?, private val extra: Any?, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Kinds 0 to 9 each have a branch, kinds 4 and 5 run the same call, and every other value
     * falls to the CheckoutOverviewFragment branch.
     */
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                // Removing the listener first stops it firing again on later layouts, including
                // those caused by the icon views added below.
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val outMetrics = DisplayMetrics()
                val fragment = target as EmbeddedCheckoutFragment
                val d = fragment.requireActivity().windowManager.defaultDisplay
                d.getMetrics(outMetrics)
                val rectFirst = android.graphics.Rect()
                val rectLast = android.graphics.Rect()
                // getLocalVisibleRect returns false when a child is entirely clipped, so the row
                // is rebuilt when either the first or the last icon cannot be seen.
                if (!fragment.binding!!.llPaymentMethods.getChildAt(0).getLocalVisibleRect(rectFirst) || !fragment.binding!!.llPaymentMethods.getChildAt(fragment.binding!!.llPaymentMethods.childCount - 1).getLocalVisibleRect(rectLast)) {
                    fragment.binding!!.llPaymentMethods.removeAllViews()
                    // Each icon id gets a wrap_content view with weight 1, so the LinearLayout
                    // splits leftover width equally. Icon order follows the HashSet's iteration
                    // order.
                    for (paymentMethod in extra as HashSet<Int>) {
                        val view = PaymentMethodView(fragment.requireActivity(), paymentMethod)
                        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
                        fragment.binding!!.llPaymentMethods.addView(view)
                    }
                }
            }
            1 -> {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val b = target as ItemViewBinding
                val activity = extra as ItemViewActivity
                // The scroll inset equals the header height, plus 26 dp when the view model
                // reports expanded. For example, a 200 px header with dpToPx(26) at 78 px gives
                // 278 px.
                ViewExtensions.applyInsets(b.scrollView, 0, if (activity.viewModel().expanded) b.headerLayout.height + ViewUtils.dpToPx(26) else b.headerLayout.height, 7)
                // The animation starts 1.5 header heights below its resting place and slides up to
                // zero offset over 500 ms. A 200 px header starts 300 px down.
                val distance = (b.headerLayout.height * 1.5).toFloat()
                val animation = TranslateAnimation(0F, 0F, distance, 0F)
                animation.duration = 500
                animation.setAnimationListener(AnimationCallbacks(ItemViewAnimationListener(activity, b, 0), ItemViewAnimationListener(activity, b, 1)))
                // The animation work is posted to the main looper with a 500 ms delay, so it
                // begins half a second after this layout pass.
                Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(activity, b, animation, 5), 500)
            }
            2 -> {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val view = target as DescriptionModuleView
                // A state of 0 means the lines have not been counted yet. Any other value leaves
                // the view as it is.
                if (view.state != 0) {
                    return
                }
                val b = extra as DescriptionModuleBinding
                // Storing the measured line count in state makes later layout passes return early.
                view.state = b.descriptionText.lineCount
                // With fewer than five lines, the show-more view is hidden but keeps its space,
                // and the text height is fixed to its lines. For example, 3 lines at a 40 px line
                // height gives 120 px.
                if (view.state < 5) {
                    b.showMoreView.visibility = View.INVISIBLE
                    b.descriptionText.height = b.descriptionText.lineCount * b.descriptionText.lineHeight
                } else {
                    // Five or more lines are clamped to five, and the toggle gets a
                    // DescriptionClickListener bound to this module view.
                    b.descriptionText.maxLines = 5
                    b.toggleView.setOnClickListener(DescriptionClickListener(2, view))
                }
            }
            4 -> {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                target as DiscoverFragment
                // loadItems receives the stamp layout's root height minus 2 px, so a 120 px root
                // passes 118.
                target.loadItems((extra as LoyaltyStampBinding).root.height - 2)
            }
            // Runs the same call as kind 4.
            5 -> {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                target as DiscoverFragment
                target.loadItems((extra as LoyaltyStampBinding).root.height - 2)
            }
            3 -> {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The referenced title view must be a LoyaltyCardView, and extra is the
                // DiscoverFragment whose view model supplies user and network state.
                val loyaltyCard = (target as ViewReferences).titleView as LoyaltyCardView
                val showBanner = extra as DiscoverFragment
                // The card shows only when the user has a loyalty card and business mode is off.
                // This flag also sets the card's final visibility on both exits of the branch.
                val shouldShow = showBanner.viewModel().repository.user().mobileUserLoyaltyCard != null && !AppSettings2.settings.getBoolean("isBusinessMode", false)
                if (shouldShow) {
                    val preferences = AppSettings2.preferences()
                    val alreadySeen = StringFormatter.getBooleanFlag(AppSettings2.context(), "_loyaltyCardBannerSeen", preferences, false)
                    // The banner appears once, and only with no active orders, while metrics
                    // report online, and with fewer than nine stamps.
                    if (!alreadySeen && !showBanner.viewModel().repository.user().hasActiveOrders && showBanner.viewModel().metrics.isOnline && showBanner.viewModel().repository.stampCount() < 9) {
                        // The card is filled with the stored stamp count, and the fragment records
                        // that the banner was shown.
                        loyaltyCard.fillStamps(showBanner.viewModel().repository.stampCount())
                        DiscoverFragment.setBannerShown(showBanner, true)
                        // The welcome dialog is considered only at exactly one stamp, and only
                        // when its own seen flag is unset.
                        if (showBanner.viewModel().repository.stampCount() == 1) {
                            val welcomePreferences = AppSettings2.preferences()
                            val welcomeSeen = StringFormatter.getBooleanFlag(AppSettings2.context(), "_loyaltyCardWelcomeDialogSeen", welcomePreferences, false)
                            if (!welcomeSeen) {
                                // The dialog layout is inflated with scrollContainer as parent for
                                // layout params but is not attached to it, because the dialog
                                // hosts it.
                                val dialogView = LayoutInflater.from(showBanner.context).inflate(R.layout.loyalty_card_welcome_dialog, showBanner.binding!!.scrollContainer as FrameLayout, false)
                                // missingId is updated before each lookup, so the exception below
                                // names the first required child that was absent.
                                var missingId = R.id.ivDialogClose
                                val closeButton = ViewBindings.findChildViewById<View>(dialogView, R.id.ivDialogClose) as ImageView?
                                if (closeButton != null) {
                                    missingId = R.id.ivHeaderGraphic
                                    val headerGraphic = ViewBindings.findChildViewById<View>(dialogView, R.id.ivHeaderGraphic) as ImageView?
                                    if (headerGraphic != null) {
                                        val rootLayout = dialogView as FrameLayout
                                        missingId = R.id.tvDialogDescription1
                                        val description1 = ViewBindings.findChildViewById<View>(dialogView, R.id.tvDialogDescription1) as TextView?
                                        if (description1 != null) {
                                            missingId = R.id.tvDialogDescription2
                                            val description2 = ViewBindings.findChildViewById<View>(dialogView, R.id.tvDialogDescription2) as TextView?
                                            if (description2 != null) {
                                                missingId = R.id.tvDialogTitle1
                                                val title1 = ViewBindings.findChildViewById<View>(dialogView, R.id.tvDialogTitle1) as TextView?
                                                if (title1 != null) {
                                                    missingId = R.id.tvDialogTitle2
                                                    val title2 = ViewBindings.findChildViewById<View>(dialogView, R.id.tvDialogTitle2) as TextView?
                                                    if (title2 != null) {
                                                        // This point is reached only after all six required
                                                        // children were found.
                                                        val dialogBinding = android.support.v4.media.b_2(rootLayout, closeButton, headerGraphic, rootLayout, description1, description2, title1, title2, 2)
                                                        val dialog = DialogBuilder(showBanner.requireContext()).setView(dialogBinding.b as FrameLayout).create()
                                                        // A transparent window background lets the layout's
                                                        // own shape show. With outside touches and
                                                        // cancelling both disabled, the back press and taps
                                                        // outside cannot dismiss the dialog.
                                                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                        dialog.setCanceledOnTouchOutside(false)
                                                        dialog.setCancelable(false)
                                                        (dialogBinding.e as FrameLayout).setOnClickListener(null)
                                                        (dialogBinding.c as ImageView).setOnClickListener(WelcomeCloseListener(dialog, showBanner))
                                                        dialog.show()
                                                        // The return below skips the visibility assignment
                                                        // at the end of the branch, so visibility is set
                                                        // here as well.
                                                        loyaltyCard.visibility = if (shouldShow) View.VISIBLE else View.GONE
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Any null lookup falls through to here, and the message gives the
                                // resource name of the id held in missingId.
                                throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
                            }
                        }
                    }
                }
                // Every path except the dialog path reaches this line, and GONE removes the card
                // from layout when shouldShow is false.
                loyaltyCard.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
            6 -> {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val b = target as HomeScreenBinding
                val activity = extra as ManufacturerItemDetailsActivity
                // Uses the same inset rule as kind 1, but with the footer height and the
                // manufacturer activity's expanded flag.
                ViewExtensions.applyInsets(b.scrollView, 0, if (activity.viewModel.expanded) b.footerLayout.height + ViewUtils.dpToPx(26) else b.footerLayout.height, 7)
                // The slide starts 1.5 footer heights down, for example 300 px for a 200 px
                // footer, and lasts 500 ms.
                val distance = (b.footerLayout.height * 1.5).toFloat()
                val animation = TranslateAnimation(0F, 0F, distance, 0F)
                animation.duration = 500
                animation.setAnimationListener(AnimationCallbacks(CallbackDispatcher(5, b) as (android.view.animation.Animation) -> Unit, EmptyAnimationCallbacks.instance))
                // As in kind 1, this work is delayed 500 ms on the main looper.
                Handler(Looper.getMainLooper()).postDelayed(androidx.appcompat.widget.j_2(b, animation, 15), 500)
            }
            7 -> {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                target as ManufacturerItemDetailsActivity
                // Passes the item's FAQ list, which is null when the item has no manufacturer
                // information.
                target.showFaqList((extra as Item).information.manufacturerInformation?.faqList)
            }
            8 -> {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                target as TextView
                val layout = target.layout
                // The layout is null before the text is laid out, and an empty layout has no last
                // line, so either case ends the branch.
                if (layout == null || layout.lineCount <= 0) return
                // A positive ellipsis count on the last line means the text was cut short, and
                // only then is the extra view shown. This branch never hides it.
                if (layout.getEllipsisCount(layout.lineCount - 1) > 0) {
                    extra as TextView
                    extra.visibility = View.VISIBLE
                }
            }
            9 -> {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val firstLast = android.graphics.Rect()
                val rectLast = android.graphics.Rect()
                target as PaymentDetailActivity
                // col is the index of the last icon, so with one icon the first and last views are
                // the same.
                val col = target.binding.methodsLayout.childCount - 1
                var view1 = target.binding.methodsLayout.getChildAt(0)
                var view2 = target.binding.methodsLayout.getChildAt(col)
                // The row is rebuilt when either end icon is fully clipped or when the two ends
                // differ in width. For example, widths of 96 and 88 trigger a rebuild even when
                // both icons are visible.
                if (!(view1.getLocalVisibleRect(firstLast) && view2.getLocalVisibleRect(rectLast)) || view1.width != view2.width) {
                    target.binding.methodsLayout.removeAllViews()
                    // Only entries whose providerType is adyenPaymentMethod get an icon, and null
                    // entries fail that check. A matching entry must carry a paymentType.
                    for (paymentMethod in extra as List<PaymentMethods?>) {
                        if (paymentMethod?.providerType == "adyenPaymentMethod") {
                            val view = PaymentMethodView(target, paymentMethod!!.paymentType!!.iconResId)
                            view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
                            target.binding.methodsLayout.addView(view)
                        }
                    }
                }
            }
            else -> {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val outMetrics = DisplayMetrics()
                // Runs the same rebuild as kind 0, but on CheckoutOverviewFragment's row.
                val fragment = target as CheckoutOverviewFragment
                val d = fragment.requireActivity().windowManager.defaultDisplay
                d.getMetrics(outMetrics)
                val rectFirst = android.graphics.Rect()
                val rectLast = android.graphics.Rect()
                if (!fragment.binding!!.llPaymentMethods.getChildAt(0).getLocalVisibleRect(rectFirst) || !fragment.binding!!.llPaymentMethods.getChildAt(fragment.binding!!.llPaymentMethods.childCount - 1).getLocalVisibleRect(rectLast)) {
                    fragment.binding!!.llPaymentMethods.removeAllViews()
                    for (paymentMethod in extra as HashSet<Int>) {
                        val view = PaymentMethodView(fragment.requireActivity(), paymentMethod)
                        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
                        fragment.binding!!.llPaymentMethods.addView(view)
                    }
                }
            }
        }
    }

}

/** The payment page's row of accepted payment icons, under the name kind 9 reads it by. */
private val PaymentDetailActivity.Views.methodsLayout: LinearLayout
    get() = llAcceptedPaymentTypes

/** The discover screen's user store, under the name kind 3 reads it by. */
private val DiscoverViewModel.repository: UserRepository
    get() = userRepository

/** The signed-in user's server settings (loyalty card, active orders). */
private fun UserRepository.user(): UserSettings = getUserSettings()

/** Stamps on the user's loyalty card (-1 without a card). */
private fun UserRepository.stampCount(): Int = loyaltyStamps

/** The device's connection as kind 3 reads it: online while a network reaches the internet. */
private class NetworkMetrics(val isOnline: Boolean)

/**
 * A new NetworkMetrics is built on every read, so isOnline reflects ViewUtils.isOnline at the
 * moment kind 3 checks it.
 */
private val DiscoverViewModel.metrics: NetworkMetrics
    get() = NetworkMetrics(ViewUtils.isOnline(userRepository.context))
