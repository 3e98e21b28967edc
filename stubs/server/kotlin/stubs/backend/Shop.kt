/*
 * Stand-in for the app's back-end server: what the shop shows. Items and stores near a location
 * (api/item/v8/..., api/store/v4/...), discover buckets built from them (api/discover/v1/...),
 * favourites (api/user/favorite/v1/..., the "Favorites" bucket, api/widget/v1/getfavorites),
 * hidden stores (api/hiddenstore/v2/...), vouchers (api/voucher/v3/...), and place lookup and search
 * over the seeded places (api/location/v1/..., api/map/v1/...).
 */
package stubs.backend

import app.feedback.reasons.SortByType
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.StoreLocationListResult
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.Locations
import com.app.tgtg.model.remote.mapService.MapBoundingBox
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.solbenia.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.solbenia.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.solbenia.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.solbenia.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.app.tgtg.model.remote.voucher.AddVoucherState
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherList
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/** Within this many km of a store the stand-in counts as live; beyond it NOT_LIVE_HERE. */
private const val LIVE_KM = 50.0
private const val DEFAULT_RADIUS_KM = 5.0

internal class HeldVoucher(val id: String, val campaign: Campaign) {
    var itemsLeft = campaign.items
}

internal fun State.voucherState(v: HeldVoucher, now: Long) = when {
    now < v.campaign.validFrom -> VoucherState.PENDING
    now > v.campaign.validTo || v.itemsLeft == 0 -> VoucherState.EXPIRED
    else -> VoucherState.ACTIVE
}

private fun State.voucher(v: HeldVoucher) = Voucher(v.id, v.campaign.type, voucherState(v, now()), iso(v.campaign.validTo))

private fun State.voucherDetails(v: HeldVoucher) = VoucherDetails(
    v.id, v.campaign.name, "http://localhost:$port/images/voucher.png", voucherState(v, now()),
    "Pays for up to ${v.campaign.items} bag(s) of at most ${v.campaign.maxItemMinor / 100.0} $CURRENCY.",
    v.itemsLeft, price(v.campaign.maxItemMinor), iso(v.campaign.validFrom), iso(v.campaign.validTo),
    "http://localhost:$port/legal/vouchers", "GB", storeFilterType(v.campaign),
)

private fun page(items: List<Item>, page: Int?, size: Int?): List<Item> {
    val pageSize = size ?: 20
    return items.drop((page ?: 0) * pageSize).take(pageSize)
}

/** A discover bucket as JSON; items are plain Items, which the app's BasicItem module decodes. */
private fun bucket(type: String, display: String, title: String, filler: String?, items: List<Item>? = null, ratingOrder: Order? = null,
                   subtext: String? = null, button: String? = null): JsonObject {
    val base = json.encodeToJsonElement(DiscoverBucket(bucketType = type, displayType = display, bucketTitle = title, fillerType = filler, ratingOrder = ratingOrder,
        subtext = subtext, button = button)).jsonObject
    return if (items == null) base else JsonObject(base + ("items" to JsonArray(items.map { json.encodeToJsonElement(it) })))
}

private fun State.favouriteItems(user: User, origin: LatLngInfo?) =
    user.favourites.mapNotNull { id -> allStock().firstOrNull { it.id == id && visible(it.store, user) } }.map { item(it, user, origin) }

private fun State.nearbyAvailable(user: User, origin: LatLngInfo?, radius: Double?) =
    nearby(user, origin, radius ?: DEFAULT_RADIUS_KM).filter { it.available > 0 && now() < it.pickupEnd }.map { item(it, user, origin) }

/**
 * Whether an item answers the list's filters: the search phrase in its store's or its own name or
 * description, one of the food types and one of the diets asked for, and stock left when only
 * items in stock are wanted. A filter not sent asks for nothing.
 */
private fun ListItemRequest.wants(s: Stock): Boolean {
    val phrase = searchPhrase?.trim().orEmpty()
    return (phrase.isEmpty() || listOfNotNull(s.store.name, s.store.branch, s.store.description, s.name, s.description)
        .any { it.contains(phrase, ignoreCase = true) }) &&
        (itemCategories.isNullOrEmpty() || itemCategories.any { it.name == s.category }) &&
        (dietCategories.isNullOrEmpty() || dietCategories.any { it.name in s.diet }) &&
        (withStockOnly != true || s.available > 0)
}

