/*
 * Stand-in for the app's back-end server: the state it holds (users, sessions, orders, ...) and
 * the small catalogue it seeds in code at start — places, stores with items at coordinates,
 * pickup windows relative to the start time, prices, stock, voucher codes — and how a seeded
 * item or store becomes the app's Item / StoreInformation for a given user and origin.
 */
package stubs.backend

import app.consent.state.AppBlockInfo

import com.app.tgtg.model.remote.item.Address
import com.app.tgtg.model.remote.item.AverageOverallRating
import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.PickupCountry
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.PickupLocation
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.manufacturer.ItemDetailsFaqItem
import com.app.tgtg.model.remote.manufacturer.ManufacturerInformation
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.response.VoucherType
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal const val MINUTE = 60_000L
internal const val HOUR = 60 * MINUTE
internal const val CURRENCY = "GBP"

internal fun iso(millis: Long): String = Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString()
internal fun price(minorUnits: Int) = Price(CURRENCY, 2, minorUnits)

/** Great-circle distance in km. */
internal fun distanceKm(a: LatLngInfo, b: LatLngInfo): Double {
    val dLat = Math.toRadians(b.latitude - a.latitude)
    val dLng = Math.toRadians(b.longitude - a.longitude)
    val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLng / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(h))
}

internal class Place(val name: String, val at: LatLngInfo)

internal class Store(
    val id: String, val name: String, val branch: String?, val description: String,
    val street: String, val postalCode: String, val at: LatLngInfo,
    /** A hidden store is only shown to users who unlocked it with this code. */
    val unlockCode: String? = null,
) {
    val items = ArrayList<Stock>()
    val city = "London"
}

internal class Stock(
    val id: String, val store: Store, val name: String, val description: String, val category: String,
    val priceMinor: Int, val valueMinor: Int, var available: Int,
    val pickupStart: Long, var pickupEnd: Long, val purchaseLimit: Int,
    val diet: List<String> = emptyList(), val packaging: PackagingOptions = PackagingOptions.BAG_ALLOWED,
    /** How it is sold: a store's bag, or a manufacturer's parcel delivered to the buyer. */
    val type: ItemType = ItemType.MAGIC_BAG,
) {
    /** Ratings the item's orders got (overall scores). */
    val ratings = ArrayList<Int>()
}

internal class Campaign(val code: String, val name: String, val type: VoucherType, val maxItemMinor: Int, val items: Int, val validFrom: Long, val validTo: Long)

/** Everything the stand-in holds; handlers run one at a time under its lock. */
internal class State(val startedAt: Long) {
    var port = 0
    private var nextId = 1000
    fun newId(): String = (++nextId).toString()

    val places = listOf(
        Place("Soho, London", LatLngInfo(51.5136, -0.1365)),
        Place("Camden Town, London", LatLngInfo(51.5390, -0.1426)),
        Place("Greenwich, London", LatLngInfo(51.4826, -0.0077)),
        Place("Manchester", LatLngInfo(53.4808, -2.2426)),
    )
    val stores = ArrayList<Store>()
    val campaigns = ArrayList<Campaign>()
    /** Campaigns whose vouchers are bound to stores: by code, the filter and the store ids. */
    val campaignStores = HashMap<String, Pair<FilterType, List<String>>>()

    val users = LinkedHashMap<String, User>()
    val sessions = ArrayList<Session>()
    val loginRequests = LinkedHashMap<String, LoginRequest>()
    val mailbox = ArrayList<Mail>()
    val orders = LinkedHashMap<String, OrderRecord>()
    val supportRequests = LinkedHashMap<String, SupportRecord>()
    /** The server's message for the app's users, blocking their version or not (none when null). */
    var appBlock: AppBlockInfo? = null
    /** The job the server advertises on discover: its headline and its text (none when null). */
    var jobOpening: Pair<String, String>? = null
    var trackedEvents = 0

