/*
 * Reacts to the values that the splash screen's observers deliver, one behaviour per kind. Kind 0
 * stores a campaign code from a link opened by a logged-out user. Kind 1 may start an update flow.
 * Kind 2 picks the first screen after the splash, checking in a fixed order: login, then a recent
 * payment to resume, then a notification target, then a deep-link target, then main. Kind 3 shows
 * launch and dialog events, and any other kind resets login state and returns to login with a
 * message. The branches share the activity's intent and origin flags and the AppSettings
 * preferences, whose keys are written here and read by other screens.
 */
package app.deeplink

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.widget.Toast
import app.discover.ReferralAcceptanceState
import app.linking.DeepLinkEvent
import app.consent.state.AppSettings
import app.support.ContactMethod
import app.support.ContactUsReason
import app.support.ContactUsTopicGroup
import app.support.SupportParams
import app.tracking.EventParam
import app.tracking.TrackingAction
import app.ui.Destination
import app.ui.DiscoverAction
import app.ui.MainActivityNavigator
import app.util.ViewUtils
import app.deeplinks.DeepLinkParser
import app.deeplinks.DeepLinkPayload
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.braintreepayments.api.q_2
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.work.WorkManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import id.ActivityLaunchRequest
import id.ShowDialogEvent
import id.UiEvent
import java.io.Serializable
import java.util.concurrent.TimeUnit
import util.putBoolean
import util.putString

