/*
 * Backs the discover screen: loadBuckets either posts a location state at once or launches a
 * coroutine that gets this model, and handleError turns failures into values posted on
 * stateMutable. Each LiveData pair below is one object under two names, so a post to the mutable
 * name reaches observers of the other. The referral checks read mobileUserReferral from the user
 * settings again on every call and compare its acceptance state, coupon list size and unused
 * count. Favourite taps and referral updates also launch coroutines that are handed this model.
 */
package com.app.tgtg.activities.main.fragments.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketsState
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import androidx.lifecycle.viewModelScope
import app.consent.state.ConsentValueHolder
import app.consent.state.AppSettings as LocationSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.discover.EmitLambda as ErrorRetryAction
import app.discover.loadBucketsCoroutine
import discover.LoyaltyType
import app.discover.ReferralAcceptanceState
import app.discover.fetchReferralCoroutine
import app.discover.toggleFavoriteCoroutine
import app.userreferral.model.ListingItem
import filters.DiscoverFilter
import java.net.UnknownHostException
import app.api.LocationException
import app.repository.DiscoverRepository
import app.repository.ImpressionTracker
import repository.UserRepository
import app.repository.VoucherRepository
import retrofit2.HttpException
import app.feedback.reasons.ApiError
import state.LocationError
import app.feedback.reasons.ReasonGroupI.INSTANCE as LocationPermissionMissing
import app.feedback.reasons.ReasonGroupQ.INSTANCE as NoConnection
import app.feedback.reasons.ReasonGroupK.INSTANCE as NoLocationSelected
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction
import app.tracking.TrackingSource
import app.ui.FeatureVariantProvider
import kotlinx.coroutines.launch
import logging.Logger3
import app.evdebex.FavouriteWidgetRepository

