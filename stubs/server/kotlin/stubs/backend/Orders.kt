/*
 * Stand-in for the app's back-end server: orders and what follows from them. Reserving an item
 * takes it from stock and makes an unpaid order (api/order/v7/...); paying answers unpaid until a
 * test marks the payment paid (BackendStandIn.markPaid); payment methods and price
 * specifications (api/paymentMethod/v1/..., api/payment/v3/..., getPriceSpecifications); support
 * requests and refunds (api/support/...); impact figures and badges computed from the user's
 * collected orders (api/impact/v1/..., api/user/v2/mePage, api/badge). A maker's parcel makes a
 * manufacturer order; a charity's reservation makes a charity order, whose pickup document (a PDF
 * naming the collector) is served at the link charityPickupDocumentUrl gives.
 */
package stubs.backend

import com.app.tgtg.model.remote.AbortOrderResponse
import com.app.tgtg.model.remote.CancelOrderResponse
import com.app.tgtg.model.remote.CharityPickupDocumentResponse
import com.app.tgtg.model.remote.MonthlyOrders
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderListMonthlyResult
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.RedeemResponse
import com.app.tgtg.model.remote.badge.Badge
import com.app.tgtg.model.remote.badge.BadgeCollection
import com.app.tgtg.model.remote.badge.BadgeDate
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import com.app.tgtg.model.remote.brief.BriefItemInfo
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.brief.BriefPaymentState
import com.app.tgtg.model.remote.brief.BriefRatingInfo
import com.app.tgtg.model.remote.brief.BriefRefundOrCancelInfo
import com.app.tgtg.model.remote.brief.BriefStoreInfo
import com.app.tgtg.model.remote.brief.CancellingUserType
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.requests.PriceCalculationsRequest
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.RedeemState
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.CreateOrderResponse.CreateOrderState
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.LineType
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.PriceSpecification
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.payment.RecurringInfo
import com.app.tgtg.model.remote.payment.SpecificationLine
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.RefundResponse
import com.app.tgtg.model.remote.support.response.RefundState
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.AddressField
import com.app.tgtg.model.remote.user.response.Co2eSavedHotShower
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.Co2eSavedValue
import com.app.tgtg.model.remote.user.response.MePageResponse
import com.app.tgtg.model.remote.user.response.MonthlyTelvaRex
import com.app.tgtg.model.remote.user.response.TelvaRexResponse
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import com.app.tgtg.model.remote.user.response.UserImpactResponse
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.response.VoucherType
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.math.roundToInt

/** Rough equivalences of 1 kg CO2e, for the impact screens. */
private const val CO2E_KG_PER_BAG = 2.7
private const val KWH_PER_KG = 4
private const val PHONE_CHARGES_PER_KG = 120
private const val COFFEES_PER_KG = 5
private const val SHOWER_MINUTES_PER_KG = 10
private val BADGE_THRESHOLDS = listOf(1, 5, 10, 25)

internal class SavedCard(val token: String, val type: PaymentType, val display: String)

internal class OrderRecord(val id: String, val user: User, val stock: Stock, val quantity: Int, var createdAt: Long) {
    var state = OrderState.PENDING
    var paid = false
    var paymentId: String? = null
    var paymentProvider: PaymentProvider? = null
    var rating: OrderRatingItem? = null
    var wouldBuyAgain: Boolean? = null
    var address: UserAddress? = null
    var redeemedAt: Long? = null
    var endedAt: Long? = null
    var refund: BriefPaymentState? = null
    /** The voucher the order is paid with, used up for its bags once paid. */
    var voucher: HeldVoucher? = null
    /** Names a charity order's pickup document, which is fetched without the app's token. */
    val documentToken: String = UUID.randomUUID().toString()
    val cancelUntil get() = stock.pickupStart - HOUR
    val isActive get() = state == OrderState.ACTIVE
}

internal class SupportRecord(val id: String, val user: User, val order: OrderRecord?, val request: ConsumerSupportRequest) {
    val refundingUuid = if (order != null && order.paid && order.state != OrderState.CANCELLED && !request.refundTypes.isNullOrEmpty()) UUID.randomUUID().toString() else null
    var refundChosen = false
    var confirmed = false
}

private val DONE = setOf(OrderState.REDEEMED, OrderState.CANCELLED, OrderState.NOT_COLLECTED, OrderState.REFUNDED)

