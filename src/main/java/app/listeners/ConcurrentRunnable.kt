/*
 * Picks one of several unrelated one-shot tasks by the type code and casts the untyped target and
 * param to whatever that branch expects, so a mismatched pairing only throws when run is called,
 * not at construction. The branches do these jobs: resolve a tracked deep link through its
 * redirect header, animate the location picker's padding and pass it the map, reveal the order
 * banner and post-purchase popup, and focus the email or phone dialog field with the keyboard
 * raised. Others remove a dismissed row from one of two discover adapters, size and play the
 * loyalty-card celebration, or write a birth date into the current user.
 */
package app.listeners

import app.discover2.DiscoverAdapter as CardListAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieCompositionFactory as CompositionLoader
import app.banner.OrderBannerPopup
import callbacks.EndActionRunnable
import app.discover.cards.CarouselView
import app.discover.cards.DiscoverAdapter
import app.discover.cards.DiscoverRowView
import app.discover.cards.HowDoesItWorkCardView
import app.discover.cards.RetryCardView
import com.app.tgtg.R
import com.app.tgtg.activities.deeplink.TrackDeepLinkActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment
import com.app.tgtg.activities.postpurchase.phone.DrareFenFragment
import com.app.tgtg.activities.tabdiscover.model.buckets.RateOrderBucket as RatingCard
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileViewModel
import androidx.core.view.ViewCompat as ViewLayoutCompat
import app.databinding.EmailDialogBaseBinding
import app.databinding.LoyaltyCardBinding
import app.databinding.MainActivityBaseBinding
import app.databinding.PhoneNumberDialogBaseBinding
import app.emailcode.ui.LottieAnimationObserver
import errors.ApiError
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import app.location.LocationPickerView
import app.location.PaddingAnimatorUpdateListener
import loyalty.CelebrationLayoutListener
import app.manufacturer.details.ManufacturerPager
import mapapi.StoreInfo as PickerMap
import app.consent.state.AppSettings
import app.utils.dpToPx

/**
 * Runnable that performs one of several small tasks, chosen by [type], on [target] and [param].
 * Types 18 upward are the app's; 0 to 17 were library runnables merged into this class (WorkManager,
 * Room, biometric, fragment, profile installer, constraint layout, fonts, and the captcha and
 * Adyen SDKs), which those libraries keep.
 */
class ConcurrentRunnable(private val target: Any, private val type: Int, private val param: Any) : Runnable {