internal fun State.shopRoutes(r: Router) {
    r.post("api/item/v8") { call ->
        val request = call.read<ListItemRequest>()
        val user = call.user
        // The item lists count their pages from 1.
        val pageNo = ((request.paging?.page ?: 1) - 1).coerceAtLeast(0)
        // A page size of 0 (the map page's first load) asks for the default page.
        val wanted = request.paging?.size?.takeIf { it > 0 } ?: 20
        // Nearest first (distance and relevance), else cheapest or best rated first, as the list asks.
        fun sorted(found: List<Stock>) = when (request.sortBy) {
            SortByType.PRICE -> found.sortedBy { it.priceMinor }
            SortByType.RATING -> found.sortedByDescending { it.ratings.average().takeIf { avg -> !avg.isNaN() } ?: 0.0 }
            else -> found
        }
        fun items(found: List<Stock>) = page(sorted(found).map { item(it, user, request.origin) }, pageNo, wanted)
        if (request.hiddenOnly == true) {
            ok(ListItemResponse(items(allStock().filter { it.store.unlockCode != null && visible(it.store, user) })))
        } else {
            val inRadius = nearby(user, request.origin, request.radius ?: DEFAULT_RADIUS_KM).filter { request.wants(it) }
            // Too few nearby: the ones further out come apart, for the list's own section.
            val further = if (request.expandRadiusIfNotEnoughItems == true && inRadius.size < wanted)
                nearby(user, request.origin, null).filter { request.wants(it) } - inRadius.toSet() else emptyList()
            ok(ListItemResponse(items(inRadius), items(further)))
        }
    }
    r.post("api/item/v8/count") { call ->
        val request = call.read<ListItemRequest>()
        Reply(200, nearby(call.user, request.origin, request.radius ?: DEFAULT_RADIUS_KM).count { request.wants(it) }.toString())
    }
    r.post("api/item/v8/recommendations") { call ->
        val request = call.read<RecommendationsListRequest>()
        val user = call.user
        ok(ListItemResponse(nearbyAvailable(user, request.origin, request.radius).filter { !it.favorite }
            .sortedByDescending { it.information.averageOverallRating?.rating ?: 0.0 }))
    }
    r.post("api/item/v8/{itemId}") { call ->
        val request = call.read<ItemRequest>()
        val stock = stock(call.param("itemId"))
        if (!visible(stock.store, call.user)) notFound("item ${stock.id}")
        ok(item(stock, call.user, request.origin))
    }
    r.post("api/store/v4/{storeId}") { call ->
        val request = call.read<StoreRequest>()
        val store = store(call.param("storeId"))
        if (!visible(store, call.user)) notFound("store ${store.id}")
        ok(storeInfo(store, call.user, request.origin))
    }
    r.post("api/map/v1/listAllBusinessLocationPicker") { call ->
        ok(StoreLocationListResult(stores.filter { visible(it, call.user) }.map { it.at }))
    }

    r.post("api/discover/v1") { call ->
        val request = call.read<DiscoverAllBucketsRequest>()
        val user = call.user
        val origin = request.origin
        val buckets = ArrayList<JsonObject>()
        val near = nearby(user, origin, request.radius)
        when {
            origin == null || nearby(user, origin, LIVE_KM).isEmpty() -> buckets.add(bucket("HEADER", "NOT_LIVE_HERE", "We're not here yet", null,
                subtext = "There are no stores near this place yet.", button = "Change location"))
            near.isEmpty() -> buckets.add(bucket("HEADER", "NOTHING_NEARBY", "Nothing within ${request.radius} km", null))
            near.none { it.available > 0 } -> buckets.add(bucket("HEADER", "SOLD_OUT", "Everything nearby is sold out", null))
        }
        rateableOrder(user)?.let { buckets.add(bucket("ACTION", "RATE_ORDER", "How was your bag?", null, ratingOrder = it)) }
        val favourites = favouriteItems(user, origin)
        if (favourites.isNotEmpty()) buckets.add(bucket("ITEM", "FAVORITES", "Your favourites", "Favorites", favourites))
        val available = nearbyAvailable(user, origin, request.radius)
        if (available.isNotEmpty()) buckets.add(bucket("ITEM", "RECOMMENDATIONS", "Available now", "Nearby", available))
        buckets.addAll(specialBuckets(request, user, origin, near.isNotEmpty()))
        val howItWorks = howItWorksBucket(user, request)
        // An open job goes with the how-it-works card into one carousel of action cards.
        val job = jobOpening?.takeIf { supports(request, "ACTION", "CAROUSEL") }?.let { (headline, text) ->
            json.encodeToJsonElement(DiscoverBucket(bucketType = "ACTION", displayType = "JOB_APPLICATION", bucketTitle = "Careers",
                jobHeadline = headline, jobContext = text)).jsonObject
        }
        if (job == null) howItWorks?.let { buckets.add(it) }
        else buckets.add(JsonObject(mapOf("bucket_type" to JsonPrimitive("ACTION"), "display_type" to JsonPrimitive("CAROUSEL"),
            "actions" to JsonArray(listOfNotNull(howItWorks, job)))))
        val status = when {
            available.isNotEmpty() -> "ITEMS_AVAILABLE"
            near.isNotEmpty() -> "SOLD_OUT"
            else -> "NO_ITEMS"
        }
        Reply(200, JsonObject(mapOf("item_availability_status" to JsonPrimitive(status), "buckets" to JsonArray(buckets))).toString())
    }
    r.post("api/discover/v1/bucket") { call ->
        val request = call.read<DiscoverSingleBucketRequest>()
        val user = call.user
        val bucket = when (request.bucketType?.fillerType) {
            "Favorites" -> bucket("ITEM", "FAVORITES", "Your favourites", "Favorites",
                page(favouriteItems(user, request.origin), request.paging?.page, request.paging?.size))
            "Nearby" -> bucket("ITEM", "RECOMMENDATIONS", "Available now", "Nearby",
                page(nearbyAvailable(user, request.origin, request.radius), request.paging?.page, request.paging?.size))
            else -> notFound("bucket ${request.bucketType?.fillerType}")
        }
        Reply(200, JsonObject(mapOf("mobile_bucket" to bucket)).toString())
    }
    r.post("api/user/favorite/v1/{itemId}/update") { call ->
        val stock = stock(call.param("itemId"))
        if (call.read<SetFavoriteRequest>().isFavorite) call.user.favourites.add(stock.id) else call.user.favourites.remove(stock.id)
        empty()
    }
    r.post("api/widget/v1/getfavorites") { call ->
        val user = call.user
        val items = user.favourites.map { stock(it) }.filter { visible(it.store, user) }.map {
            FavouriteWidgetItem(it.id, it.store.name, it.available, com.app.tgtg.model.remote.item.PickupInterval(iso(it.pickupStart), iso(it.pickupEnd)))
        }
        ok(FavouriteWidgetResponse(iso(now()), items, items.size))
    }
    r.post("api/manufactureritem/v1") { call ->
        val request = call.read<ManufacturerItemsRequest>()
        val parcels = parcelsFor(request.countryId ?: call.user.data.countryIso)
            .map { parcel(item(it, call.user, null)) }
        // The parcel tab counts its pages from 1.
        ok(ManufacturerItemsResponse(parcels.drop((request.page - 1).coerceAtLeast(0) * request.pageSize).take(request.pageSize)))
    }

    r.post("api/hiddenstore/v2/unlock") { call ->
        val code = call.read<UnlockHiddenStoreRequest>().code?.trim()
        val store = stores.firstOrNull { it.unlockCode != null && it.unlockCode.equals(code, ignoreCase = true) }
        val state = when {
            store == null -> "INVALID_CODE"
            !call.user.unlockedStores.add(store.id) -> "ALREADY_UNLOCKED"
            else -> "OK"
        }
        ok(UnlockHiddenStoreResponse(state))
    }
    r.post("api/hiddenstore/v2/remove") { call ->
        val storeId = call.read<RemoveHiddenStoreRequest>().storeId
        ok(RemoveHiddenStoreResponse(if (call.user.unlockedStores.remove(storeId)) "OK" else "NOT_FOUND"))
    }

    r.post("api/voucher/v3") { call ->
        call.read<VoucherListRequest>()
        ok(VoucherList(ArrayList(call.user.vouchers.map { voucher(it) })))
    }
    r.post("api/voucher/v3/add") { call ->
        val code = call.read<AddVoucherRequest>().code?.trim()
        val campaign = campaigns.firstOrNull { it.code.equals(code, ignoreCase = true) }
        val user = call.user
        when {
            campaign == null -> ok(AddVoucherResponse(AddVoucherState.NOT_VALID))
            now() > campaign.validTo -> ok(AddVoucherResponse(AddVoucherState.EXPIRED, campaign.type))
            user.vouchers.any { it.campaign === campaign } -> ok(AddVoucherResponse(AddVoucherState.ALREADY_USED, campaign.type))
            else -> {
                val held = HeldVoucher(newId(), campaign).also { user.vouchers.add(it) }
                ok(AddVoucherResponse(AddVoucherState.OK, campaign.type, voucher(held), voucherDetails(held)))
            }
        }
    }
    r.post("api/voucher/v3/{voucherId}") { call ->
        val held = call.user.vouchers.firstOrNull { it.id == call.param("voucherId") } ?: notFound("voucher")
        ok(voucherDetails(held))
    }
    r.post("api/voucher/v3/{voucherId}/storeFilterList") { call ->
        val held = call.user.vouchers.firstOrNull { it.id == call.param("voucherId") } ?: notFound("voucher")
        ok(storeFilter(held.campaign))
    }

    r.post("api/location/v1/lookup") { call ->
        val at = call.read<GeoLocation>()
        val nearest = places.minByOrNull { distanceKm(it.at, LatLngInfo(at.latitude, at.longitude)) }
        ok(ReverseLookupResponse(nearest?.takeIf { distanceKm(it.at, LatLngInfo(at.latitude, at.longitude)) < 25 }?.name))
    }
    r.post("api/location/v1/search") { call ->
        val request = call.read<LocationRequest>()
        val query = request.query?.trim().orEmpty()
        val matches = places.filter { query.isNotEmpty() && it.name.contains(query, ignoreCase = true) }
            .sortedBy { place -> request.location?.let { distanceKm(it, place.at) } ?: 0.0 }
        ok(SearchLocationResponse(matches.map {
            Locations(DEFAULT_RADIUS_KM, it.name, it.at, MapBoundingBox(
                LatLngInfo(it.at.latitude + 0.02, it.at.longitude - 0.03), LatLngInfo(it.at.latitude - 0.02, it.at.longitude + 0.03)))
        }))
    }
    r.get("env/v1/list.json", true) {
        ok(EnvironmentListResult(listOf(
            Server("Stand-in (localhost)", "localhost", production = false, https = false, port = port),
            // The same stand-in by its address: a second environment to switch to.
            Server("Stand-in (127.0.0.1)", "127.0.0.1", production = false, https = false, port = port),
        )))
    }
}