/** A maker's parcel makes a manufacturer order, a charity's reservation a charity order, anything else a bag's. */
internal fun State.typeOf(o: OrderRecord): OrderType = when {
    o.stock.type == ItemType.MANUFACTURER -> OrderType.MANUFACTURER
    o.user.charity -> OrderType.CHARITY
    else -> OrderType.MAGICBAG
}

/** A charity order's pickup document: a one-page PDF of who collects what, where and when. */
private fun pickupDocument(o: OrderRecord): String {
    val lines = listOf(
        "Pickup document", "Order ${o.id}", "Collected by ${o.user.data.name ?: o.user.email}",
        "${o.quantity} x ${o.stock.name}", "${o.stock.store.name}, ${o.stock.store.street}",
        "${iso(o.stock.pickupStart)} to ${iso(o.stock.pickupEnd)}",
    ).map { line -> line.map { if (it.code < 128) it else '?' }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") }
    val text = lines.mapIndexed { i, line -> "BT /F1 14 Tf 72 ${760 - 24 * i} Td ($line) Tj ET" }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
    )
    val pdf = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = pdf.length
    pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
    return pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toString()
}

private fun State.order(o: OrderRecord): Order {
    val s = o.stock
    val window = PickupInterval(iso(s.pickupStart), iso(s.pickupEnd))
    // A collected bag stays ratable once rated (the history draws its stars while it is); a parcel's
    // page asks for its score while it is, so a rated parcel is not.
    return Order(
        cancelUntil = iso(o.cancelUntil), confirmationEmail = o.user.email, packagingOption = s.packaging,
        isRated = o.rating != null, canBeRated = o.state == OrderState.REDEEMED && (o.rating == null || typeOf(o) != OrderType.MANUFACTURER),
        itemCoverImage = picture("item${s.id}"), itemLogo = picture("store${s.store.id}"), itemId = s.id, itemName = s.name,
        pickupInterval = window, pickupLocation = storeLocation(s.store), storeTimeZone = "Europe/London",
        price = price(s.priceMinor), totalPrice = price(s.priceMinor * o.quantity), quantity = o.quantity,
        overallRating = o.rating?.overall?.score, orderId = o.id, redeemInterval = window, state = o.state,
        storeBranch = s.store.branch, storeId = s.store.id, storeLogo = picture("store${s.store.id}"), storeName = s.store.name,
        timeOfPurchase = iso(o.createdAt), orderType = typeOf(o),
        additionalOrderInformation = o.address?.let { com.app.tgtg.model.remote.AdditionalOrderInformation(userAddress = it) },
        paymentMethodDisplayName = o.paymentProvider?.name,
        cancelledOrRefundedAtUtc = o.endedAt?.takeIf { o.state == OrderState.CANCELLED || o.state == OrderState.REFUNDED }?.let { iso(it) },
        paymentState = when {
            o.state == OrderState.REFUNDED -> PaymentState.MONEY_RETURNED_TO_USER
            o.state == OrderState.CANCELLED && o.paid -> PaymentState.MONEY_RETURNED_TO_USER
            o.state == OrderState.CANCELLED || o.state == OrderState.USER_ABORTED -> PaymentState.RESERVATION_LIFTED
            !o.paid -> PaymentState.PAYMENT_PENDING
            else -> PaymentState.NONE
        },
        isSupportAvailable = o.paid,
    )
}

private fun State.brief(o: OrderRecord) = BriefOrder(
    o.user.id, o.id, o.state, typeOf(o),
    BriefRatingInfo(o.state == OrderState.REDEEMED && o.rating == null, o.rating?.overall?.score),
    BriefStoreInfo(o.stock.store.id, o.stock.store.name), BriefItemInfo(o.stock.id, o.stock.name),
    o.refund?.let { BriefRefundOrCancelInfo(it, CancellingUserType.CONSUMER, o.endedAt?.let { t -> iso(t) }, 5) },
    PickupInterval(iso(o.stock.pickupStart), iso(o.stock.pickupEnd)), iso(o.endedAt ?: o.redeemedAt ?: o.createdAt),
)

private fun State.ordersOf(user: User) = orders.values.filter { it.user === user }
private fun State.collected(user: User) = ordersOf(user).filter { it.state == OrderState.REDEEMED }.sortedBy { it.redeemedAt }

