package app.listeners

import adapter.CardListAdapter
import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.a2_2
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker
import animation.CompositionLoader
import app.banner.VoucherBanner
import broadcast.BroadcastHub
import callbacks.CaptchaEvent
import callbacks.CaptchaResultReceiver
import callbacks.EndActionRunnable
import app.discover.cards.CarouselView
import cards.DiscoverAdapter
import app.discover.cards.DiscoverRowView
import app.discover.cards.HowDoesItWorkCardView
import app.discover.cards.RetryCardView
import co.ixbenia.sdk.CaptchaActivity
import co.ixbenia.sdk.IxbeNiaUtils
import com.adyen.checkout.components.api.LogoConnectionTask
import com.adyen.checkout.components.base.BasePaymentComponent
import com.adyen.checkout.components.base.OutputData
import com.app.tgtg.R
import com.app.tgtg.activities.deeplink.TrackDeepLinkActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment
import com.app.tgtg.activities.postpurchase.phone.DrareFenFragment
import com.app.tgtg.activities.tabdiscover.model.buckets.RatingCard
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileViewModel
import compat.ViewLayoutCompat
import concurrent.ObservableFuture
import constraints.ConstraintStateTracker
import controllers.StateController
import app.databinding.EmailDialogBaseBinding
import app.databinding.LoyaltyCardBinding
import app.databinding.MainActivityBaseBinding
import app.databinding.PhoneNumberDialogBaseBinding
import app.emailcode.ui.LottieAnimationObserver
import errors.ApiError
import foreground.ForegroundTask
import futures.FutureCancellation
import futures.MutableFuture
import invalidation.InvalidationClient
import invalidation.ObserverWrapper
import invalidation.TableObserver
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Random
import keyboard.SoftKeyboardController
import app.location.LocationPickerView
import app.location.PaddingAnimatorUpdateListener
import loyalty.CelebrationLayoutListener
import app.manufacturer.details.ManufacturerPager
import maps.PickerMap
import motion.TagTransition
import profiling.HandlerFactory
import profiling.ProfileRunnable
import results.RetryResult
import app.consent.state.AppSettings
import app.utils.dpToPx
import app.data.AppUtils
import work.WorkerRunner

/**
 * Runnable that performs one of several small tasks, chosen by [type], on [target] and [param].
 */
class ConcurrentRunnable(private val target: Any, private val type: Int, private val param: Any) : Runnable {

    /**
     * The secondary constructor fixes the type at 10, so it always runs the serial-executor
     * hand-off branch.
     */
    constructor(executor: SerialExecutor, command: Runnable) : this(executor, 10, command)

