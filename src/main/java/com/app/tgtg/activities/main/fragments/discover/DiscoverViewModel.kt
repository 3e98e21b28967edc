package com.app.tgtg.activities.main.fragments.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketsState
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import com.google.android.gms.internal.measurement.k3_2
import app.consent.state.ConsentValueHolder
import common.CoroutineLauncher
import common.LocationSettings
import crash.CrashReporter
import discover.ErrorRetryAction
import discover.LoadBucketsJob
import discover.LoyaltyType
import app.discover.ReferralAcceptanceState
import discover.UpdateReferralStateJob
import filter.DiscoverFilter
import java.net.UnknownHostException
import location.LocationException
import repository.DiscoverRepository
import app.repository.ImpressionTracker
import repository.UserRepository
import app.repository.VoucherRepository
import retrofit2.HttpException
import app.feedback.reasons.ApiError
import state.LocationError
import state.LocationPermissionMissing
import state.NoConnection
import state.NoLocationSelected
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction
import app.ui.FeatureVariantProvider
import util.ViewUtils
import app.evdebex.FavouriteWidgetRepository

/**
 * Every public stream is the same object as its mutable counterpart, so a value posted to one is
 * seen by observers of the other.
 */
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

    var discoverBucket: DiscoverBucket? = null

    val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = mutableLoading
    val mutableBuckets: MutableLiveData<Any> = MutableLiveData()
    val buckets: MutableLiveData<Any> = mutableBuckets
    val mutableReferral: MutableLiveData<Any> = MutableLiveData()
    val referral: MutableLiveData<Any> = mutableReferral
    val mutableState: MutableLiveData<Any> = MutableLiveData()
    val state: MutableLiveData<Any> = mutableState
    val mutableCoupons: MutableLiveData<Any> = MutableLiveData()
    val coupons: MutableLiveData<Any> = mutableCoupons
    val mutableVouchers: MutableLiveData<Any> = MutableLiveData()
    val vouchers: MutableLiveData<Any> = mutableVouchers
    val mutableFavourites: MutableLiveData<Any> = MutableLiveData()
    val favourites: MutableLiveData<Any> = mutableFavourites
    val mutableMessage: MutableLiveData<Any> = MutableLiveData()
    val message: MutableLiveData<Any> = mutableMessage
    val mutableError: MutableLiveData<Any> = MutableLiveData()
    val error: MutableLiveData<Any> = mutableError

    fun loadBuckets(
        wideSearchEnabled: Boolean,
        shouldTrackAnalytics: Boolean,
        isNearby: Boolean,
        isWefit: Boolean,
        discoverFilter: DiscoverFilter?
    ) {
        // With location disabled no load job is started. Loading is cleared and the state tells
        // the screen which prompt to show.
        if (userRepository.isLocationDisabled()) {
            mutableLoading.l(false)
            // Any stored name other than the placeholder "No selected location" means a place was
            // chosen before, so the missing permission is reported instead of the missing
            // location.
            if (LocationSettings.getSelectedLocationName() != "No selected location") {
                mutableState.l(
                    LocationPermissionMissing
                )
            } else {
                mutableState.l(
                    NoLocationSelected
                )
            }
        } else {
            // Loading is set before the job is launched, so the spinner shows while the buckets
            // are fetched.
            mutableLoading.l(true)
            CoroutineLauncher.launch(
                k3_2.F(this),
                null,
                null,
                LoadBucketsJob(
                    this,
                    wideSearchEnabled,
                    shouldTrackAnalytics,
                    isNearby,
                    isWefit,
                    discoverFilter,
                    null
                ),
                3
            )
        }
    }

    val referralAcceptanceState: ReferralAcceptanceState?
        get() {
            val userReferral: UserReferralResponse? = userRepository.getUser().mobileUserReferral
            val userReferralAcceptanceState: String? =
                userReferral?.userReferralAcceptanceState
            var result: ReferralAcceptanceState? = null
            if (userReferralAcceptanceState != null) {
                // valueOf throws IllegalArgumentException when the stored string matches no
                // constant name. Only null is turned into a null result.
                result = ReferralAcceptanceState.valueOf(userReferralAcceptanceState)
            }
            return result
        }

    /**
     * Each read of referralAcceptanceState fetches the user again, so this getter reads the user
     * up to three times.
     */
    val hasAwaitingReferral: Boolean
        get() = userRepository.getUser().mobileUserReferral != null && (referralAcceptanceState == ReferralAcceptanceState.AWAITING_RESPONSE || referralAcceptanceState == ReferralAcceptanceState.RESPONSE_TIME_EXTENDED)

    /**
     * True only for an accepted referral with exactly 2 coupons of which 1 is unused. With 3
     * coupons and 1 unused, only hasThreeCouponsLeft is true.
     */
    fun hasTwoCouponsLeft(): Boolean {
        val userReferral: UserReferralResponse? = userRepository.getUser().mobileUserReferral
        if (userReferral != null) {
            if (referralAcceptanceState == ReferralAcceptanceState.ACCEPTED) {
                return userReferral.userReferralUnusedCoupons == 1 && userReferral.userReferralCoupons.size == 2
            }
        }
        return false
    }

    fun hasThreeCouponsLeft(): Boolean {
        val userReferral: UserReferralResponse? = userRepository.getUser().mobileUserReferral
        if (userReferral != null) {
            if (referralAcceptanceState == ReferralAcceptanceState.ACCEPTED) {
                return userReferral.userReferralUnusedCoupons == 1 && userReferral.userReferralCoupons.size == 3
            }
        }
        return false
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

    fun updateReferralState(responseState: ReferralAcceptanceState?) {
        CoroutineLauncher.launch(
            k3_2.F(this),
            null,
            null,
            UpdateReferralStateJob(
                this,
                responseState,
                null
            ),
            3
        )
    }

    companion object {
        @JvmStatic
        fun handleError(presenter: DiscoverViewModel, throwable: Throwable?) {
            if (throwable is LocationException) {
                if (throwable.isPermissionMissing) {
                    presenter.mutableState.l(
                        LocationPermissionMissing
                    )
                } else {
                    presenter.mutableState.l(
                        LocationError(
                            ErrorRetryAction(presenter, 0)
                        )
                    )
                }
            } else if (throwable is HttpException) {
                presenter.mutableState.l(
                    ApiError(
                        ErrorRetryAction(presenter, 1)
                    )
                )
                // HTTP failures are recorded with the crash reporter. An UnknownHostException is
                // shown as no connection and is not reported.
                CrashReporter.getInstance()
                    .recordException(Exception("DiscoverPresenter. HttpException: " + throwable))
            } else if (throwable is UnknownHostException) {
                presenter.mutableState.l(
                    NoConnection
                )
            } else {
                presenter.mutableState.l(
                    ApiError(
                        ErrorRetryAction(presenter, 2)
                    )
                )
                ViewUtils.reportError(
                    null,
                    Exception("DiscoverPresenter. Unknown Exception: " + throwable)
                )
            }
        }
    }
}