internal fun State.rateableOrders(user: User) = collected(user).filter { it.rating == null }.map { brief(it) }
internal fun State.rateableOrder(user: User): Order? = collected(user).firstOrNull { it.rating == null }?.let { order(it) }

private fun Call.ownOrder(state: State): OrderRecord =
    state.orders[param("orderId")]?.takeIf { it.user === user } ?: notFound("order ${param("orderId")}")

private fun Call.ownPayment(state: State): OrderRecord =
    state.orders.values.firstOrNull { it.paymentId == param("paymentId") && it.user === user } ?: notFound("payment ${param("paymentId")}")

private fun State.payment(o: OrderRecord) = PaymentResponse(
    o.id, o.paymentId, when {
        o.paid -> OrderState.CAPTURED
        o.state == OrderState.USER_ABORTED -> OrderState.USER_ABORTED
        else -> OrderState.PENDING
    }, o.paymentProvider,
)

private fun restock(o: OrderRecord) { o.stock.available += o.quantity }

internal fun State.markPaid(orderId: String) {
    val o = orders[orderId] ?: notFound("order $orderId")
    check(o.state == OrderState.PENDING) { "order $orderId is ${o.state}, not awaiting payment" }
    o.paid = true
    o.state = OrderState.ACTIVE
    o.voucher?.let { it.itemsLeft = maxOf(0, it.itemsLeft - o.quantity) }
}

/** The ways to pay the app may show, by provider and type. */
private fun State.paymentOptions(user: User, itemPriceMinor: Int?): List<PaymentMethods> {
    val offered = listOf(
        PaymentMethods(PaymentType.CREDITCARD, "ADYEN", "adyenPaymentMethod", adyenPayload = """{"type":"scheme","name":"Credit card"}"""),
        PaymentMethods(PaymentType.PAYPAL, "ADYEN", "adyenPaymentMethod", adyenPayload = """{"type":"paypal","name":"PayPal"}"""),
    )
    val cards = user.savedCards.map {
        PaymentMethods(it.type, "ADYEN", "adyenSavedPaymentMethod", it.token, it.display, cardStatus = CardStatus.ACTIVE,
            recurringInfo = RecurringInfo(displayValue = it.display), isPreferred = it === user.savedCards.last())
    }
    val vouchers = user.vouchers.filter { voucherState(it, now()) == VoucherState.ACTIVE && (itemPriceMinor == null || it.campaign.maxItemMinor >= itemPriceMinor) }
        .map { PaymentMethods(PaymentType.VOUCHER, "VOUCHER", "voucher", it.id, it.campaign.name, recurringInfo = RecurringInfo(voucherName = it.campaign.name)) }
    // The payment details list shows the ways to pay the app accepts as well as the saved ones.
    return cards + vouchers + offered
}

private fun supported(request: PaymentMethodsRequest, method: PaymentMethods) = request.supportedTypes.isEmpty() ||
    request.supportedTypes.any { it.provider.equals(method.paymentProvider, true) && it.payment_types.any { t -> t.equals(method.paymentType?.name, true) } }

private fun State.impact(user: User): Triple<Int, Int, Int> {
    val done = collected(user)
    val bags = done.sumOf { it.quantity }
    return Triple(bags, done.sumOf { (it.stock.valueMinor - it.stock.priceMinor) * it.quantity }, (bags * CO2E_KG_PER_BAG).roundToInt())
}

private fun Call.ownUserPath(name: String) {
    if (param(name) != user.id) throw ApiError(403, "FORBIDDEN", "not your user id")
}

private fun monthOf(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).let { it.year to it.monthValue }