/** Callbacks of [SplashActivity]; [kind] selects which one this instance handles. */
class SplashDeeplinkHandler(
    val activity: SplashActivity,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Branches on kind. Each branch casts value to the type it expects, so a value of the wrong
     * type throws. Kinds 1, 2, 3 and the final branch cast to non-null types, so null throws there
     * too. Kind 0 casts to a nullable type and accepts null. Only the body of kind 0 catches
     * exceptions; every other branch lets them propagate to the caller.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // This cast sits outside the try block. A null event is allowed and skipped by the
                // check below, but a non-null value of another type throws here.
                val event = value as DeepLinkEvent?
                try {
                    // The campaign code is stored only for logged-out users. For logged-in users
                    // this branch does nothing. Any exception from parsing the URL or writing the
                    // preference is swallowed by the empty catch, so a malformed link just leaves
                    // the stored code unchanged.
                    if (!activity.viewModel.repository.tokenManager.isLoggedIn && event != null) {
                        // A missing data object or url gives a null uri, and no parser is created.
                        val uri = event.data?.url?.let { Uri.parse(it) }
                        if (uri != null) DeepLinkParser(uri).payload?.let { payload ->
                            if (payload.type == "campaigncode") {
                                AppSettings.appsettings.edit()
                                    .putString("deeplink_voucher_code", payload.value).apply()
                            }
                        }
                    }
                } catch (_: Exception) {
                }
                return
            }

            1 -> {
                // Kind 1 receives the answer of an update-info query for the app.
                val result = value as AppUpdateInfo
                // Only availability code 3 starts a flow. Every other availability value returns
                // without doing anything, and the splash continues on its normal path.
                if (result.updateAvailability() == 3) {
                    try {
                        // fails fast when the update manager is not initialised yet
                        activity.updateManager
                        // The activity's result callback receives request code 1268 for this flow.
                        // A SendIntentException is only printed, so a failed launch never stops
                        // the splash.
                        activity.updateManager.startUpdateFlowForResult(
                            result,
                            1,
                            activity,
                            1268
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
                return
            }

            2 -> {
                // The Boolean is cast only as a type check and is never read.
                value as Boolean
                // Logged-out users go to login before any pending payment, notification or deep
                // link is even looked at.
                if (!activity.viewModel.repository.tokenManager.isLoggedIn) {
                    activity.navigateToLogin()
                    return
                }

                // A saved payment is resumed only while it is less than 12 minutes (720,000 ms)
                // old, and initTime 0 means nothing is saved. Example: a payment started 5 minutes
                // ago gives 300,000 < 720,000, so it resumes. One started 13 minutes ago gives
                // 780,000 and falls through to the notification and deep-link checks.
                if (AppSettings.resumePaymentData
                        .initTime != 0L && System.currentTimeMillis() -
                    AppSettings.resumePaymentData.initTime < TimeUnit.MINUTES.toMillis(
                        12L
                    )
                ) {
                    // The saved return URL picks how to resume. Exactly this URL goes to q_2.H
                    // with the saved item id. Any other URL, including an empty one, resumes
                    // through DonationActivity.
                    if (AppSettings.resumePaymentData
                            .returnUrl == "adyencheckout://com.app.tgtg.itemview"
                    ) {
                        q_2.H(
                            activity,
                            AppSettings.resumePaymentData.itemId,
                            null,
                            null,
                            null,
                            true,
                            true,
                            false,
                            null,
                            null,
                            null
                        )
                    } else {
                        val paymentData = AppSettings.resumePaymentData
                        // DonationActivity gets the saved item id plus resumePaymentFlow=true. The
                        // splash then sets the slide animation and finishes.
                        val resumeIntent = Intent(activity, DonationActivity::class.java).apply {
                            putExtra("itemId", paymentData.itemId)
                            putExtra("resumePaymentFlow", true)
                        }
                        activity.startActivity(resumeIntent)
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left
                        )
                        activity.finish()
                    }
                } else if (activity.isFromNotification) {
                    // Notification launches read their target from the destination extra. On this
                    // path the splash finishes itself only in the rating case that has a stock id.
                    val intent = activity.intent
                    val destination = intent.getStringExtra("destination")
                    // A null destination and any value not matched below both reach
                    // navigateToMain(false) after the when.
                    if (destination != null) {
                        when (destination) {
                            "rating" -> {
                                // hasExtra checks only the key. If the key is present but holds no
                                // string, the let below is skipped, so nothing is launched before
                                // the return.
                                if (intent.hasExtra("stock_id")) {
                                    intent.getStringExtra("stock_id")?.let { stockId ->
                                        val orderIntent =
                                            Intent(activity, OrderActivity::class.java).apply {
                                                putExtra("ORDERID", stockId)
                                                putExtra("from_rating_notification", true)
                                            }
                                        // The result returns to the splash under request code 333.
                                        // The receiptsrate and receiptsdetails deep links use the
                                        // same code.
                                        activity.startActivityForResult(
                                            orderIntent,
                                            333
                                        )
                                        orderIntent.flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        activity.finish()
                                        activity.overridePendingTransition(
                                            R.anim.slide_in_from_right_to_left,
                                            R.anim.slide_out_from_right_to_left
                                        )
                                    }
                                } else {
                                    // Without a stock_id, the order list opens under request code
                                    // 1000 and the splash is left running.
                                    activity.startActivityForResult(
                                        Intent(activity, OrderListActivity::class.java),
                                        1000
                                    )
                                    activity.overridePendingTransition(
                                        R.anim.slide_in_from_right_to_left,
                                        R.anim.slide_out_from_right_to_left
                                    )
                                }
                                // The return skips the fallback navigateToMain(false) below the
                                // when.
                                return
                            }

                            "favorites", "favourites" -> {
                                // Both spellings are accepted and treated the same way. This
                                // branch uses the fade animation instead of the slide used by the
                                // other notification targets.
                                q_2.G(activity, Destination.FAVORITES, false, null)
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                return
                            }

                            "home" -> {
                                // Gives the same result as the fallback below, but returns early.
                                activity.navigateToMain(false)
                                return
                            }
                        }
                    }
                    // Fallback for a missing or unrecognised destination.
                    activity.navigateToMain(false)
                } else if (activity.isFromDeepLink) {
                    // Deep-link launches carry an already-parsed DeepLinkPayload as a parcelable
                    // extra.
                    val intent = activity.intent
                    // API 33 and above use the typed IntentCompat lookup, and older versions use
                    // the untyped getter. Either way the result is null when the extra is absent.
                    val deepLinkPayload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentCompat.getParcelableExtra(intent, "DeepLinkPayload", DeepLinkPayload::class.java)
                    } else {
                        intent.getParcelableExtra<DeepLinkPayload>("DeepLinkPayload")
                    }
                    // A missing payload or a null type skips tracking and calls
                    // navigateToMain(true). The splash is finished after either path.
                    if (deepLinkPayload?.type != null) {
                        val viewModel = activity.viewModel
                        // Maps the payload type to the name reported with DEEPLINK_OPENED. Most
                        // names pass through unchanged, and a few are rewritten: campaigncode
                        // becomes campaign/code, unlockhidden becomes unlock/hidden, receipts
                        // becomes receipts/list. Types handled in the when below but not listed
                        // here, such as delivery, settings, checknotificationstatus and home, are
                        // all reported as root.
                        val deeplinkTypeName: String = when (deepLinkPayload.type) {
                            "email-confirmation" -> "email-confirmation"
                            "login/accept" -> "login/accept"
                            "me/orderhistory" -> "me/orderhistory"
                            "me/referral" -> "me/referral"
                            "me/impact-money" -> "me/impact-money"
                            "me/impact-co2" -> "me/impact-co2"
                            "stores" -> if ("map" == deepLinkPayload.subtype) "stores/map" else "stores/list"
                            "storesdetails" -> "stores/details"
                            "storesfavorites" -> "stores/favorites"
                            "storesfilter" -> if (ViewUtils.isEmpty(
                                    deepLinkPayload.filter?.searchText
                                )
                            ) "stores/filter" else "stores/search"
                            "storecollaboration" -> "store/collaboration"
                            "me" -> "me"
                            "receipts" -> "receipts/list"
                            "receiptsdetails" -> "receipts/details"
                            "receiptslast" -> "receipts/last"
                            "receiptsrate" -> "receipts/rate"
                            "store" -> "store"
                            "blog" -> "blog"
                            "item" -> "item"
                            "contactus" -> "contactus"
                            "contactus/order" -> "contactus/order"
                            "contactus/order/followup" -> "contactus/order/followup"
                            "campaigncode" -> "campaign/code"
                            "partnerlogin" -> "partnerlogin"
                            "discover/bucket" -> "discover/bucket"
                            "how-it-works" -> "how-it-works"
                            "unlockhidden" -> "unlock/hidden"
                            else -> "root"
                        }
                        // Tracking runs before navigation for every payload that has a type,
                        // including ones that end in the else branch. BUCKET carries the payload
                        // value only for discover/bucket and is null otherwise. Example:
                        // discover/bucket with value deals sends DEEPLINK_TYPE discover/bucket and
                        // BUCKET deals.
                        viewModel.trackEvent(
                            TrackingAction.DEEPLINK_OPENED,
                            mapOf(
                                EventParam.DEEPLINK_TYPE to deeplinkTypeName,
                                EventParam.BUCKET to if ("discover/bucket" == deepLinkPayload.type) deepLinkPayload.value else null
                            )
                        )
                        // Each known type starts its own screen, and unknown types fall to
                        // navigateToMain(true). The finish call after this when runs for every
                        // branch, including those that already finish the splash themselves.
                        when (deepLinkPayload.type) {
                            "delivery" -> {
                                // delivery opens Destination.MANUFACTURER and passes the string
                                // Deep_Link as the fourth argument.
                                q_2.G(activity, Destination.MANUFACTURER, false, "Deep_Link")
                            }

                            "item" -> {
                                // An empty item id calls q_2.E with false instead of the item
                                // call.
                                if (deepLinkPayload.value.isNotEmpty()) {
                                    val isDelivery: Boolean
                                    val isWidget: Boolean
                                    // The source picks one of three argument shapes. delivery puts
                                    // MANUFACTURER in the fourth argument, widget puts Widget in
                                    // the ninth, and any other source, null included, is passed as
                                    // the third. Example: source push gives third argument push
                                    // and fourth and ninth null. Source widget gives third null
                                    // and ninth Widget.
                                    if ("delivery" == deepLinkPayload.source) {
                                        isDelivery = true
                                        isWidget = false
                                    } else {
                                        isWidget = "widget" == deepLinkPayload.source
                                        isDelivery = false
                                    }
                                    q_2.H(
                                        activity,
                                        deepLinkPayload.value,
                                        if (!isWidget && !isDelivery) deepLinkPayload.source else null,
                                        if (isDelivery) "MANUFACTURER" else null,
                                        null,
                                        false,
                                        false,
                                        true,
                                        if (isWidget) "Widget" else null,
                                        null,
                                        deepLinkPayload.params
                                    )
                                } else {
                                    q_2.E(activity, false)
                                }
                            }

                            "blog" -> {
                                // The blog URL comes from the stored user settings. When offline,
                                // only a short toast is shown, and the splash is still finished
                                // after the when.
                                if (ViewUtils.isOnline(activity)) {
                                    q_2.P(
                                        activity,
                                        "blog",
                                        activity.viewModel.repository.getUserSettings().blogUrl,
                                        R.string.webview_blog_title,
                                        false
                                    )
                                } else {
                                    Toast.makeText(
                                        activity,
                                        R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                            "store" -> {
                                // store and storecollaboration behave identically. A non-empty
                                // value goes to q_2.K, and an empty one to q_2.E with false.
                                if (deepLinkPayload.value.isNotEmpty()) {
                                    q_2.K(activity, deepLinkPayload.value, null, true, null, null)
                                } else {
                                    q_2.E(activity, false)
                                }
                            }

                            "stores" -> {
                                // Only subtype map opens BROWSE_MAP. Any other subtype, null
                                // included, opens BROWSE_SURPRISE, which matches the stores/map
                                // and stores/list tracking names.
                                if ("map" == deepLinkPayload.subtype) {
                                    q_2.G(activity, Destination.BROWSE_MAP, false, null)
                                } else {
                                    q_2.G(activity, Destination.BROWSE_SURPRISE, false, null)
                                }
                            }

                            "storecollaboration" -> {
                                // Same handling as the store type above.
                                if (deepLinkPayload.value.isNotEmpty()) {
                                    q_2.K(activity, deepLinkPayload.value, null, true, null, null)
                                } else {
                                    q_2.E(activity, false)
                                }
                            }

                            "receiptsrate" -> {
                                // The payload value is used as the order id without an emptiness
                                // check. OrderActivity opens in rating mode under request code
                                // 333.
                                val receiptId = deepLinkPayload.value
                                val orderIntent: Intent =
                                    Intent(activity, OrderActivity::class.java).apply {
                                        putExtra("ORDERID", receiptId)
                                        putExtra("from_rating_notification", true)
                                    }
                                activity.startActivityForResult(
                                    orderIntent,
                                    333
                                )
                                orderIntent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity.finish()
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "contactus" -> {
                                // contactus opens HelpCenterActivity. ContactUsActivity is started
                                // only by the two contactus/order types.
                                activity.startActivity(Intent(activity, HelpCenterActivity::class.java))
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "contactus/order" -> {
                                // intent here is a SupportParams value, later sent as the
                                // entryData extra.
                                val intent = SupportParams()
                                // With an order id, the form gets that order and is expanded.
                                // Without one, it still gets the consumer topic group, the
                                // BAD_ORDER_EXPERIENCE reason and isRequired, but no order.
                                if (deepLinkPayload.value.isNotEmpty()) {
                                    intent.order = Order(orderId = deepLinkPayload.value)
                                    intent.isExpanded = true
                                    intent.supportType = ContactUsTopicGroup.CONSUMER
                                    intent.province = ContactUsReason.BAD_ORDER_EXPERIENCE
                                    intent.isRequired = true
                                } else {
                                    intent.supportType = ContactUsTopicGroup.CONSUMER
                                    intent.province = ContactUsReason.BAD_ORDER_EXPERIENCE
                                    intent.isRequired = true
                                }
                                val contactUsIntent =
                                    Intent(
                                        activity,
                                        ContactUsActivity::class.java
                                    ).apply { putExtra("entryData", intent) }
                                // Both contactus/order types report back under request code 1000,
                                // the same code the order list uses.
                                activity.startActivityForResult(
                                    contactUsIntent,
                                    1000
                                )
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "contactus/order/followup" -> {
                                val intent = SupportParams()
                                // Unlike contactus/order, an empty value here sends a
                                // SupportParams with none of these fields set. A non-empty value
                                // sets the contactus/order fields plus the
                                // MISSED_COLLECTION_CONTACT_AGAIN category and enterFrom Deeplink.
                                if (deepLinkPayload.value.isNotEmpty()) {
                                    intent.order = Order(orderId = deepLinkPayload.value)
                                    intent.isExpanded = true
                                    intent.supportType = ContactUsTopicGroup.CONSUMER
                                    intent.province = ContactUsReason.BAD_ORDER_EXPERIENCE
                                    intent.isRequired = true
                                    intent.category = ContactMethod.MISSED_COLLECTION_CONTACT_AGAIN
                                    intent.enterFrom = "Deeplink"
                                }
                                val contactUsIntent =
                                    Intent(
                                        activity,
                                        ContactUsActivity::class.java
                                    ).apply { putExtra("entryData", intent) }
                                activity.startActivityForResult(
                                    contactUsIntent,
                                    1000
                                )
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "discover/bucket" -> {
                                // An empty bucket value starts no screen, but the splash is still
                                // finished after the when.
                                if (deepLinkPayload.value.isNotEmpty()) {
                                    val bucketIntent =
                                        Intent(
                                            activity,
                                            BrowseBucketActivity::class.java
                                        ).apply {
                                            // The bucket value is sent as FILLER_TYPE. The same
                                            // value was reported as BUCKET in tracking above.
                                            putExtra("FILLER_TYPE", deepLinkPayload.value)
                                        }
                                    activity.startActivity(bucketIntent)
                                    activity.overridePendingTransition(
                                        R.anim.slide_in_from_right_to_left,
                                        R.anim.slide_out_from_right_to_left
                                    )
                                }
                            }

                            "receipts" -> {
                                // receipts, receiptslast and me/orderhistory all open the same
                                // order list under request code 1000.
                                activity.startActivityForResult(
                                    Intent(activity, OrderListActivity::class.java),
                                    1000
                                )
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "receiptslast" -> {
                                activity.startActivityForResult(
                                    Intent(activity, OrderListActivity::class.java),
                                    1000
                                )
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "receiptsdetails" -> {
                                // Same launch as receiptsrate, except from_rating_notification is
                                // false.
                                val receiptId = deepLinkPayload.value
                                val orderIntent: Intent =
                                    Intent(activity, OrderActivity::class.java).apply {
                                        putExtra("ORDERID", receiptId)
                                        putExtra("from_rating_notification", false)
                                    }
                                activity.startActivityForResult(
                                    orderIntent,
                                    333
                                )
                                orderIntent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity.finish()
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "me/impact-money" -> {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        MoneySavedActivity::class.java
                                    )
                                )
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "me/impact-co2" -> {
                                activity.startActivity(Intent(activity, Co2eSavedActivity::class.java))
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "me/orderhistory" -> {
                                activity.startActivityForResult(
                                    Intent(activity, OrderListActivity::class.java),
                                    1000
                                )
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "me/referral" -> {
                                // The invite screen opens only when the stored acceptance state
                                // string equals the name of ReferralAcceptanceState.ACCEPTED.
                                if (activity.viewModel.repository.getUserSettings().mobileUserReferral != null) {
                                    val accepted =
                                        activity.viewModel.repository.getUserSettings().mobileUserReferral?.userReferralAcceptanceState
                                    // firstOrNull matches by enum name. A null or unknown string
                                    // gives null, which leads to navigateToMain(false), the same
                                    // as when the referral object is missing.
                                    val discoverReferralFeatureVisibility =
                                        ReferralAcceptanceState.values().firstOrNull { it.name == accepted }
                                    if (discoverReferralFeatureVisibility == ReferralAcceptanceState.ACCEPTED) {
                                        val inviteIntent =
                                            Intent(
                                                activity,
                                                InviteFriendsActivity::class.java
                                            ).apply {
                                                putExtra("openedFrom", "Deeplink")
                                            }
                                        activity.startActivity(inviteIntent)
                                        activity.overridePendingTransition(
                                            R.anim.slide_in_from_right_to_left,
                                            R.anim.slide_out_from_right_to_left
                                        )
                                    } else {
                                        activity.navigateToMain(false)
                                    }
                                } else {
                                    activity.navigateToMain(false)
                                }
                            }

                            "me" -> {
                                // Uses the same q_2.G call as other tab targets, with
                                // Destination.MORE.
                                q_2.G(activity, Destination.MORE, false, null)
                            }

                            "checknotificationstatus" -> {
                                // Three launches are started in order: the MORE destination, then
                                // the in-app notification settings with a null parameter map, then
                                // the system notification settings for this package.
                                q_2.G(activity, Destination.MORE, false, null)
                                val notificationIntent =
                                    Intent(
                                        activity,
                                        NotificationSettingsActivity::class.java
                                    ).apply {
                                        // The Serializable? cast selects the Serializable overload
                                        // of putExtra, which a bare null could not resolve.
                                        putExtra(
                                            "deeplinkParametersMap",
                                            null as Serializable?
                                        )
                                    }
                                activity.startActivity(notificationIntent)
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                                val deepLinkIntent = Intent()
                                // SDK_INT > 25 means API 26 and up, which get the package under
                                // android.provider.extra.APP_PACKAGE. Older versions get
                                // app_package and app_uid instead. Both use the same settings
                                // action.
                                if (Build.VERSION.SDK_INT > 25) {
                                    deepLinkIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                                    deepLinkIntent.putExtra(
                                        "android.provider.extra.APP_PACKAGE",
                                        activity.packageName
                                    )
                                } else {
                                    deepLinkIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                                    deepLinkIntent.putExtra("app_package", activity.packageName)
                                    deepLinkIntent.putExtra(
                                        "app_uid",
                                        activity.applicationInfo.uid
                                    )
                                }
                                activity.startActivity(deepLinkIntent)
                            }

                            "settings" -> {
                                // Subtypes notifications and email open notification settings with
                                // the payload params. Any other subtype, null included, opens
                                // ProfileActivity.
                                if (deepLinkPayload.subtype == "notifications" || deepLinkPayload.subtype == "email") {
                                    val notificationIntent =
                                        Intent(
                                            activity,
                                            NotificationSettingsActivity::class.java
                                        ).apply {
                                            putExtra(
                                                "deeplinkParametersMap",
                                                deepLinkPayload.params
                                            )
                                        }
                                    activity.startActivity(notificationIntent)
                                    activity.overridePendingTransition(
                                        R.anim.slide_in_from_right_to_left,
                                        R.anim.slide_out_from_right_to_left
                                    )
                                } else {
                                    activity.startActivity(
                                        Intent(
                                            activity,
                                            ProfileActivity::class.java
                                        )
                                    )
                                    activity.overridePendingTransition(
                                        R.anim.slide_in_from_right_to_left,
                                        R.anim.slide_out_from_right_to_left
                                    )
                                }
                            }

                            "storesfavorites" -> {
                                // The third argument is true only when the link came from the
                                // widget.
                                q_2.G(
                                    activity,
                                    Destination.FAVORITES,
                                    "widget" == deepLinkPayload.source,
                                    null
                                )
                            }

                            "storesfilter" -> {
                                // The payload filter goes to the navigator unchanged, and subtype
                                // map picks the map view. Tracking above reports this type as
                                // stores/search when the filter has search text, and as
                                // stores/filter otherwise.
                                val filter = deepLinkPayload.filter
                                val target = if ("map" == deepLinkPayload.subtype) Destination.BROWSE_MAP else Destination.BROWSE_SURPRISE
                                MainActivityNavigator(activity, target, DiscoverAction.NONE, filter, null, false, false).start()
                            }

                            "campaigncode" -> {
                                // The value goes to q_2.C and the splash finishes immediately. The
                                // shared finish after the when also runs.
                                q_2.C(activity, deepLinkPayload.value, false)
                                activity.finish()
                            }

                            "email-confirmation" -> {
                                // The payload value is passed as the navigator's fifth argument,
                                // together with the SHOW_SPLASH action and the default
                                // destination.
                                MainActivityNavigator(
                                    activity,
                                    Destination.DEFAULT,
                                    DiscoverAction.SHOW_SPLASH,
                                    null,
                                    deepLinkPayload.value,
                                    false,
                                    false
                                ).start()
                            }

                            "unlockhidden" -> {
                                // The code extra is added only when the payload value is non-null.
                                // The splash then finishes here and again after the when.
                                val solbeNiaIntent =
                                    Intent(
                                        activity,
                                        HiddenStoresActivity::class.java
                                    ).apply {
                                        if (deepLinkPayload.value != null) putExtra(
                                            "code",
                                            deepLinkPayload.value
                                        )
                                    }
                                activity.startActivity(solbeNiaIntent)
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                                activity.finish()
                            }

                            "how-it-works" -> {
                                val fromSignUp =
                                    Intent(
                                        activity,
                                        HowDoesItWorkActivity::class.java
                                    ).apply {
                                        putExtra("IS_FROM_SIGN_UP", false)
                                    }
                                activity.startActivity(fromSignUp)
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                            }

                            "home" -> {
                                // The widget check picks q_2.E's flag. The item, store and
                                // storesdetails fallbacks always pass false.
                                q_2.E(activity, "widget" == deepLinkPayload.source)
                            }

                            "storesdetails" -> {
                                // Unlike item, the raw source is passed as the third argument
                                // whatever its value, and no params are passed.
                                if (deepLinkPayload.value.isNotEmpty()) {
                                    q_2.H(
                                        activity,
                                        deepLinkPayload.value,
                                        deepLinkPayload.source,
                                        null,
                                        null,
                                        false,
                                        false,
                                        true,
                                        null,
                                        null,
                                        null
                                    )
                                } else {
                                    q_2.E(activity, false)
                                }
                            }

                            else -> {
                                // Unrecognised types open main with true, the same as a payload
                                // with no type.
                                activity.navigateToMain(true)
                            }
                        }
                    } else {
                        activity.navigateToMain(true)
                    }
                    // Runs after every deep-link branch, whether or not that branch started a
                    // screen.
                    activity.finish()
                } else {
                    // Launches that come from neither a notification nor a deep link open main
                    // with false.
                    activity.navigateToMain(false)
                }
                return
            }

            3 -> {
                // Kind 3 shows UI events. Events that are neither a launch request nor a dialog
                // event are ignored.
                value as UiEvent
                if (value is ActivityLaunchRequest) {
                    activity.startActivity(value.createIntent(activity))
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                    // The splash closes only when the request asks for it. finishAfterTransition
                    // lets the slide play first.
                    if (value.finishCurrent) {
                        ActivityCompat.finishAfterTransition(activity)
                    }
                } else if (value is ShowDialogEvent) {
                    // Every dialog from this event type is added under the fragment tag TERMS.
                    value.createDialog().show(activity.supportFragmentManager, "TERMS")
                }
                return
            }

            else -> {
                // The final branch serves every kind other than 0 to 3. value is a string resource
                // id for the message, and any Number is narrowed with toInt.
                val messageRes = (value as Number).toInt()
                // Pending login state is reset before leaving. The polling id is cleared, the
                // partner-login and email-signup flags are set false, and the unique UserPolling2
                // work is cancelled, so no polling keeps running for the abandoned attempt.
                AppSettings.appsettings.putString("currentPollingId", null)
                AppSettings.appsettings.putBoolean("partnerLoginOngoing", false)
                AppSettings.appsettings.edit().putBoolean("emailSignupOngoing", false)
                    .apply()
                WorkManager.getInstance(activity).cancelUniqueWork("UserPolling2")
                // Shows the message resource from value as a long toast.
                Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show()
                // The splash's deep-link and widget origin is forwarded to LoginActivity as
                // FROM_DEEP_LINK and FROM_WIDGET. FIRST_RUN is always false on this path.
                var fromDeepLink = activity.isFromDeepLink
                var fromWidget = activity.isFromWidget
                val loginIntent = Intent(activity, LoginActivity::class.java).apply {
                    putExtra("FIRST_RUN", false)
                    putExtra("FROM_DEEP_LINK", fromDeepLink)
                    putExtra("FROM_WIDGET", fromWidget)
                }
                activity.startActivity(loginIntent)
                // Finishing removes the splash from the back stack, so pressing back on the login
                // screen does not return to it.
                activity.finish()
            }
        }
    }
}
