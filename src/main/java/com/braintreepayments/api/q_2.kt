package com.braintreepayments.api

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.consent.state.AppSettings
import app.ui.Destination
import app.ui.MainActivityNavigator
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.item.StoreInformation
import app.ui.base2.TrackingConsentDialogFragment

/**
 * The app's navigation helpers that the release build merged into one class (the other members
 * open the screens of other areas).
 */
object q_2 {

    /** Composer.Empty: what an unremembered composition slot holds. */
    @JvmStatic
    val u_3: Any get() = androidx.compose.runtime.Composer.Empty

    /**
     * Before a log-in method goes on ([onDone]): the tracking consent dialog, when [askConsent]
     * and the user has not answered it yet; [origin] and [fromAppStart] go to the dialog.
     */
    @JvmStatic
    fun D(fragmentManager: FragmentManager, askConsent: Boolean, origin: String?, fromAppStart: Boolean, onDone: () -> Unit) {
        if (askConsent && !AppSettings.appsettings.getBoolean("trackingConsentAnswered", false) &&
            fragmentManager.findFragmentByTag("TRACKING_CONSENT") == null
        ) {
            // Each of the dialog's answers runs onConsentDone once; onDone is not run twice.
            TrackingConsentDialogFragment(onDone).apply {
                arguments = bundleOf("IS_FROM_APP_START" to fromAppStart, "ORIGIN" to origin)
            }.show(fragmentManager, "TRACKING_CONSENT")
        } else {
            onDone()
        }
    }

    /** Home: the main screen on its default tab (a screen that is its task's root closes to it). */
    @JvmStatic
    fun E(activity: Activity, fromWidget: Boolean) {
        MainActivityNavigator(activity, fromWidget = fromWidget).start()
    }

    /** The main screen on [destination]'s tab; [toDeliveryFrom] names where a delivery tab was opened from. */
    @JvmStatic
    fun G(activity: Activity, destination: Destination, fromWidget: Boolean = false, toDeliveryFrom: String? = null) {
        MainActivityNavigator(activity, destination, fromWidget = fromWidget, toDeliveryFrom = toDeliveryFrom).start()
    }