internal fun State.orderRoutes(r: Router) {
    r.post("api/order/v7/create/{itemId}") { call ->
        val count = call.read<CreateOrderRequest>().itemCount
        val s = stock(call.param("itemId"))
        if (!visible(s.store, call.user)) notFound("item ${s.id}")
        if (count < 1) throw ApiError(400, "BAD_REQUEST", "item_count must be at least 1")
        val held = ordersOf(call.user).filter { it.stock === s && (it.state == OrderState.PENDING || it.isActive) }.sumOf { it.quantity }
        val refusal = when {
            now() > s.pickupEnd -> CreateOrderState.SALE_CLOSED
            s.available == 0 -> CreateOrderState.SOLD_OUT
            held + count > s.purchaseLimit -> CreateOrderState.OVER_USER_WINDOW_LIMIT
            count > s.available -> CreateOrderState.INSUFFICIENT_STOCK
            else -> null
        }
        if (refusal != null) return@post ok(CreateOrderResponse(refusal))
        s.available -= count
        val o = OrderRecord(newId(), call.user, s, count, now()).also { orders[it.id] = it }
        ok(CreateOrderResponse(CreateOrderState.SUCCESS, order(o)))
    }
    r.post("api/order/v7/active") { call ->
        ok(OrderListResult(ordersOf(call.user).filter { it.isActive }.sortedBy { it.stock.pickupStart }.map { order(it) }))
    }
    r.post("api/order/v7/inactive") { call ->
        val paging = call.read<ListOrdersRequest>().paging
        val size = paging?.size ?: 20
        val done = ordersOf(call.user).filter { it.state in DONE }.sortedByDescending { it.createdAt }
        ok(OrderListResult(done.drop((paging?.page ?: 0) * size).take(size).map { order(it) }))
    }
    r.post("api/order/v7") { call ->
        call.read<ListOrdersRequest>()
        val shown = ordersOf(call.user).filter { it.isActive || it.state in DONE }.sortedByDescending { it.createdAt }
        ok(OrderListMonthlyResult(shown.groupBy { monthOf(it.createdAt) }.map { (month, list) ->
            MonthlyOrders(month.second, month.first, list.filter { it.state == OrderState.REDEEMED }.sumOf { it.quantity }, list.map { order(it) })
        }))
    }
    r.post("api/order/v7/{orderId}") { call -> ok(OrderResult(order(call.ownOrder(this)))) }
    r.post("api/order/v7/{orderId}/status") { call ->
        val o = call.ownOrder(this)
        val info = when (o.state) {
            OrderState.PENDING -> OrderInfo.OrderInfoState.RESERVED
            OrderState.ACTIVE, OrderState.NOT_COLLECTED -> OrderInfo.OrderInfoState.PAID
            OrderState.REDEEMED -> OrderInfo.OrderInfoState.REDEEMED
            OrderState.USER_ABORTED -> OrderInfo.OrderInfoState.USER_ABORTED
            else -> OrderInfo.OrderInfoState.CANCELLED
        }
        ok(OrderInfo(info))
    }
    r.post("api/order/v7/{orderId}/abort") { call ->
        val o = call.ownOrder(this)
        val state = when {
            o.state == OrderState.USER_ABORTED -> AbortState.ALREADY_ABORTED
            o.paid || o.state != OrderState.PENDING -> AbortState.CANNOT_ABORT_PAID_ORDER
            else -> { o.state = OrderState.USER_ABORTED; o.endedAt = now(); restock(o); AbortState.SUCCESS }
        }
        ok(AbortOrderResponse(state))
    }
    r.post("api/order/v7/{orderId}/cancel") { call ->
        val o = call.ownOrder(this)
        val state = when {
            o.state == OrderState.CANCELLED -> CancelOrderState.ALREADY_CANCELLED
            o.state != OrderState.ACTIVE && o.state != OrderState.PENDING -> CancelOrderState.CANCEL_DEADLINE_EXCEEDED
            now() > o.cancelUntil -> CancelOrderState.CANCEL_DEADLINE_EXCEEDED
            else -> {
                o.state = OrderState.CANCELLED; o.endedAt = now(); restock(o)
                o.refund = if (o.paid) BriefPaymentState.MONEY_RETURNED else BriefPaymentState.RESERVATION_LIFTED
                CancelOrderState.SUCCESS
            }
        }
        ok(CancelOrderResponse(state))
    }
    r.post("api/order/v7/{orderId}/redeem") { call ->
        val o = call.ownOrder(this)
        val state = when {
            o.state == OrderState.REDEEMED -> RedeemState.ALREADY_REDEEMED
            !o.isActive -> RedeemState.NOT_REDEEMABLE
            now() < o.stock.pickupStart || now() > o.stock.pickupEnd -> RedeemState.OUTSIDE_REDEEM_PERIOD
            else -> { o.state = OrderState.REDEEMED; o.redeemedAt = now(); RedeemState.SUCCESS }
        }
        ok(RedeemResponse(state))
    }
    r.post("api/order/v7/{orderId}/markNotCollected") { call ->
        val o = call.ownOrder(this)
        if (!o.isActive || now() < o.stock.pickupStart) throw ApiError(400, "NOT_ALLOWED", "the order is not awaiting collection")
        o.state = OrderState.NOT_COLLECTED
        empty()
    }
    r.post("api/order/v7/{orderId}/rate") { call ->
        val rating = call.read<OrderRatingItem>()
        val o = call.ownOrder(this)
        if (o.state != OrderState.REDEEMED || o.rating != null) throw ApiError(400, "ORDER_NOT_RATEABLE", "only a collected, unrated order can be rated")
        if (listOf(rating.overall, rating.content, rating.service).any { it.score !in 1..5 }) throw ApiError(400, "BAD_REQUEST", "scores go from 1 to 5")
        o.rating = rating
        o.stock.ratings.add(rating.overall.score)
        empty()
    }
    r.post("api/order/v7/{orderId}/wouldBuyAgain") { call ->
        call.ownOrder(this).wouldBuyAgain = call.read<WouldBuyAgainRequest>().wouldBuyAgain
        empty()
    }
    r.post("api/order/v7/{orderId}/validateAndSetAddress") { call ->
        val address = call.read<UserAddress>()
        val o = call.ownOrder(this)
        val required = listOf(AddressField.NAME to address.name, AddressField.ADDRESS_LINE1 to address.address1,
            AddressField.CITY to address.city, AddressField.POSTAL_CODE to address.postalCode, AddressField.COUNTRY_CODE to address.country)
        val invalid = required.filter { it.second.isNullOrBlank() }.map { it.first }
        if (invalid.isEmpty()) o.address = address
        ok(UserAddressValidationResponse(emptyList(), invalid))
    }
    r.post("api/order/v7/{orderId}/pay") { call ->
        val authorization = call.read<CreatePaymentRequest>().authorization ?: throw ApiError(400, "BAD_REQUEST", "authorization missing")
        val o = call.ownOrder(this)
        if (!o.paid && o.state != OrderState.PENDING) throw ApiError(400, "ORDER_NOT_PAYABLE", "the order is ${o.state}")
        val payload = authorization.authorizationPayload
        o.paymentProvider = if (payload?.paymentType.equals("VOUCHER", true)) PaymentProvider.VOUCHER else PaymentProvider.ADYEN
        // A voucher's payload names it: {"voucher_id": ...}.
        val voucherId = payload?.payload?.takeIf { o.paymentProvider == PaymentProvider.VOUCHER }
            ?.let { json.parseToJsonElement(it).jsonObject["voucher_id"]?.jsonPrimitive?.content }
        o.voucher = call.user.vouchers.firstOrNull { it.id == voucherId }
        if (o.paymentProvider == PaymentProvider.VOUCHER && o.voucher?.let { voucherState(it, now()) } != VoucherState.ACTIVE) {
            throw ApiError(400, "VOUCHER_NOT_VALID", "the voucher is used up or not valid")
        }
        if (o.paymentId == null) o.paymentId = newId()
        if (payload?.storePaymentCard == true && call.user.savedCards.none { it.token == "card-${o.paymentId}" }) {
            call.user.savedCards.add(SavedCard("card-${o.paymentId}", PaymentType.CREDITCARD, "•••• ${o.paymentId!!.takeLast(4)}"))
        }
        ok(payment(o))
    }
    r.post("api/order/v7/{orderId}/sendOrderConfirmedEmail") { call ->
        val o = call.ownOrder(this)
        mailbox.add(Mail(call.read<OrderConfirmedEmailRequest>().email ?: call.user.email, "Your order of ${o.stock.name}"))
        empty()
    }
    r.post("api/order/v7/{orderId}/charityPickupDocumentUrl") { call ->
        val o = call.ownOrder(this)
        if (typeOf(o) != OrderType.CHARITY) notFound("charity pickup document (not a charity order)")
        ok(CharityPickupDocumentResponse("http://localhost:$port/charity/documents/${o.documentToken}.pdf"))
    }
    r.get("charity/documents/{document}", true) { call ->
        val o = orders.values.firstOrNull { "${it.documentToken}.pdf" == call.param("document") && typeOf(it) == OrderType.CHARITY }
            ?: notFound("document ${call.param("document")}")
        Reply(200, pickupDocument(o))
    }

    r.post("api/payment/v3/{paymentId}") { call -> ok(payment(call.ownPayment(this))) }
    r.post("api/payment/v3/{paymentId}/biometrics") { call -> ok(BiometricsResponse(call.ownPayment(this).paymentId)) }
    r.post("api/payment/v3/{paymentId}/additionalAuthorization") { call ->
        call.read<AdditionalAuthRequest>()
        ok(payment(call.ownPayment(this)))
    }
    r.post("api/item/v8/{itemId}/getPriceSpecifications") { call ->
        call.read<PriceCalculationsRequest>()
        val s = stock(call.param("itemId"))
        val most = maxOf(1, minOf(s.purchaseLimit, s.available))
        ok(PriceSpecifications((1..most).map { q ->
            PriceSpecification(q, listOf(SpecificationLine(price(s.priceMinor * q), LineType.SUBTOTAL)), price(s.priceMinor * q))
        }))
    }
    r.post("api/paymentMethod/v1") { call ->
        val request = call.read<PaymentMethodsRequest>()
        val methods = paymentOptions(call.user, null).filter { supported(request, it) }
        ok(PaymentMethodsResponse(if (methods.isEmpty()) PaymentMethodsState.NO_PAYMENT_METHODS_AVAILABLE else PaymentMethodsState.SUCCESS, methods))
    }
    r.post("api/paymentMethod/v1/item/{itemId}") { call ->
        val request = call.read<PaymentMethodsRequest>()
        // The checkout passes an item id or the id of the order it just made.
        val id = call.param("itemId")
        val s = orders[id]?.takeIf { it.user === call.user }?.stock ?: stock(id)
        val methods = paymentOptions(call.user, s.priceMinor).filter { supported(request, it) }
        ok(PaymentMethodsResponse(if (methods.isEmpty()) PaymentMethodsState.NO_PAYMENT_METHODS_AVAILABLE else PaymentMethodsState.SUCCESS, methods))
    }
    r.post("api/paymentMethod/v1/savedpaymentmethod/delete") { call ->
        val token = call.read<DeleteCardRequest>().cardIdentifier
        if (!call.user.savedCards.removeIf { it.token == token }) notFound("saved payment method")
        ok(DeleteCardResponse("SUCCESS"))
    }

    r.post("api/support/v2/consumer") { call ->
        val request = call.read<ConsumerSupportRequest>()
        if (request.message.isNullOrBlank()) throw ApiError(400, "MESSAGE_MISSING", "Tell us what happened")
        val order = request.orderId?.let { id -> orders[id]?.takeIf { it.user === call.user } ?: notFound("order $id") }
        val open = order?.let { o -> supportRequests.values.firstOrNull { it.order === o && !it.refundChosen } }
        val response = when {
            open != null -> ConsumerSupportResponse(open.id, "AUTO_REFUND_EXISTING_REQUESTS_FOR_RECEIPT_WAIT")
            order?.state == OrderState.CANCELLED -> ConsumerSupportResponse(null, "ORDER_CANCELLED")
            else -> {
                val record = SupportRecord(newId(), call.user, order, request).also { supportRequests[it.id] = it }
                mailbox.add(Mail(call.user.email, "We got your message: ${request.subject ?: request.topic?.name ?: "support"}"))
                ConsumerSupportResponse(record.id, if (record.refundingUuid != null) "AUTO_REFUND_OFFERED" else "CREATED", record.refundingUuid)
            }
        }
        ok(response)
    }
    r.post("api/support/v2/consumer/refund/choice") { call ->
        val request = call.read<ConsumerRefundChoiceRequest>()
        val record = supportRequests.values.firstOrNull { it.refundingUuid != null && it.refundingUuid == request.refundingUuid && it.user === call.user }
            ?: notFound("refund offer")
        val o = record.order!!
        val type = request.refundType ?: throw ApiError(400, "BAD_REQUEST", "refund_type missing")
        val state = when {
            record.refundChosen -> RefundState.AUTO_REFUND_OFFER_EXPIRED
            type == RefundType.REFUSE_REFUND -> RefundState.AUTO_REFUND_REFUSED
            else -> {
                o.state = OrderState.REFUNDED
                o.endedAt = now()
                o.refund = if (type == RefundType.VOUCHER) BriefPaymentState.REFUNDED_VOUCHER_REINSTATED else BriefPaymentState.REFUNDED_MONEY_RETURNED
                if (type == RefundType.VOUCHER) {
                    val campaign = Campaign("REFUND-${o.id}", "Refund of ${o.stock.name}", VoucherType.OTHER, o.stock.priceMinor, o.quantity, now(), now() + 30 * 24 * HOUR)
                    call.user.vouchers.add(HeldVoucher(newId(), campaign))
                }
                RefundState.AUTO_REFUNDED
            }
        }
        record.refundChosen = true
        ok(RefundResponse(state, brief(o)))
    }
    r.post("api/support/v2/consumer/{supportRequestId}/confirm") { call ->
        val record = supportRequests[call.param("supportRequestId")]?.takeIf { it.user === call.user } ?: notFound("support request")
        record.confirmed = true
        empty()
    }
    r.post("api/support/v2/uploading/files") { call ->
        val boundary = call.contentType?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) throw ApiError(400, "BAD_REQUEST", "multipart body expected")
        val parts = call.text.split("--$boundary").count { it.contains("Content-Disposition", ignoreCase = true) }
        ok(SupportPictureUploadResponse(Array(parts) { "http://localhost:$port/support/files/${newId()}.jpg" }))
    }
    r.post("api/support/v1/business") { call ->
        val request = call.read<BusinessSupportRequest>()
        mailbox.add(Mail(call.user.email, "We got your message: ${request.subject ?: "business support"}"))
        empty()
    }
    r.post("api/selfonboarding/v1/selfonboard") { call ->
        val request = call.read<SelfOnboardRequest>()
        mailbox.add(Mail(call.user.email, "Next steps for ${request.storeName} (${request.countryId})"))
        empty()
    }

    r.post("api/user/v2/mePage") { call ->
        val (bags, savedMinor, co2e) = impact(call.user)
        ok(MePageResponse(UserImpactResponse(bags, price(savedMinor), co2e)))
    }
    r.post("api/impact/v1/{userId}/co2eSaved") { call ->
        call.ownUserPath("userId")
        val co2e = impact(call.user).third
        ok(Co2eSavedResponse(co2e, Co2eSavedValue(co2e * KWH_PER_KG, "GB"), Co2eSavedValue(co2e * PHONE_CHARGES_PER_KG),
            Co2eSavedValue(co2e * COFFEES_PER_KG), Co2eSavedHotShower(co2e * SHOWER_MINUTES_PER_KG % 60, co2e * SHOWER_MINUTES_PER_KG / 60)))
    }
    r.post("api/impact/v1/{USER_ID}/telvaRex") { call ->
        call.ownUserPath("USER_ID")
        val monthly = collected(call.user).groupBy { monthOf(it.redeemedAt!!) }.map { (month, list) ->
            val spent = list.sumOf { it.stock.priceMinor * it.quantity }
            val value = list.sumOf { it.stock.valueMinor * it.quantity }
            MonthlyTelvaRex(month.second, month.first, list.sumOf { it.quantity }, price(value), price(spent), price(value - spent))
        }
        ok(TelvaRexResponse(monthly, price(impact(call.user).second)))
    }
    r.post("api/badge") { call ->
        val done = collected(call.user)
        // The date's words come before the date, which the app formats itself.
        fun date(t: Long) = BadgeDate("Achieved on", iso(t))
        var bags = 0
        val reachedAt = HashMap<Int, Long>()
        for (o in done) {
            bags += o.quantity
            BADGE_THRESHOLDS.filter { it <= bags && it !in reachedAt }.forEach { reachedAt[it] = o.redeemedAt!! }
        }
        val bagBadges = BADGE_THRESHOLDS.map { n -> Badge(if (n == 1) "First bag saved" else "$n bags saved", "http://localhost:$port/images/badge-bags-$n.png", reachedAt[n]?.let { date(it) }) }
        val firstRating = ordersOf(call.user).filter { it.rating != null }.minOfOrNull { it.redeemedAt!! }
        val ratingBadge = Badge("First rating", "http://localhost:$port/images/badge-rating.png", firstRating?.let { date(it) })
        val latest = (bagBadges + ratingBadge).filter { it.achievedAtUtc != null }.maxByOrNull { it.achievedAtUtc!!.achievedAtUtc!! }
        ok(UserBadgesResponse(latest, listOf(BadgeCollection("Bags saved", bagBadges), BadgeCollection("Ratings", listOf(ratingBadge)))))
    }
}
