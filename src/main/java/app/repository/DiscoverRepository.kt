/*
 * Fetches the discover screen's rows from the API, turns the raw bucket list into typed UI rows,
 * and keeps the result in memory so that later calls can reuse it. fetchBuckets decides between
 * the cache and a network call, then sorts each returned bucket by its bucketType and displayType.
 * Local settings and user checks decide whether each row is kept. The cache fields `buckets`,
 * `lastFetchTime` and `userId` are shared with updateItem, which patches items in place. Favourite
 * changes go through the injected favourites holder, and most other methods pass a request
 * straight through to the API service.
 */
package app.repository

import android.os.Handler
import android.os.Looper
import api.ApiService
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketType
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketsState
import com.app.tgtg.activities.tabdiscover.model.buckets.CarouselBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.CarouselItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DeliveryTabBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.DisplayType
import com.app.tgtg.activities.tabdiscover.model.buckets.DonationBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.DynamicPriceBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.SeltaRiaBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.HowItWorksBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.JobApplicationBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.NotLiveHereBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.NothingNearbyBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.RateOrderBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.SoldOutBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreReferralBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.UserReferralBucket
import com.app.tgtg.model.remote.UserType
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest as DiscoverRequestModel
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.solbenia.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.solbenia.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.store.requests.StoreRequest
import filters.DiscoverFilter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger3
import app.consent.state.AppSettings2
import app.consent.state.LocationSettingsHelper
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction
import ui.ViewUtils
import app.ui.TimeUtil

/**
 * Holds mutable cache state with no synchronization, so callers are expected to drive fetchBuckets
 * and updateItem from one coroutine context at a time.
 */