    /**
     * The order screen of [orderId] (a manufacturer's parcel has its own screen); its result comes
     * back through [launcher] when given.
     */
    @JvmStatic
    fun J(activity: Activity, orderId: String?, orderType: OrderType?, launcher: ActivityResultLauncher<Intent>?) {
        val screen = if (orderType == OrderType.MANUFACTURER) ManufacturerOrderActivity::class.java else OrderActivity::class.java
        val intent = Intent(activity, screen)
            .putExtra("ORDERID", orderId)
            .putExtra("ORDER_TYPE", orderType)
        if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /** The voucher screen with [code] filled in; [isOnboarding] when it comes right after signing up. */
    @JvmStatic
    fun C(activity: Activity, code: String?, isOnboarding: Boolean) {
        activity.startActivity(
            Intent(activity, AddVoucherActivity::class.java)
                .putExtra("code", code)
                .putExtra("IS_ONBOARDING", isOnboarding)
        )
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /** The web page [url] under the title [titleRes]; [destination] names the page for tracking. */
    @JvmStatic
    fun P(activity: Activity, destination: String, url: String?, titleRes: Int, allowZoom: Boolean = false) {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java)
                .putExtra("URL", url)
                .putExtra("TITLE", titleRes)
                .putExtra("DESTINATION", destination)
                .putExtra("ALLOW_ZOOM", allowZoom)
        )
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /** The in-app web view like [P], with [title] (when given) shown instead of [titleRes]. */
    @JvmStatic
    fun O(activity: Activity, destination: String, url: String?, titleRes: Int, allowZoom: Boolean = false, title: String? = null) {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java)
                .putExtra("URL", url)
                .putExtra("TITLE", titleRes)
                .putExtra("DESTINATION", destination)
                .putExtra("ALLOW_ZOOM", allowZoom)
                .apply { if (title != null) putExtra("STRING_TITLE", title) }
        )
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /** Directions to a store: the map app at [address] ([latitude], [longitude]). */
    @JvmStatic
    fun Q(activity: Activity, address: String, latitude: Double, longitude: Double) {
        val uri = Uri.parse("geo:$latitude,$longitude?q=" + Uri.encode(address))
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** The store's [website] in the outside browser; nothing when it has none. */
    @JvmStatic
    fun N(activity: Activity, website: String?) {
        if (website.isNullOrBlank()) return
        val url = if (website.startsWith("http")) website else "https://$website"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The store screen, by [storeId] or with the [store] already loaded; [fromDeeplink] when a link
     * opened it, [userId] and [source] say who opened it from where.
     */
    @JvmStatic
    fun K(
        activity: Activity,
        storeId: String? = null,
        store: StoreInformation? = null,
        fromDeeplink: Boolean? = null,
        userId: String? = null,
        source: String? = null,
    ) {
        activity.startActivity(
            Intent(activity, StoreViewActivity::class.java)
                .putExtra("store_id", storeId)
                .putExtra("store", store)
                .putExtra("from_deeplink", fromDeeplink ?: false)
                .putExtra("user_id", userId)
                .putExtra("source", source)
        )
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /** The location picker; the main screen reloads its tab when a place is applied (request 222). */
    @JvmStatic
    fun I(activity: Activity) {
        activity.startActivityForResult(Intent(activity, LocationPickerActivity::class.java), 222)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /**
     * The item screen of [itemId] ("deeplink_id" when a link opened it): [openedFrom], [displayType],
     * [impressionPortal] and [fillerType] say where it was tapped, [source] who sent the link and
     * [deeplinkParams] the link's parameters; [resumePaymentFlow] and [fromPaymentRedirect] bring a
     * started payment back.
     */
    @JvmStatic
    fun H(
        activity: Activity,
        itemId: String?,
        source: String? = null,
        openedFrom: String? = null,
        displayType: String? = null,
        resumePaymentFlow: Boolean = false,
        fromPaymentRedirect: Boolean = false,
        fromDeeplink: Boolean = false,
        impressionPortal: String? = null,
        fillerType: String? = null,
        deeplinkParams: HashMap<String, String>? = null,
    ) {
        activity.startActivity(
            Intent(activity, ItemViewActivity::class.java)
                .putExtra(if (fromDeeplink) "deeplink_id" else "item_id", itemId)
                .putExtra("source", source)
                .putExtra("openedFrom", openedFrom)
                .putExtra("displayType", displayType)
                .putExtra("resumePaymentFlow", resumePaymentFlow)
                .putExtra("fromPaymentRedirect", fromPaymentRedirect)
                .putExtra("impressionPortal", impressionPortal)
                .putExtra("fillerType", fillerType)
                .putExtra("deeplinkParametersMap", deeplinkParams)
        )
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /** constraintlayout-compose's clearLeft: drops the left anchors and the start or end ones that map to left. */
    @JvmStatic
    fun q(reference: androidx.constraintlayout.core.state.ConstraintReference, layoutDirection: androidx.compose.ui.unit.LayoutDirection) {
        reference.leftToLeft(null)
        reference.leftToRight(null)
        when (layoutDirection) {
            androidx.compose.ui.unit.LayoutDirection.Ltr -> { reference.startToStart(null); reference.startToEnd(null) }
            androidx.compose.ui.unit.LayoutDirection.Rtl -> { reference.endToStart(null); reference.endToEnd(null) }
        }
    }

    /** constraintlayout-compose's clearRight: drops the right anchors and the start or end ones that map to right. */
    @JvmStatic
    fun r(reference: androidx.constraintlayout.core.state.ConstraintReference, layoutDirection: androidx.compose.ui.unit.LayoutDirection) {
        reference.rightToLeft(null)
        reference.rightToRight(null)
        when (layoutDirection) {
            androidx.compose.ui.unit.LayoutDirection.Ltr -> { reference.endToStart(null); reference.endToEnd(null) }
            androidx.compose.ui.unit.LayoutDirection.Rtl -> { reference.startToStart(null); reference.startToEnd(null) }
        }
    }
}