    override fun run() {
        // Codes 18 to 27 have their own branches; any other code, including 0 to 17, reaches the
        // else branch, which expects a ProfileViewModel and a String.
        when (type) {
            18 -> {
                val target = target as String
                val param = param as TrackDeepLinkActivity
                try {
                    val url = URL(target)
                    val connection = url.openConnection() as HttpURLConnection
                    // Redirects are not followed, so the response stays the redirect itself and
                    // its Location header names the real destination.
                    connection.setInstanceFollowRedirects(false)
                    // The destination is parsed again as a URL, so a header value that does not
                    // parse ends in the MalformedURLException branch below.
                    val location = URL(connection.getHeaderField("Location"))
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(location.toString())
                    )
                    param.startActivity(intent)
                } catch (e: MalformedURLException) {
                    // Both failure branches restart at SplashActivity in a fresh task, clearing
                    // the back stack, and finish the tracking activity so it cannot be returned
                    // to.
                    param.startActivity(
                        Intent(param, SplashActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    param.finish()
                } catch (e: IOException) {
                    param.startActivity(
                        Intent(param, SplashActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    param.finish()
                }
                return
            }
            19 -> {
                val target = target as LocationPickerView?
                val param = param as PickerMap
                val picker = target!!
                val map: PickerMap = param
                // The padding grows from zero to the peek height minus the generatorType view's
                // height, for example 400 - 120 = 280 px, and the same offset is handed to crashed
                // so both stay in step.
                val offset = picker.bottomSheetBehavior!!.peekHeight - picker.binding.generatorType.height
                val anim = android.animation.ValueAnimator.ofInt(0, offset)
                // The update listener gets the animator and the events view's constraint params,
                // so each frame's animated value can be applied to that view's layout.
                anim.addUpdateListener(PaddingAnimatorUpdateListener(picker, anim, picker.binding.events.layoutParams as ConstraintLayout.LayoutParams))
                anim.duration = 200
                anim.start()
                picker.binding.crashed.setOffset(offset)
                picker.binding.crashed.setMap(map)
                return
            }
            20 -> {
                val target = target as ManufacturerPager?
                val param = param as ApiError
                target!!.handleError(param)
                return
            }
            21 -> {
                val target = target as MainActivityBaseBinding?
                val param = param as OrderBannerPopup?
                target!!.alertBanner.clearAnimation()
                // The alert banner always slides back to its resting translation; the two bottom
                // corners of the popup join it only when the popup is visible.
                val animateInViews: ArrayList<android.view.View> = arrayListOf(
                    target.alertBanner
                )
                if (param!!.visible) {
                    animateInViews.add(target.postPurchasePopup.bottomRightCorner)
                    animateInViews.add(target.postPurchasePopup.bottomLeftCorner)
                }
                for (view in animateInViews) {
                    view.animate()
                        .translationY(0f)
                        .setInterpolator(android.view.animation.LinearInterpolator())
                        .setDuration(400)
                        .start()
                }
                // The banner, plus the secondary shape when the popup is visible, fades in to full
                // opacity over the same 400 ms.
                val animateOutViews: ArrayList<android.view.View?> = arrayListOf(
                    target.alertBanner
                )
                if (param.visible) {
                    animateOutViews.add(target.postPurchasePopup.secondaryShape)
                }
                for (view in animateOutViews) {
                    view!!
                        .animate()
                        .alpha(1f)
                        .setInterpolator(android.view.animation.LinearInterpolator())
                        .setDuration(400)
                        .withEndAction(EndActionRunnable(1))
                        .start()
                }
                // The top side, tertiary shape and top-right corner are hidden in both cases,
                // leaving only the bottom-anchored parts of the popup.
                target.postPurchasePopup.topSide.visibility = View.GONE
                target.postPurchasePopup.tertiaryShape.visibility = View.GONE
                target.postPurchasePopup.topRightCorner.visibility = View.GONE
                if (param.visible) {
                    target.postPurchasePopup.rightSide.gravity = Gravity.CENTER
                    target.postPurchasePopup.secondaryShape.visibility = View.VISIBLE
                    target.postPurchasePopup.bottomRightCorner.visibility = View.VISIBLE
                    target.postPurchasePopup.bottomLeftCorner.visibility = View.VISIBLE
                    target.postPurchasePopup.bottomRightCorner.alpha = 1f
                }
                // The shown flag is persisted only when the popup is actually made visible, not
                // merely when this branch runs.
                if (param.visible) {
                    AppSettings.setPopupShown(true)
                }
                return
            }
            22 -> {
                val target = target as EmailDialogBaseBinding
                val param = param as EmailPromptFragment
                val binding = target
                // The field is made focusable in touch mode before requestFocus, which a
                // touch-mode screen needs for the focus to take and for the keyboard request below
                // to target it.
                binding.emailField.isFocusableInTouchMode = true
                binding.hintText.text =
                    param.getString(R.string.postpurchase_email_promt_hint)
                binding.emailField.requestFocus()
                val imm =
                    param.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.emailField, InputMethodManager.SHOW_IMPLICIT)
                return
            }
            23 -> {
                val target = target as PhoneNumberDialogBaseBinding
                val param = param as DrareFenFragment
                target.tvHint.text =
                    param.getString(R.string.phone_promt_hint)
                // Focus goes to the prefix field rather than the number field, so the keyboard
                // opens on the prefix first.
                target.etPhonePrefix.requestFocus()
                val imm =
                    param.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    target.etPhonePrefix,
                    InputMethodManager.SHOW_IMPLICIT
                )
                return
            }
            24 -> {
                val target = target as CarouselView?
                val param = param as DiscoverAdapter?
                val index = param!!.indexOfRow(target!!.bucket)
                // indexOfRow gives -1 when the carousel's bucket is no longer in the adapter, for
                // example after a repeated dismissal, and then neither the list nor the callback
                // is touched.
                if (index != -1) {
                    param.rows.removeAt(index)
                    param.notifyItemRemoved(index)
                    // The removal callback runs only after the row is gone and the adapter has
                    // been notified, so any listener sees the updated list.
                    val action = param.rowRemovedCallback
                    action?.invoke()
                }
                return
            }
            25 -> {
                val target = target as RetryCardView
                val param = param as DiscoverAdapter?
                val bucket = target.bucket
                // The same removal as the carousel case, keyed on the retry card's bucket; the
                // card is then treated as a rating bucket to find the order being dismissed.
                val index = param!!.indexOfRow(bucket)
                if (index != -1) {
                    param.rows.removeAt(index)
                    param.notifyItemRemoved(index)
                    val action = param.rowRemovedCallback
                    action?.invoke()
                }
                val orderId = (bucket as RatingCard).bucket.ratingOrder?.orderId
                // The dismissed order ids are kept as one semicolon-joined string, seeded with
                // "DismissedOrderList" when nothing is stored, so it grows like
                // "DismissedOrderList;42" then "DismissedOrderList;42;57". A null orderId is
                // written as the text null.
                AppSettings.appsettings.edit()
                    .putString(
                        "_orderratingdismissed", String.format(
                            "%s;%s",
                            AppSettings.appsettings.getString(
                                "_orderratingdismissed",
                                "DismissedOrderList"
                            ), orderId
                        )
                    )
                    .apply()
                return
            }
            26 -> {
                val target = target as DiscoverRowView
                val param = param as CardListAdapter?
                val index = param!!.indexOfBucket((target as HowDoesItWorkCardView?)!!.discoverRow)
                if (index != -1) {
                    param.buckets.removeAt(index)
                    param.notifyItemRemoved(index)
                }
                // The dismiss listener is told true even when the row was not found and nothing
                // was removed.
                val dismissListener = param.dismissListener
                dismissListener?.accept(true)
                return
            }
            27 -> {
                val target = target as LoyaltyCardBinding?
                val param = param as LoyaltyCardView?
                val binding = target!!
                val view = binding.rootLayout
                // Sizing needs the final height, so before the first layout, or while a layout is
                // pending, the work is handed to a layout-change listener instead of being done
                // now.
                if (!ViewLayoutCompat.isLaidOut(view) || view.isLayoutRequested) {
                    view.addOnLayoutChangeListener(CelebrationLayoutListener(target, param!!))
                } else {
                    // The celebration box fills the width and is made shorter than the card by
                    // 32.dpToPx(), so a 500 px tall card with a 84 px result gives a 416 px box.
                    val delta = 32.dpToPx()
                    with(binding.celebrationBox) {
                        visibility = View.VISIBLE
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            param!!.height - delta
                        )
                        requestLayout()
                    }
                }
                // The clap animation is loaded from assets on both paths, so it starts loading
                // even while sizing is deferred, and the observer receives the binding to play it
                // into.
                CompositionLoader.fromAsset(param!!.context, "clap_blob.json").addListener(LottieAnimationObserver(6, target))
                return
            }
            else -> {
                // Any code without its own branch ends here, so a wrong code with other argument
                // types fails on this cast. The current user's birth date is replaced and its
                // clear flag is reset to null, and both writes assume a current user exists.
                val target = target as ProfileViewModel?
                val param = param as String?
                target!!.repository.currentUser()!!.birthDate = param
                target.repository.currentUser()!!.isClearDateOfBirth = null
                return
            }
        }
    }
}