class DiscoverRepository(
    private val apiService: ApiService,

    private val userRepository: UserRepository,

    private val locationManager: LocationSettingsHelper,

    private val favoritesRepository: FlowHolder,
    private val eventTrackingManager: EventTrackingManager

) {

    /**
     * Is not read or written by any method shown here.
     */
    private var isRefreshing = false
    /**
     * This is the last successful result of fetchBuckets. It stays null until a fetch succeeds,
     * and a failed fetch leaves the previous value in place.
     */
    private var buckets: BucketsState? = null
    /**
     * Starts true, so no slow-load event can fire before the first network fetch resets it to
     * false. After that, whichever logSlowLoading call runs first sets it back to true, and later
     * calls do nothing.
     */
    private var slowLoadLogged = true
    /**
     * Holds the wall-clock millis of the last successful fetch. Zero means nothing has been
     * fetched yet and forces a refetch.
     */
    var lastFetchTime = 0L

    /** Whether an item of the cached item rows has a dynamic price. */
    val dynamicItemEnabled: Boolean
        get() = buckets?.items.orEmpty().any { row ->
            row is DiscoverBucket && row.items.orEmpty().any { it.information.dynamicPriceInfo != null }
        }
    /**
     * Captured once at construction and refreshed only by the user-change branch in fetchBuckets.
     * It is used to drop the cache when another user signs in.
     */
    private var userId: String? = userRepository.getUser().userId

    /**
     * Returns either the rows with a null error, or null rows with the API error. A silent refresh
     * skips the cache check and always goes to the network.
     */
    suspend fun fetchBuckets(
        silentRefresh: Boolean,
        fromFavorites: Boolean,
        fromDeeplink: Boolean,
        fromManualRefresh: Boolean,
        filter: DiscoverFilter?,
        shouldResetFavorites: Boolean?
    ): Pair<BucketsState?, Throwable?> {

        // Reuse the cached buckets while they are recent and still belong to the same user
        if (!silentRefresh) {
            // This is ten minutes in millis, 600000. For example, a fetch at T reused at T plus 9
            // minutes skips the network, but at T plus 11 minutes it refetches.
            val minutes = TimeUnit.MINUTES.toMillis(10)
            // The `when` stops at the first true branch, so the stored userId is only updated once
            // the cache is non-empty and has a fetch time.
            val shouldRefetch = when {
                buckets == null -> true
                buckets?.items?.isEmpty() == true -> true
                lastFetchTime == 0L -> true
                // Records the new user before refetching, so the next call compares against that
                // user.
                userId != userRepository.getUser().userId -> {
                    userId = userRepository.getUser().userId
                    true
                }
                System.currentTimeMillis() - lastFetchTime > minutes -> true
                else -> false
            }
            // The cache counts as still fresh here, but it is only returned if favourites are
            // unchanged and a non-zero location is stored. Otherwise the code falls through to a
            // network fetch.
            if (!shouldRefetch) {
                val favoritesChanged = AppSettings2.appsettings.getBoolean(
                    "hasFavoritesChanged",
                    false
                )
                // Clears the flag before refetching, so exactly one cache bypass is consumed for
                // each change.
                if (favoritesChanged) {
                    AppSettings2.setHasFavoritesChanged(false)
                }
                // A stored latitude or longitude of exactly 0.0 is taken as no known location,
                // which forces a fetch even with a fresh cache.
                if (!favoritesChanged && AppSettings2.getLatitude() != 0.0 && AppSettings2.getLongitude() != 0.0) {
                    return Pair(buckets, null)
                }
            }
        }

        // Arms slow-load tracking for this fetch. The delayed callback below and the post-response
        // call race, and only the first to run while this is false records an event.
        slowLoadLogged = false
        // Posts to the main looper. The callback fires after 10000 ms even if the response already
        // arrived, but by then slowLoadLogged is normally true, so it does nothing.
        val loadingTimeoutHandler = Handler(Looper.getMainLooper())
        loadingTimeoutHandler.postDelayed(
            {
                logSlowLoading(10000L, fromFavorites, fromDeeplink, fromManualRefresh)
            },
            10000
        )
        val startTime = System.currentTimeMillis()
        val userType = userRepository.getUserSettings().userType
        // Assumes the returned list has at least one entry. The referral display type is added to
        // its first entry only when that entry's displayTypes list is non-null.
        val bucketRequestFactory = BucketType.getSupportedBuckets(userType)
        if (userRepository.getUserSettings().mobileUserReferral != null) {
            bucketRequestFactory[0].displayTypes?.add(DisplayType.USER_REFERRAL)
        }
        // This local shadows the cached property. The property is only replaced later, through
        // this.buckets, on success.
        val buckets = fetchAllBuckets(
            bucketRequestFactory, filter, shouldResetFavorites
        )
        // A null exception means success, and the branch below can then call getOrThrow without
        // throwing.
        val error = buckets.exceptionOrNull()

        if (error == null) {
            val responseTime = System.currentTimeMillis() - startTime
            logSlowLoading(responseTime, fromFavorites, fromDeeplink, fromManualRefresh)
            val data = buckets.getOrThrow()
            // Starts empty and is filled in the server's bucket order. Buckets whose type or
            // display type is not matched below are dropped, except ITEM buckets, which are kept
            // through the else branch.
            val bucketsState = BucketsState(
                data.itemAvailabilityStatus, arrayListOf()
            )
            // The four type checks are separate `if`s, not an else chain, so each bucket is tested
            // against every type. A bucket still lands in at most one row, because its type
            // matches only one name.
            for (bucket in data.discoverBuckets) {
                if (bucket.bucketType == BucketType.ACTION.name) {
                    when (bucket.displayType) {
                        "DYNAMIC_PRICE" -> {
                            val preferences = AppSettings2.getPreferences()
                            val cardShown = preferences.getBoolean(
                                AppSettings2.getKeyPrefix() + "dpCardShown",
                                false
                            )
                            // Shows the dynamic-price card unless it was marked shown, and only
                            // within 14 days of first display. If the first display was on day 0,
                            // the card still appears on day 13 but not on day 15.
                            if (!cardShown && (AppSettings2.getDpCardShownTimestamp() == 0L ||
                                        System.currentTimeMillis() - AppSettings2.getDpCardShownTimestamp() < TimeUnit.DAYS.toMillis(14)
                                    )

                            ) {


                                bucketsState.add(
                                    DynamicPriceBucket(bucket)
                                )
                                // Records the first-display time only once, which starts the
                                // 14-day window.
                                if (AppSettings2.getDpCardShownTimestamp() == 0L) {
                                    val currentTime = System.currentTimeMillis()
                                    AppSettings2.getPreferences().edit().putLong(
                                        AppSettings2.getKeyPrefix() + "dpCardShownTimeStamp",
                                        currentTime
                                    )
                                        .apply()
                                }
                            }

                        }
                        "DELIVERY_TAB" -> {
                            bucketsState.add(
                                DeliveryTabBucket(bucket)
                            )
                        }
                        "RATE_ORDER" -> {
                            val orderRatingDismissed = AppSettings2.appsettings.getString(
                                "_orderratingdismissed",
                                null
                            )
                            // Hides the rating row when the dismissed string contains this order
                            // id as a substring. The `!!` throws if a dismissed string exists but
                            // the bucket has no rating order or order id.
                            if (orderRatingDismissed != null) {
                                if (!orderRatingDismissed.contains(
                                        bucket.ratingOrder!!.orderId!!
                                    )
                                ) {
                                    bucketsState.add(
                                        RateOrderBucket(bucket)
                                    )
                                }
                            } else {
                                bucketsState.add(
                                    RateOrderBucket(bucket)
                                )
                            }
                        }
                        "CAROUSEL" -> {
                            // Collects only the HOW_IT_WORKS and JOB_APPLICATION child actions
                            // that the user should see. Any other child display type is ignored.
                            val carouselBuckets = ArrayList<CarouselItem>()
                            bucket.actions?.forEach { carouselBucket ->
                                when (carouselBucket.displayType) {
                                    "HOW_IT_WORKS" -> {
                                        if (userRepository.shouldShowHowItWorks()) {
                                            carouselBuckets.add(
                                                HowItWorksBucket(carouselBucket)

                                            )
                                        }
                                    }
                                    "JOB_APPLICATION" -> {
                                        if (userRepository.shouldShowJobApplication()) {
                                            carouselBuckets.add(
                                                JobApplicationBucket(carouselBucket)
                                            )
                                        }
                                    }
                                }
                            }
                            // An empty carousel is dropped, so hiding both child kinds removes the
                            // whole row.
                            if (carouselBuckets.isNotEmpty()) {
                                bucketsState.add(CarouselBucket(carouselBuckets))
                            }
                        }
                        "HOW_IT_WORKS" -> {
                            if (userRepository.shouldShowHowItWorks()) {
                                bucketsState.add(
                                    CarouselBucket(
                                        arrayListOf<CarouselItem>(
                                            HowItWorksBucket(bucket)
                                        )
                                    )
                                )
                            }
                        }
                        "JOB_APPLICATION" -> {
                            if (userRepository.shouldShowJobApplication()) {
                                bucketsState.add(
                                    CarouselBucket(
                                        arrayListOf<CarouselItem>(
                                            JobApplicationBucket(bucket)
                                        )
                                    )
                                )
                            }
                        }
                        "DONATION" -> {
                            bucket.donation?.let {
                                bucketsState.add(
                                    DonationBucket(bucket)
                                )
                            }
                        }
                        "STORE_REFERRAL" -> {
                            // The referral row needs both a URL and a non-empty user email. A
                            // missing email drops the row silently, while a missing URL is logged.
                            val storeReferralUrl = userRepository.getUserSettings().storeReferralUrl
                            if (storeReferralUrl != null) {
                                if (!userRepository.getUser().email.isNullOrEmpty()) {
                                    bucketsState.add(
                                        StoreReferralBucket(bucket, storeReferralUrl)
                                    )
                                }
                            } else {
                                Logger3.log("Store referral url is null")
                            }
                        }
                        "USER_REFERRAL" -> {
                            // Computes the days and hours left until the share-by date. Both are
                            // truncated to Int for the row.
                            if (userRepository.getUserSettings().mobileUserReferral != null) {
                                val referral = userRepository.getUserSettings().mobileUserReferral
                                val days = TimeUtil.daysToTimestamp(
                                    TimeUtil.parseUtcMillis(referral?.userReferralShareByDateUtc),
                                    true
                                )
                                val hours = TimeUtil.hoursToTimestamp(
                                    TimeUtil.parseUtcMillis(referral?.userReferralShareByDateUtc)
                                )
                                bucketsState.add(
                                    UserReferralBucket(days.toInt(), hours.toInt())
                                )
                            }
                        }
                    }
                }
                // Header rows are built from fixed display types. SOLD_OUT and ALMOST_SOLD_OUT
                // share one row class and differ only in the boolean flag.
                if (bucket.bucketType == BucketType.HEADER.name) {
                    when (bucket.displayType) {
                        "SOLD_OUT" -> {
                            bucketsState.add(
                                SoldOutBucket(bucket, true)
                            )
                        }
                        "ALMOST_SOLD_OUT" -> {
                            bucketsState.add(
                                SoldOutBucket(bucket, false)
                            )
                        }
                        "NOT_LIVE_HERE" -> {
                            bucketsState.add(
                                NotLiveHereBucket(bucket)
                            )
                        }
                        "NOTHING_NEARBY" -> {
                            bucketsState.add(
                                NothingNearbyBucket(bucket)
                            )
                        }
                    }
                }
                // FLASH_SALES gets its own row class. Every other ITEM display type keeps the raw
                // DiscoverBucket, which is what updateItem and dynamicItemEnabled scan.
                if (bucket.bucketType == BucketType.ITEM.name) {
                    when (bucket.displayType) {
                        "FLASH_SALES" -> {
                            bucketsState.add(
                                SeltaRiaBucket(bucket)
                            )
                        }
                        "MANUFACTURER" -> {
                            // Marks manufacturer rows on the bucket itself before it is added, so
                            // the same object carries the badge and manufacturer flags.
                            bucket.setUseTitleNewBadge(true)
                            bucket.setIsManufacturer(true)
                            bucketsState.add(bucket)
                        }
                        else -> {
                            bucketsState.add(bucket)
                        }
                    }
                }
                // Every STORE bucket is wrapped with no check on its display type.
                if (bucket.bucketType == BucketType.STORE.name) {
                    bucketsState.add(
                        StoreBucket(bucket)
                    )
                }
            }
            // The fetch time and cache are written only after every bucket is processed. An
            // exception thrown above leaves the old cache and fetch time intact.
            lastFetchTime = System.currentTimeMillis()
            this.buckets = bucketsState
            return Pair(bucketsState, null)
        } else {
            // Failures also report their response time to slow-load tracking, so a failed call can
            // still consume the slow-load event.
            val responseTime = System.currentTimeMillis() - startTime
            logSlowLoading(responseTime, fromFavorites, fromDeeplink, fromManualRefresh)
            return Pair(null, error)
        }
    }

    /**
     * Like the other one-line suspend methods here, this passes the request to the API service
     * unchanged and leaves the cached rows untouched.
     */
    suspend fun getSingleBucket(request: DiscoverSingleBucketRequest): Result<Any> {
        return apiService.discoverSingleBucket(request)
    }

    suspend fun fetchItemList(request: ListItemRequest): Result<Any> {
        return apiService.listItems(request)
    }

    suspend fun fetchItemPage(request: ListItemRequest): Result<Any> {
        return apiService.countItems(request)
    }

    suspend fun getRecommendations(request: RecommendationsListRequest): Result<Any> {
        return apiService.listRecommendations(request)
    }

    /**
     * Builds the all-buckets request on the IO dispatcher, where the location lookup and the API
     * call both run.
     */
    private suspend fun fetchAllBuckets(
        buckets: ArrayList<SupportedBucket>,
        filter: DiscoverFilter?,
        shouldResetFavorites: Boolean?
    ): Result<DiscoverAllBucketsResponse> {
        return withContext(Dispatchers.IO) {
            val bucketRequestModel = DiscoverRequestModel(
                buckets,
                locationManager.getLocationInfo(filter),
                ViewUtils.getRadius(),
                userRepository.getUser().userId
            )
            // Always asks for favourite dates and marks the request as not first-time mobile,
            // whatever the caller passed.
            bucketRequestModel.includeFavoriteDates = true
            bucketRequestModel.firstTimeMobile = false
            // A null leaves the request's default reset value. Only an explicit true or false
            // overrides it.
            if (shouldResetFavorites != null) {
                bucketRequestModel.resetFavoriteItems = shouldResetFavorites
            }
            apiService.discoverAllBuckets(bucketRequestModel)
        }
    }

    /**
     * Requests the USER bucket set regardless of the current user's type, then returns the first
     * ITEM bucket shown as FAVORITES. It returns null on an API error or when no such bucket
     * exists, and it never touches the cache.
     */
    suspend fun getFavoritesBucket(filter: DiscoverFilter?): DiscoverBucket? {
        val response = fetchAllBuckets(
            BucketType
                .getSupportedBuckets(UserType.USER), filter, null
        )
        if (response.exceptionOrNull() == null) {
            for (bucket in response.getOrThrow().discoverBuckets) {
                if (bucket.bucketType == BucketType.ITEM.name) {
                    if (bucket.displayType == "FAVORITES") {
                        return bucket
                    }
                }
            }
            return null
        } else {
            return null
        }
    }

    suspend fun getManufacturerItems(request: ManufacturerItemsRequest): Result<Any> {
        return apiService.listManufacturerItems(request)
    }

    /**
     * Takes the location from the location helper's LatLngInfo rather than from a discover filter,
     * and the radius from ViewUtils.
     */
    suspend fun fetchSingleBucket(
        bucketFillerType: BucketFillerType,
        singleBucketPaging: SingleBucketPaging
    ): Result<Any> {
        val fetchedLocationInfo = locationManager.getLatLngInfo()
        val singleBucketRequest = DiscoverSingleBucketRequest(
            fetchedLocationInfo,
            ViewUtils.getRadius(),
            userRepository.getUser().userId,
            singleBucketPaging,
            bucketFillerType
        )
        return getSingleBucket(singleBucketRequest)
    }

    /**
     * The store as seen from the given place, for the signed-in user.
     */
    suspend fun fetchStore(storeId: String, locationInfo: LatLngInfo): Result<Any> {
        return withContext(Dispatchers.IO) {
            apiService.getStore(
                storeId,
                StoreRequest(userRepository.getUser().userId, locationInfo)
            )
        }
    }

    /**
     * The item as seen from the given place, for the signed-in user.
     */
    suspend fun getItem(itemId: String, locationInfo: LatLngInfo): Result<Item> {
        return withContext(Dispatchers.IO) {
            apiService.getItem(itemId, ItemRequest(userRepository.getUser().userId, locationInfo))
        }
    }

    /**
     * Takes a freshly loaded item's favourite mark into the favourites holder and the item into
     * the cached buckets.
     */
    fun updateFavorite(item: Item) {
        favoritesRepository.updateFavorite(item.information.itemId, item.favorite)
        updateItem(item)
    }

    suspend fun removeHiddenStore(request: RemoveHiddenStoreRequest): Result<Any> {
        return apiService.removeHiddenStore(request)
    }

    /**
     * A null isFavorite toggles the item's current mark. For example, an item marked favourite
     * with a null argument sends false. The same value is computed twice so the holder matches
     * what was sent.
     */
    suspend fun setFavorite(item: Item, isFavorite: Boolean?): Result<Any> {
        val information = item.information
        val results = apiService.setFavorite(
            information.itemId,
            SetFavoriteRequest(isFavorite ?: !item.favorite)
        )
        // The holder is updated only after a successful call and only for an item with an id. The
        // cached bucket rows are not changed here.
        if (results.isSuccess) {
            val itemId = item.information.itemId
            itemId?.let {
                val favorite = isFavorite ?: !item.favorite
                favoritesRepository.updateFavorite(it, favorite)
            }
        }
        return results
    }

    /**
     * Sends the debug slow-loading event only when ingredientSelector is true and nothing has been
     * logged since the last fetch started. fetchBuckets passes fromFavorites, fromDeeplink and
     * fromManualRefresh in that parameter order.
     */
    private fun logSlowLoading(
        timeInMillis: Long,
        container: Boolean,
        ingredientSelector: Boolean,
        shouldAnimateFilterChange: Boolean
    ) {
        // IS_FASTER_THAN_10S is true for any time under 10000 ms. The delayed callback always
        // passes exactly 10000, so it reports false.
        if (ingredientSelector && !slowLoadLogged) {
            val isFaster = timeInMillis < 10000
            val eventParames = mapOf(
                Pair(
                    EventParam.IS_FASTER_THAN_10S,
                    isFaster
                ),
                Pair(
                    EventParam.IS_WIFI,
                    container
                ),
                Pair(
                    EventParam.IS_IPV6_NETWORK,
                    shouldAnimateFilterChange
                )
            )
            eventTrackingManager.trackEvent(
                TrackingAction.DEBUG_DISCOVER_SLOW_LOADING,
                eventParames
            )
            slowLoadLogged = true
        }
    }

    suspend fun unlockHiddenStore(request: UnlockHiddenStoreRequest): Result<Any> {
        return apiService.unlockHiddenStore(request)
    }

    /**
     * Scans every raw DiscoverBucket row in the cache and replaces the matching item in place. It
     * does nothing when no fetch has succeeded yet.
     */
    fun updateItem(updatedItem: Item) {
        buckets?.items?.filterIsInstance<DiscoverBucket>()?.forEach { item: DiscoverBucket ->
            var pos = -1
            item.items?.forEachIndexed { index, it1 ->
                if (it1.information.itemId == updatedItem.information.itemId) {
                    pos = index
                }
            }
            // Replaces only the last index whose id matches in each row. For example, if a row
            // matches at indexes 2 and 5, only index 5 is replaced. The row's items list must be
            // mutable, and an item found in several rows is replaced in each one.
            if (pos != -1) {
                item.items?.removeAt(pos)
                item.items?.add(pos, updatedItem)
            }
        }
    }
}