    init {
        val t = startedAt
        fun store(name: String, branch: String?, description: String, street: String, postal: String, lat: Double, lng: Double, code: String? = null) =
            Store(newId(), name, branch, description, street, postal, LatLngInfo(lat, lng), code).also { stores.add(it) }
        fun Store.item(name: String, category: String, price: Int, value: Int, stock: Int, fromMin: Int, toMin: Int, limit: Int, diet: List<String> = emptyList()) =
            items.add(Stock(newId(), this, name, "A surprise selection of today's $category.", category, price, value, stock, t + fromMin * MINUTE, t + toMin * MINUTE, limit, diet))

        // Soho: one window open now, one sold out, and a hidden canteen.
        store("Corner Bakery", "Soho", "Bread and pastries baked this morning.", "12 Greek Street", "W1D 4DL", 51.5140, -0.1340)
            .item("Bread & pastries", "BAKED_GOODS", 350, 1050, 4, -30, 90, 2, listOf("VEGETARIAN"))
        store("Sushi Place", null, "Sushi and rice bowls.", "5 Dean Street", "W1D 3RX", 51.5120, -0.1310)
            .item("Sushi box", "MEAL", 499, 1500, 0, 300, 360, 1)
        store("Staff Canteen", "Soho", "Leftovers of the office canteen.", "30 Soho Square", "W1D 3QR", 51.5150, -0.1320, code = "CANTEEN1")
            .item("Canteen leftovers", "MEAL", 200, 600, 3, 60, 120, 1)
        // Camden: a window later today, so orders can still be cancelled.
        store("Green Grocer", "Camden", "Fruit and vegetables.", "200 Camden High Street", "NW1 8QP", 51.5392, -0.1420)
            .item("Fruit & veg box", "GROCERIES", 400, 1200, 2, 180, 240, 2, listOf("VEGAN", "VEGETARIAN"))
        // Greenwich: a store with two items.
        store("Riverside Café", null, "Coffee, cakes and lunch.", "1 King William Walk", "SE10 9JH", 51.4830, -0.0090).apply {
            item("Lunch bag", "MEAL", 300, 900, 5, 120, 180, 3)
            item("Cake bag", "BAKED_GOODS", 250, 750, 1, 420, 480, 1, listOf("VEGETARIAN"))
        }

        campaigns.add(Campaign("WELCOME5", "Welcome: one free bag", VoucherType.OTHER, 500, 1, t - 24 * HOUR, t + 30 * 24 * HOUR))
        campaigns.add(Campaign("FRIEND3", "A friend's gift", VoucherType.USER_REFERRAL, 300, 1, t - 24 * HOUR, t + 14 * 24 * HOUR))
        campaigns.add(Campaign("SPRING1", "Spring offer", VoucherType.OTHER, 400, 2, t - 60 * 24 * HOUR, t - 24 * HOUR))
        // Two bags at the Soho stores only.
        campaigns.add(Campaign("SOHO2", "Two bags in Soho", VoucherType.OTHER, 500, 2, t - 24 * HOUR, t + 30 * 24 * HOUR))
        campaignStores["SOHO2"] = FilterType.WHITELIST to stores.filter { it.branch == "Soho" && it.unlockCode == null }.map { it.id }
    }

    /** The donation, flash sale and parcels (seedSpecials), sold outside the stores' lists. */
    val specialItems: Specials = seedSpecials()

    fun now() = System.currentTimeMillis()

    fun allStock(): List<Stock> = stores.flatMap { it.items }
    fun stock(itemId: String?): Stock = (allStock() + specials()).firstOrNull { it.id == itemId } ?: notFound("item $itemId")
    fun store(storeId: String?): Store = stores.firstOrNull { it.id == storeId } ?: notFound("store $storeId")

    /** Whether the user may see the store: every plain store, hidden ones once unlocked. */
    fun visible(store: Store, user: User?) = store.unlockCode == null || user?.unlockedStores?.contains(store.id) == true

    fun itemState(s: Stock): ItemState = when {
        now() > s.pickupEnd -> ItemState.SALES_ENDED
        s.available == 0 -> ItemState.SOLD_OUT
        s.available <= 2 -> ItemState.FEW_LEFT
        else -> ItemState.AVAILABLE
    }

    fun picture(id: String) = Picture("http://localhost:$port/images/$id.png", id)

    fun address(store: Store) = Address(
        "${store.street}, ${store.postalCode} ${store.city}", store.city, PickupCountry("GB", "United Kingdom"), postalCode = store.postalCode,
    )

    fun storeLocation(store: Store) = StoreLocation(address(store), null, store.at)

    fun rating(s: Stock): AverageOverallRating? =
        if (s.ratings.isEmpty()) null else AverageOverallRating(s.ratings.average(), 1, s.ratings.size)

    /** The item as the user sees it from origin (no origin: distance 0). */
    fun item(s: Stock, user: User?, origin: LatLngInfo?): Item {
        val distance = origin?.let { distanceKm(it, s.store.at) } ?: 0.0
        return Item(
            displayName = listOfNotNull(s.store.name, s.store.branch).joinToString(" - ") + " (${s.name})",
            itemType = s.type,
            distance = distance,
            information = ItemInformation(
                itemId = s.id, name = s.name, description = s.description, coverPicture = picture("item${s.id}"),
                displayPrice = price(s.priceMinor), displayValue = price(s.valueMinor), averageOverallRating = rating(s),
                dietCategories = s.diet, itemCategory = s.category, packagingOption = s.packaging,
                manufacturerInformation = if (s.type == ItemType.MANUFACTURER) parcelInformation(s, specialItems.productCounts[s.id]) else null,
            ),
            itemsAvailable = s.available,
            itemState = itemState(s),
            pickupLocation = PickupLocation(address(s.store), s.store.at),
            purchaseEnd = iso(s.pickupEnd),
            soldOutAt = if (s.available == 0) iso(startedAt) else null,
            store = storeInfo(s.store, null, null, distance),
            favorite = user?.favourites?.contains(s.id) == true,
            sharingUrl = "http://localhost:$port/item/${s.id}",
            userPurchaseLimit = s.purchaseLimit,
            pickupInterval = PickupInterval(iso(s.pickupStart), iso(s.pickupEnd)),
            logoPicture = picture("store${s.store.id}"),
        )
    }

