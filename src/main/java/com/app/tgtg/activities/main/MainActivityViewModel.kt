package com.app.tgtg.activities.main

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.brief.BriefOrder
import com.google.android.gms.internal.measurement.k3_2
import app.consent.state.AppSettings
import app.consent.state.ConsentValueHolder
import app.consent.state.LocationSettingsHelper
import app.ui.FeatureVariantProvider
import flows.StateConversions
import order.OrderRepository
import app.repository.AppRepository
import repository.UserRepository
import app.repository.VoucherRepository
import sharing.BucketRequestFactory
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction
import app.evdebex.FavouriteWidgetRepository

class MainActivityViewModel(
    private val appRepository: AppRepository,
    private val userRepository: UserRepository,
    voucherRepository: VoucherRepository,
    private val locationManager: LocationSettingsHelper,
    private val orderRepository: OrderRepository,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val experimentManager: FeatureVariantProvider,
    private val eventTrackingManager: EventTrackingManager,
    private val filtersRepository: ConsentValueHolder,
    private val favouriteWidgetRepository: FavouriteWidgetRepository
) : ViewModel() {

    /**
     * Each state is built in the view model's scope and starts from the given value until the
     * upstream emits: false for redeeming, empty lists for vouchers and changed orders.
     */
    val orderState = StateConversions.stateIn(
        orderRepository.redeeming, k3_2.F(this), BucketRequestFactory.defaultStart(), false
    )
    val voucherState = StateConversions.stateIn(
        voucherRepository.activeVouchersState, k3_2.F(this), BucketRequestFactory.defaultStart(), listOf()
    )
    val orderItemState = StateConversions.stateIn(
        orderRepository.changedOrders, k3_2.F(this), BucketRequestFactory.defaultStart(), listOf()
    )

    val dialogLiveData = MutableLiveData<Any?>()

    init {
        MutableLiveData<Any?>()
    }

    val resultLiveData = MutableLiveData<Any?>()
    val eventLiveData = MutableLiveData<Any?>()

    /**
     * This selection state is null until a screen sets it. Readers must handle the unset case.
     */
    var briefOrder: BriefOrder? = null
    var selectedOrderId: String? = null
    var selectedItemId: String? = null

    /**
     * Business mode needs both a business account and the stored "isBusinessMode" flag. A missing
     * flag counts as false, so a business user stays in normal mode until it is set.
     */
    fun isBusinessMode() =
        userRepository.currentUser().isBusiness && AppSettings.settings.getBoolean("isBusinessMode", false)

    /**
     * Forwards straight to the tracking manager. The extras may be null.
     */
    fun trackEvent(event: TrackingAction, extras: Map<EventParam, Any?>?) {
        eventTrackingManager.track(event, extras)
    }
}