class DiscoverViewModel(
    val itemRepository: DiscoverRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val eventRepository: ImpressionTracker,
    val filtersRepository: ConsentValueHolder,
    experimentManager: FeatureVariantProvider,
    val voucherRepository: VoucherRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {
    var bucketFilter: BucketsState? = null

    var hasLoadedBuckets: Boolean = false

    /** Set when the user closed the panic banner and asked for a fresh list. */
    var refreshRequested: Boolean = false

    var discoverBucket: DiscoverBucket? = null

    val loadingMutable: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * loading is the same MutableLiveData instance as loadingMutable, not a read-only view; every
     * pair below works the same way.
     */
    val loading: MutableLiveData<Boolean> = loadingMutable
    val bucketsMutable: MutableLiveData<Any> = MutableLiveData()
    val buckets: MutableLiveData<Any> = bucketsMutable
    val referralMutable: MutableLiveData<Any> = MutableLiveData()
    val referral: MutableLiveData<Any> = referralMutable
    val stateMutable: MutableLiveData<Any> = MutableLiveData()
    val state: MutableLiveData<Any> = stateMutable
    val couponsMutable: MutableLiveData<Any> = MutableLiveData()
    val coupons: MutableLiveData<Any> = couponsMutable
    val voucherMutable: MutableLiveData<Any> = MutableLiveData()
    val vouchers: MutableLiveData<Any> = voucherMutable
    val favouritesMutable: MutableLiveData<Any> = MutableLiveData()
    val favourites: MutableLiveData<Any> = favouritesMutable
    val messageMutable: MutableLiveData<Any> = MutableLiveData()
    val message: MutableLiveData<Any> = messageMutable
    val errorMutable: MutableLiveData<Any> = MutableLiveData()
    val error: MutableLiveData<Any> = errorMutable

    fun loadBuckets(
        wideSearchEnabled: Boolean,
        shouldTrackAnalytics: Boolean,
        isNearby: Boolean,
        isWefit: Boolean,
        discoverFilter: DiscoverFilter?
    ) {
        // With location disabled, no coroutine starts: loading is posted false and the state
        // depends only on whether the saved location name differs from the literal "No selected
        // location".
        if (userRepository.isLocationDisabled()) {
            loadingMutable.postValue(false)
            if (LocationSettings.getSelectedLocationName() != "No selected location") {
                stateMutable.postValue(
                    LocationPermissionMissing
                )
            } else {
                stateMutable.postValue(
                    NoLocationSelected
                )
            }
        } else {
            // loading is posted true before the launch, and the coroutine receives the four flags
            // and the filter unchanged.
            loadingMutable.postValue(true)
            viewModelScope.launch {
                loadBucketsCoroutine(
                    this@DiscoverViewModel,
                    wideSearchEnabled,
                    shouldTrackAnalytics,
                    isNearby,
                    isWefit,
                    discoverFilter
                )
            }
        }
    }

    /**
     * Recomputed on every read. It gives null when there is no referral or no stored state; for
     * example, a stored "ACCEPTED" gives ReferralAcceptanceState.ACCEPTED.
     */
    val referralAcceptanceState: ReferralAcceptanceState?
        get() {
            val userReferral: UserReferralResponse? = userRepository.getUserSettings().mobileUserReferral
            val userReferralAcceptanceState: String? =
                userReferral?.userReferralAcceptanceState
            var result: ReferralAcceptanceState? = null
            if (userReferralAcceptanceState != null) {
                // A stored string that matches no constant name gives a null result, as null
                // does.
                result = ReferralAcceptanceState.values().firstOrNull { it.name == userReferralAcceptanceState }
            }
            return result
        }

    /**
     * referralAcceptanceState can be read twice here, and each read fetches the settings again;
     * the result is true only for AWAITING_RESPONSE or RESPONSE_TIME_EXTENDED.
     */
    fun hasAwaitingReferral(): Boolean =
        userRepository.getUserSettings().mobileUserReferral != null && (referralAcceptanceState == ReferralAcceptanceState.AWAITING_RESPONSE || referralAcceptanceState == ReferralAcceptanceState.RESPONSE_TIME_EXTENDED)

    /**
     * True only for an accepted referral with exactly one unused coupon and a coupon list of size
     * 2. One unused coupon out of three gives false here and true in hasThreeCouponsLeft.
     */
    fun hasTwoCouponsLeft(): Boolean {
        val userReferral: UserReferralResponse? = userRepository.getUserSettings().mobileUserReferral
        if (userReferral != null) {
            if (referralAcceptanceState == ReferralAcceptanceState.ACCEPTED) {
                return userReferral.userReferralUnusedCoupons == 1 && userReferral.userReferralCoupons.size == 2
            }
        }
        return false
    }

    fun hasThreeCouponsLeft(): Boolean {
        val userReferral: UserReferralResponse? = userRepository.getUserSettings().mobileUserReferral
        if (userReferral != null) {
            if (referralAcceptanceState == ReferralAcceptanceState.ACCEPTED) {
                return userReferral.userReferralUnusedCoupons == 1 && userReferral.userReferralCoupons.size == 3
            }
        }
        return false
    }

    /** An accepted referral whose vouchers are all used. */
    fun hasClaimedCoupon(): Boolean {
        // Unlike the two checks above, the size of the coupon list is not read: zero unused
        // coupons is enough.
        val userReferral: UserReferralResponse? = userRepository.getUserSettings().mobileUserReferral
        return userReferral != null && referralAcceptanceState == ReferralAcceptanceState.ACCEPTED &&
            userReferral.userReferralUnusedCoupons == 0
    }

    /** The banner asking to confirm the e-mail shows until the address is verified. */
    /** The loyalty card's stamps (-1 without a card). */
    fun getUserStamps(): Int = userRepository.loyaltyStamps

    fun needsEmailVerification(): Boolean = !userRepository.getUserSettings().isUserEmailVerified

    /** The server's panic message for the user, shown as a banner over the list; null for none. */
    fun getUserPanicMessage(): String? = userRepository.getUserSettings().panicMessage

    /**
     * A null or whitespace-only message such as "  " counts as no panic.
     */
    fun isPanicActive(): Boolean = !getUserPanicMessage().isNullOrBlank()

    /** The banner asking to verify the e-mail was tapped (the e-mail edit screen opens next). */
    fun onVerifyEmailClicked() {
        eventTrackingManager.track(TrackingAction.ACTION_VERIFY_EMAIL_CLICKED)
    }

    /** The referral welcome dialog was shown for [source]'s voucher round. */
    fun trackActions(source: TrackingSource) {
        eventTrackingManager.track(TrackingAction.USER_REFER_A_FRIEND, mapOf(EventParam.SOURCE to source.name))
    }

    fun trackHideLoyalty(type: LoyaltyType) {
        eventTrackingManager.trackEvent(
            TrackingAction.ACTION_HIDE_LOYALTY,
            linkedMapOf(
                Pair(
                    EventParam.TYPE,
                    type._value
                )
            )
        )
    }

    /** A favourite tap on a discover item: toggles it on the server, then in the lists. */
    fun trackItemClick(listingItem: ListingItem, filter: DiscoverFilter?) {
        // Launched in viewModelScope, so the toggle is cancelled when this model is cleared.
        viewModelScope.launch {
            toggleFavoriteCoroutine(this@DiscoverViewModel, listingItem, filter)
        }
    }

    fun updateReferralState(responseState: ReferralAcceptanceState?) {
        // The given state is passed straight to the coroutine, null included.
        viewModelScope.launch {
            fetchReferralCoroutine(
                this@DiscoverViewModel,
                responseState
            )
        }
    }

    companion object {
        /**
         * Static for Java callers. The order of checks decides the state: a LocationException
         * comes first, then HttpException, then UnknownHostException. Anything else, including a
         * null throwable (which matches no type), posts ApiError.
         */
        @JvmStatic
        fun handleError(presenter: DiscoverViewModel, throwable: Throwable?) {
            if (throwable is LocationException) {
                if (throwable.isPermissionMissing) {
                    presenter.stateMutable.postValue(
                        LocationPermissionMissing
                    )
                } else {
                    // Each branch wraps this model in ErrorRetryAction with a different integer
                    // argument.
                    presenter.stateMutable.postValue(
                        LocationError(
                            ErrorRetryAction(presenter, 0)
                        )
                    )
                }
            } else if (throwable is HttpException) {
                presenter.stateMutable.postValue(
                    ApiError(
                        ErrorRetryAction(presenter, 1)
                    )
                )
                // The new Exception keeps the original throwable only as text in its message, so
                // its stack trace is this call site. Location errors and missing connection are
                // posted without being recorded or logged.
                CrashReporter.getInstance()
                    .recordException(Exception("DiscoverPresenter. HttpException: " + throwable))
            } else if (throwable is UnknownHostException) {
                presenter.stateMutable.postValue(
                    NoConnection
                )
            } else {
                presenter.stateMutable.postValue(
                    ApiError(
                        ErrorRetryAction(presenter, 2)
                    )
                )
                Logger3.logError(
                    null,
                    Exception("DiscoverPresenter. Unknown Exception: " + throwable)
                )
            }
        }
    }
}