    /** The store; with items when a user and origin are given (store screen). */
    fun storeInfo(store: Store, user: User?, origin: LatLngInfo?, distance: Double? = null) = StoreInformation(
        store_id = store.id, storeName = store.name, branch = store.branch, description = store.description,
        website = "http://localhost:$port/stores/${store.id}", logoPicture = picture("store${store.id}"),
        coverPicture = picture("cover${store.id}"), storeLocation = storeLocation(store),
        distance = distance ?: origin?.let { distanceKm(it, store.at) } ?: 0.0,
        items = if (user != null || origin != null) store.items.map { item(it, user, origin) } else null,
    )

    /** Visible items within radius km of origin, nearest first. */
    fun nearby(user: User?, origin: LatLngInfo?, radius: Double?): List<Stock> {
        val from = origin ?: return emptyList()
        return allStock().filter { visible(it.store, user) }
            .filter { radius == null || distanceKm(from, it.store.at) <= radius }
            .sortedBy { distanceKm(from, it.store.at) }
    }
}

/*
 * The items sold outside the stores' lists: the meal a user donates to a charity (the discover
 * donation card), a bakery's flash sale (the discover flash-sales row) and the parcels
 * manufacturers deliver (the parcel tab, api/manufactureritem/v1). They are reserved and paid like
 * any item (stock(id)), but are never among the bags near a place.
 */
internal class Specials(val donation: Stock, val flashSale: Stock, val parcels: List<Stock>) {
    val all get() = listOf(donation, flashSale) + parcels
    /** How many products each parcel (by id) holds. */
    val productCounts = HashMap<String, Int>()
}

/** Where parcels are delivered: the manufacturers' country. */
internal const val PARCEL_COUNTRY = "GB"

/** Seeds the special items (after the stores, whose ids stay as they were). */
internal fun State.seedSpecials(): Specials {
    val t = startedAt
    val foodBank = Store(newId(), "City Food Bank", null, "Meals for people in need, cooked from surplus food.",
        "8 Lambeth Road", "SE1 7PB", LatLngInfo(51.4960, -0.1130))
    val donation = Stock(newId(), foodBank, "Donate a meal", "Your donation pays for a warm meal cooked from surplus food.",
        "MEAL", 300, 300, 1000, t - HOUR, t + 24 * HOUR, 3)
    val bakery = stores.first { it.name == "Corner Bakery" }
    val flashSale = Stock(newId(), bakery, "Flash sale: sourdough", "Sourdough loaves at a third of their price, for the next hour.",
        "BAKED_GOODS", 150, 450, 10, t - 10 * MINUTE, t + 50 * MINUTE, 2)
    val factory = Store(newId(), "Snack Factory", null, "Crisps and snacks with a short best-before date.",
        "Unit 4, Park Royal Road", "NW10 7LQ", LatLngInfo(51.5300, -0.2700))
    val parcels = listOf(
        Stock(newId(), factory, "Snack parcel", "A box of crisps, nuts and bars near their best-before date.",
            "GROCERIES", 1200, 3600, 50, t + 48 * HOUR, t + 7 * 24 * HOUR, 3, type = ItemType.MANUFACTURER),
        Stock(newId(), factory, "Breakfast parcel", "Cereals and spreads close to their date.",
            "GROCERIES", 1500, 4500, 20, t + 48 * HOUR, t + 7 * 24 * HOUR, 2, type = ItemType.MANUFACTURER),
    )
    return Specials(donation, flashSale, parcels).apply {
        productCounts[parcels[0].id] = 12
        productCounts[parcels[1].id] = 8
    }
}

internal fun State.specials(): List<Stock> = specialItems.all

/** The parcels on sale to a user of the country. */
internal fun State.parcelsFor(countryIso: String?): List<Stock> =
    if (countryIso == null || countryIso == PARCEL_COUNTRY) specialItems.parcels.filter { it.available > 0 && now() < it.pickupEnd } else emptyList()

private fun parcelInformation(s: Stock, products: Int?) = ManufacturerInformation(
    estimatedDelivery = "2-4", itemsSoldToday = 100 - s.available.coerceAtMost(100),
    itemSurpriseLevel = 2, productCount = products,
    faqList = listOf(
        ItemDetailsFaqItem("faq_contents", "What is in the parcel?", "Products of ${s.store.name} close to their best-before date."),
        ItemDetailsFaqItem("faq_delivery", "When will it arrive?", "Within 2 to 4 working days."),
    ),
)
