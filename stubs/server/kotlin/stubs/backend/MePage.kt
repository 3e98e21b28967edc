/*
 * Stand-in for the app's back-end server: what the me page and its screens read with the user's
 * settings, computed per user from the stand-in's own data. A user who has collected bags gets a
 * loyalty card with one stamp per bag, two referral coupons to invite friends and the badges
 * experiment; a user who has collected none gets the "how it works" card on discover; a store
 * owner gets the URL of its store's pages and business mode. Vouchers of a campaign bound to stores
 * name those stores.
 */
package stubs.backend

import com.app.tgtg.model.remote.FeatureExperiment
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.user.response.CouponCodeState
import com.app.tgtg.model.remote.user.response.LoyaltyCardResponse
import com.app.tgtg.model.remote.user.response.UserReferralCoupon
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.FilteredStore
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

private const val STAMPS_PER_CARD = 10
private const val LOYALTY_REWARD_MINOR = 500
private const val REFERRAL_COUPONS = 2
private const val REFERRAL_SHARE_DAYS = 30L
private const val REFERRAL_REWARD_MINOR = 300

/** Bags the user has collected. */
internal fun State.bagsCollected(user: User): Int =
    orders.values.filter { it.user === user && it.state == OrderState.REDEEMED }.sumOf { it.quantity }

/** The loyalty card of a user who has collected bags: a stamp a bag, a fresh card after every full one. */
internal fun State.loyaltyCard(user: User): LoyaltyCardResponse? =
    bagsCollected(user).takeIf { it > 0 }?.let { LoyaltyCardResponse(it % STAMPS_PER_CARD, price(LOYALTY_REWARD_MINOR)) }

internal fun State.loyaltyTermsUrl(user: User): String? =
    loyaltyCard(user)?.let { "http://localhost:$port/legal/loyalty" }

/**
 * The invite-friends program of a user who has collected bags: two coupon codes made from the user
 * id, to share until 30 days after the first collected bag; a code a friend added is claimed.
 */
internal fun State.referral(user: User): UserReferralResponse? {
    val first = orders.values.filter { it.user === user && it.state == OrderState.REDEEMED }.minOfOrNull { it.redeemedAt!! } ?: return null
    val coupons = (1..REFERRAL_COUPONS).map { n ->
        val code = "FRIEND-${user.id}-$n"
        val claimed = users.values.any { other -> other.vouchers.any { it.campaign.code == code } }
        UserReferralCoupon(code, if (claimed) CouponCodeState.CLAIMED else CouponCodeState.CREATED)
    }
    return UserReferralResponse(
        coupons.count { it.state == CouponCodeState.CREATED }, coupons.toMutableList(), user.referralState ?: "ACCEPTED",
        iso(first + REFERRAL_SHARE_DAYS * 24 * HOUR),
    )
}

internal fun State.referralReward(user: User) = referral(user)?.let { price(REFERRAL_REWARD_MINOR) }

/** The experiments the user is in: the badges prompt once there is a badge to see. */
internal fun State.featureExperiments(user: User): List<FeatureExperiment> =
    if (bagsCollected(user) > 0) listOf(FeatureExperiment("APP_CE_APP_BADGES", "ON")) else emptyList()

/** The web pages of the store the user owns, already with a query the app appends to. */
internal fun State.myStoreUrl(user: User): String? =
    user.ownedStoreId?.let { "http://localhost:$port/mystore?store_id=$it" }

/** Makes the user the owner of the seeded store with that name: a business account. */
internal fun State.makeStoreOwner(email: String, storeName: String) {
    val user = userByEmail(email) ?: notFound("user $email")
    user.ownedStoreId = stores.first { it.name == storeName }.id
    user.data = user.data.copy(isBusiness = true)
}

/** The "how it works" card for a user who has not collected a bag yet, when the app shows such cards. */
internal fun State.howItWorksBucket(user: User, request: DiscoverAllBucketsRequest): JsonObject? {
    val asked = request.buckets.orEmpty().any { it.displayTypes.orEmpty().any { type -> type.name == "HOW_IT_WORKS" } }
    if (!asked || bagsCollected(user) > 0) return null
    return json.encodeToJsonElement(DiscoverBucket(bucketType = "ACTION", displayType = "HOW_IT_WORKS", bucketTitle = "How it works")).jsonObject
}

/** The stores a campaign's vouchers are bound to, and how: only there, or everywhere but there. */
internal fun State.storeFilterType(campaign: Campaign): FilterType = campaignStores[campaign.code]?.first ?: FilterType.NONE

internal fun State.storeFilter(campaign: Campaign): VoucherFilterResponse {
    val (type, ids) = campaignStores[campaign.code] ?: return VoucherFilterResponse(emptyArray(), emptyArray())
    val listed = ids.map { id -> store(id).let { FilteredStore(it.id, listOfNotNull(it.name, it.branch).joinToString(" - ")) } }.toTypedArray()
    return if (type == FilterType.BLACKLIST) VoucherFilterResponse(listed, emptyArray()) else VoucherFilterResponse(emptyArray(), listed)
}