    /**
     * Each branch casts target and param to the types that branch expects. A mismatched pair
     * throws ClassCastException, and a null passed where a non-null cast is made throws
     * NullPointerException. Type 6 has no branch of its own and falls through to the final else
     * branch.
     */
    override fun run() {
        when (type) {
            // scheduleNext sits in finally, so the executor moves on to its next queued task even
            // when this one throws. Without it, one failing task would stall the whole queue.
            0 -> {
                val target = target as SerialExecutor
                val param = param as Runnable
                try {
                    param.run()
                } finally {
                    target.scheduleNext()
                }
                return
            }
            1 -> {
                val target = target as androidx.biometric.o_2?
                val param = param as androidx.biometric.t_2?
                val fragment = target!!.b
                // The object is created lazily the first time it is needed, so k1 always has a
                // receiver.
                if (fragment.b == null) {
                    fragment.b = androidx.biometric.x_2()
                }
                fragment.b.k1(param)
                return
            }
            2 -> {
                val target = target as android.view.inputmethod.InputMethodManager?
                val param = param as SoftKeyboardController
                target!!.showSoftInput(param.view, 0)
                return
            }
            3 -> {
                val target = target as TagTransition
                val param = param as Array<android.view.View>?
                if (target.setTagId != -1) {
                    for (view in param!!) {
                        view.setTag(target.setTagId, System.nanoTime())
                    }
                }
                if (target.clearTagId != -1) {
                    for (view in param!!) {
                        view.setTag(target.clearTagId, null)
                    }
                }
                return
            }
            4 -> {
                val target = target as AppUtils?
                val param = param as android.graphics.Typeface?
                target!!.onTypefaceLoaded(param)
                return
            }
            5 -> {
                val target = target as androidx.fragment.app.j_2
                val param = param as a2_2
                target.a()
                if (androidx.fragment.app.w0_2.J(2)) {
                    Log.v("FragmentManager", "Transition for operation $param has completed")
                }
                return
            }
            // The violation is logged first and then rethrown, so the process dies with the log
            // line already written. This branch never returns normally.
            7 -> {
                val target = target as String
                val param = param as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $target", param)
                throw param
            }
            8 -> {
                val target = target as ProfileInstallerInitializer
                val param = param as android.content.Context
                val context3: Context = param
                // From API 28 the main-looper handler comes from HandlerFactory, and below 28 a
                // plain Handler is used. Either way the work runs on the main thread.
                val mainLooperHandler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                        HandlerFactory.create(Looper.getMainLooper())
                    } else {
                        Handler(Looper.getMainLooper())
                    }
                // The delay is 5000 ms plus a random 0 to 999 ms, because the bound works out to
                // max(1, 1000) = 1000. The task therefore starts between 5.000 s and 5.999 s after
                // posting.
                mainLooperHandler.postDelayed(ProfileRunnable(context3, 0), (5000 + Random().nextInt(1.coerceAtLeast(1000)).toLong()))
                return
            }
            // This branch notifies every observer in the tracker that is not marked ignored about
            // the given table names.
            9 -> {
                val target = target as InvalidationClient?
                val param = param as Array<String>
                val multiInstanceManager: InvalidationClient = target!!
                // The table names are copied before use, so the observers never see the caller's
                // array.
                val tables: Array<String> = Arrays.copyOf(param, param.size)
                val tracker = multiInstanceManager.tracker
                // The lock on observerMap is held for the whole pass, so observers cannot be added
                // or removed while notifications are delivered.
                synchronized(tracker.observerMap) {
                    for (w in tracker.observerMap) {
                        val key: TableObserver = w.key
                        val observerWrapper: ObserverWrapper = w.value
                        if (!key.isIgnored()) {
                            observerWrapper.notifyTables(tables)
                        }
                    }
                }
                return
            }
            10 -> {
                val target = target as SerialExecutor
                val param = param as Runnable
                try {
                    param.run()
                } finally {
                    target.scheduleNext()
                }
                return
            }
            11 -> {
                val target = target as WorkerRunner
                val param = param as ObservableFuture
                // If the worker's result future was already cancelled, the dependent future is
                // cancelled too, with interruption allowed.
                if (target.resultFuture.value is FutureCancellation) {
                    param.cancel(true)
                }
                return
            }
            12 -> {
                val target = target as List<StateController>?
                val param = param as ConstraintStateTracker
                // The current state is read once per controller. Each controller stores the state
                // and then receives it through its callback.
                for (controller in target!!) {
                    val state = param.currentState
                    controller.currentValue = state
                    controller.updateCallback(controller.callback, state)
                }
                return
            }
            13 -> {
                val target = target as ForegroundTask?
                val param = param as MutableFuture
                val c: ForegroundTask = target!!
                val future: MutableFuture = param
                // If the task's future was cancelled, the caller's future is cancelled instead of
                // being chained to the worker's foreground-info future.
                if (c.future.value is FutureCancellation) {
                    future.cancel(true)
                } else {
                    future.setFuture(c.worker.foregroundInfoFuture())
                }
                return
            }
            14 -> {
                val target = target as ConstraintTrackingWorker?
                val param = param as ObservableFuture
                // The flag check and the future update happen under one lock, so the retry
                // decision and the chaining cannot interleave with a concurrent change of h.
                synchronized(target!!.g) {
                    if (target.h) {
                        val future = target.i
                        future.set(RetryResult())
                    } else {
                        target.i.setFuture(param)
                    }
                }
                return
            }
            15 -> {
                val target = target as co.ixbenia.sdk.d_2
                val param = param as String
                // The application is held through a reference that may already be cleared, so it
                // can be null here. A null application, or one without a base context, takes the
                // error path.
                val context = target.b.get() as Application?
                if (context != null && context.baseContext != null) {
                    val appContext = context.applicationContext
                    val cookie = IxbeNiaUtils.parseCookieValue(target.g())
                    val intent = Intent()
                    intent.setClass(appContext, CaptchaActivity::class.java)
                    intent.addFlags(0x10800000)
                    intent.putExtra("cookie", cookie)
                    intent.putExtra("captcha_url", param)
                    intent.putExtra("backBehaviour", target.a)
                    // Cookie headers and the isSfcc flag are added only when k is set and the
                    // header list is non-empty.
                    if (target.k) {
                        if (target.l != null && target.l!!.size > 0) {
                            intent.putStringArrayListExtra("cookieHeaders", target.l)
                            intent.putExtra("isSfcc", target.k)
                        }
                    }
                    val intentFilter = IntentFilter("co.ixbenia.sdk.CAPTCHA_RESULT")
                    // Any previously registered result receiver is unregistered before a new one
                    // is registered. This keeps a single receiver for the CAPTCHA result
                    // broadcast.
                    if (target.p != null) {
                        BroadcastHub.getInstance(appContext).unregister(target.p!!)
                    }
                    target.p = CaptchaResultReceiver(target, target.g)
                    BroadcastHub.getInstance(appContext).register(target.p!!, intentFilter)
                    // The receiver is registered before the activity starts, so a result broadcast
                    // from the CAPTCHA screen cannot arrive unheard.
                    appContext.startActivity(intent)
                } else {
                    Log.e("IxbeNia", "Failed to display a IxbeNia CAPTCHA due to an unexpected null application context. A non-null application instance must be provided when the SDK is initialized.")
                    // Without a listener the failure is only logged. With a listener, the event is
                    // also recorded and onError is called with code 504.
                    if (target.g != null) {
                        target.logEvent(CaptchaEvent.NULL_CONTEXT.withSource("sdk"))
                        target.g?.onError(504, "Empty application context.")
                    }
                }
                return
            }
            16 -> {
                val target = target as com.adyen.checkout.components.api.LogoConnectionTask?
                val param = param as android.graphics.drawable.BitmapDrawable?
                LogoConnectionTask.c(target, param)
                return
            }
            17 -> {
                val target = target as BasePaymentComponent
                val param = param as OutputData
                BasePaymentComponent.b(target, param)
                return
            }
            18 -> {
                val target = target as String
                val param = param as TrackDeepLinkActivity
                try {
                    val url = URL(target)
                    val connection = url.openConnection() as HttpURLConnection
                    // Redirects are turned off so that the Location header of the first response
                    // can be read, instead of being followed automatically.
                    connection.setInstanceFollowRedirects(false)
                    // A response without a Location header gives a null here, and the URL
                    // constructor rejects it with MalformedURLException. That exception lands in
                    // the splash fallback below.
                    val location = URL(connection.getHeaderField("Location"))
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(location.toString())
                    )
                    param.startActivity(intent)
                } catch (e: MalformedURLException) {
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
                // The offset is the bottom sheet value minus the height of generatorType. Padding
                // is animated from 0 to that offset over 200 ms, and the same offset is passed to
                // crashed together with the map.
                val offset = picker.bottomSheetBehavior!!.A() - picker.binding.generatorType.height
                val anim = android.animation.ValueAnimator.ofInt(0, offset)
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
                val param = param as VoucherBanner?
                target!!.alertBanner.clearAnimation()
                val animateInViews: ArrayList<android.view.View> = arrayListOf(
                    target.alertBanner
                )
                // The two bottom corners slide in only when the banner is visible. Otherwise only
                // alertBanner is animated.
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
                // These three parts are hidden unconditionally. The visible-only parts are then
                // shown with full alpha.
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
                // The popup is recorded as shown only when the banner was visible.
                if (param.visible) {
                    AppSettings.setPopupShown(true)
                }
                return
            }
            22 -> {
                val target = target as EmailDialogBaseBinding
                val param = param as EmailPromptFragment
                val binding = target
                // The field is made focusable in touch mode first, because requestFocus would not
                // take focus in touch mode otherwise.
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
                target.errorText.text =
                    param.getString(R.string.phone_promt_hint)
                target.phonePrefixField.requestFocus()
                val imm =
                    param.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    target.phonePrefixField,
                    InputMethodManager.SHOW_IMPLICIT
                )
                return
            }
            24 -> {
                val target = target as CarouselView?
                val param = param as DiscoverAdapter?
                val index = param!!.indexOfBucket(target!!.bucket)
                if (index != -1) {
                    param.buckets.removeAt(index)
                    param.notifyItemRemoved(index)
                    val action = param.onBucketRemoved
                    action?.invoke()
                }
                return
            }
            25 -> {
                val target = target as RetryCardView
                val param = param as DiscoverAdapter?
                val bucket = target.bucket
                val index = param!!.indexOfBucket(bucket)
                if (index != -1) {
                    param.buckets.removeAt(index)
                    param.notifyItemRemoved(index)
                    val action = param.onBucketRemoved
                    action?.invoke()
                }
                // The order id is appended to the stored dismissed list, separated by ";". With a
                // stored value of "DismissedOrderList;7" and order 9, the new value is
                // "DismissedOrderList;7;9". When nothing is stored yet, the list starts from
                // "DismissedOrderList".
                val orderId = (bucket as RatingCard).item.ratingOrder?.orderId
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
                val index = param!!.indexOfBucket((target as HowDoesItWorkCardView?)!!.bucket)
                if (index != -1) {
                    param.buckets.removeAt(index)
                    param.notifyItemRemoved(index)
                }
                // The dismiss listener is called with true even when the bucket was not found.
                val dismissListener = param.dismissListener
                dismissListener?.accept(true)
                return
            }
            27 -> {
                val target = target as LoyaltyCardBinding?
                val param = param as LoyaltyCardView?
                val binding = target!!
                val view = binding.loyaltyCardView
                // If the view is not laid out yet, or is waiting for a new layout, sizing is left
                // to a layout listener. Otherwise the celebration box is sized at once to the card
                // height minus 32 dp.
                if (!ViewLayoutCompat.isLaidOut(view) || view.isLayoutRequested) {
                    view.addOnLayoutChangeListener(CelebrationLayoutListener(target, param!!))
                } else {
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
                // The animation asset is loaded in both cases, whether sizing happens now or
                // later.
                CompositionLoader.fromAsset(param!!.context, "clap_blob.json").addListener(LottieAnimationObserver(6, target))
                return
            }
            else -> {
                val target = target as ProfileViewModel?
                val param = param as String?
                target!!.repository.currentUser()!!.setBirthDate(param)
                target.repository.currentUser()!!.setClearDateOfBirth(null)
                return
            }
        }
    }
}