/** Whether the discover request says the app shows buckets of [type] in [display]. */
private fun supports(request: DiscoverAllBucketsRequest, type: String, display: String) =
    request.buckets.orEmpty().any { it.bucketType == type && it.displayTypes.orEmpty().any { d -> d.name == display } }

/**
 * The donation card (for the users whose app asks for it) where the stand-in is live, the
 * flash-sales row while the sale is on and its store is within the radius, and the dynamic-pricing
 * card.
 */
private fun State.specialBuckets(request: DiscoverAllBucketsRequest, user: User, origin: LatLngInfo?, live: Boolean): List<JsonObject> {
    val found = ArrayList<JsonObject>()
    val donation = specialItems.donation
    if (live && supports(request, "ACTION", "DONATION")) {
        val base = bucket("ACTION", "DONATION", "Donate a meal to people in need", null)
        found.add(JsonObject(base + mapOf("button" to JsonPrimitive("Donate"), "donation" to json.encodeToJsonElement(item(donation, user, origin)))))
    }
    val sale = specialItems.flashSale
    val inRadius = origin != null && distanceKm(origin, sale.store.at) <= (request.radius.takeIf { it > 0 } ?: DEFAULT_RADIUS_KM)
    if (inRadius && sale.available > 0 && now() in sale.pickupStart..sale.pickupEnd && supports(request, "ITEM", "FLASH_SALES")) {
        val flash = flashSaleItem(item(sale, user, origin))
        found.add(JsonObject(bucket("ITEM", "FLASH_SALES", "Flash sales", "FlashSales") + ("items" to JsonArray(listOf(flash)))))
    }
    // The dynamic-pricing card, where the stand-in is live, for the users in the help center's
    // dynamic-price experiment (a test's enrol): its link leads to the help center's answer.
    if (live && user.experiments.any { it.name == "APP_TRK_CC_HELP_CENTER_DYNAMIC_PRICE" } && supports(request, "ACTION", "DYNAMIC_PRICE")) {
        val base = bucket("ACTION", "DYNAMIC_PRICE", "Prices that change", null)
        found.add(JsonObject(base + mapOf("description" to JsonPrimitive("Some stores nearby change their prices."), "secondary_description" to JsonPrimitive("How do prices change?"))))
    }
    return found
}

/** A flash sale as the discover row lists it: the item under its own type name (SeltaRiaItem). */
private fun flashSaleItem(item: Item): JsonObject {
    val sale = SeltaRiaItem(
        item.itemType, item.distance, item.information, item.itemsAvailable, item.itemState, item.pickupLocation,
        item.store, item.favorite, item.itemIsNew, item.soldOutAt, item.pickupInterval, item.logoPicture,
    )
    return JsonObject(mapOf("type" to JsonPrimitive(SeltaRiaItem.serializer().descriptor.serialName)) + json.encodeToJsonElement(sale).jsonObject)
}

/** A parcel as the parcel tab lists it. */
private fun parcel(item: Item) = ManufacturerItem(
    displayName = item.displayName, itemType = item.itemType, information = item.information, itemsAvailable = item.itemsAvailable,
    itemState = item.itemState, pickupLocation = item.pickupLocation, store = item.store, favorite = item.favorite,
    purchaseEnd = item.purchaseEnd, sharingUrl = item.sharingUrl, userPurchaseLimit = item.userPurchaseLimit,
    pickupInterval = item.pickupInterval, logoPicture = item.logoPicture,
)
