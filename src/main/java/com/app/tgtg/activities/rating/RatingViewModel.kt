/*
 * Holds the state of one order rating. The overall rating, the order and the source come from the
 * saved state, and each answer from the questions screen is stored in its own mutable flow. The
 * question list is built from the overall rating, the order and a feature variant, and it is
 * rebuilt whenever mutableRating changes. sendRating builds the repository payload and sendEvent
 * builds the tracking event. Both read the flows' current values, so they only capture answers
 * stored before they are called.
 */
package com.app.tgtg.activities.rating

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.Rating
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.FeatureFlag
import app.ui.FeatureVariantProvider
import app.feedback.reasons.FeedbackReason as ContactUsReason
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.order.coroutines.OrderRepository
import ratingsource.RatingSource
import ratingtypes.RatingQuestionType
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction
import java.util.Currency
import javax.inject.Inject

@HiltViewModel
class RatingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val experimentManager: FeatureVariantProvider,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    // True when another order from the same store exists
    val isReturningUser: Boolean = orderRepository.briefOrders?.any { order ->
        order.briefStoreInfo?.storeId == getOrder()?.storeId &&
            order.orderId != getOrder()?.orderId
    } ?: false
    /**
     * True only when the order exists and is flagged as excluded from the expense rating. In that
     * case the spent-amount question is dropped from sharedQuestions.
     */
    val isSingleTransaction = getOrder()?.isExcludedFromExpenseRating == true
    /**
     * A missing rating gives 0. Since 0 is not above 3, the four bag and collection questions are
     * used.
     */
    val baseRating = savedStateHandle.get<Int>("rating") ?: 0
    /**
     * Stays an empty string when there is no order, no total price or no currency code.
     */
    val currencySymbol = getOrder()
        ?.totalPrice
        ?.currency
        ?.let { currencyCode -> Currency.getInstance(currencyCode).symbol }
        .orEmpty()

    /**
     * Writing to this flow rebuilds questionTypes through the map below.
     */
    val mutableRating = MutableStateFlow(baseRating)
    val rating: StateFlow<Int> = mutableRating.asStateFlow()

    /**
     * This must be declared before questionTypes. Its initial value calls buildQuestionList, which
     * reads this list, and property initializers run in declaration order.
     */
    private val sharedQuestions = listOfNotNull(
        if (isReturningUser) RatingQuestionType.RETURNING_USER else RatingQuestionType.SHOPPED_BEFORE,
        RatingQuestionType.BOUGHT_ANYTHING_ELSE,
        if (isSingleTransaction) null else RatingQuestionType.HOW_MUCH_SPENT,
        RatingQuestionType.BUY_AGAIN
    )

    /**
     * Eagerly started with the list for baseRating, so questionTypes.value is valid before any
     * collector exists and follows every change of mutableRating.
     */
    val questionTypes: StateFlow<List<RatingQuestionType>> = mutableRating
        .map { buildQuestionList(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, buildQuestionList(baseRating))

    val destinationFragmentEvent = MutableSharedFlow<Any>()
    val destinationEvents: SharedFlow<Any> = destinationFragmentEvent.asSharedFlow()

    /**
     * Holds the reasons selected on the EXPERIENCE page. The fragment toggles membership in this
     * list.
     */
    val mutableOptions = MutableStateFlow<List<ContactUsReason>>(emptyList())
    val options: StateFlow<List<ContactUsReason>> = mutableOptions

    /**
     * Null means the bag content was not rated. sendRating and sendEvent then fall back to the
     * overall rating.
     */
    val mutableContentRating = MutableStateFlow<Int?>(null)
    val contentRating: StateFlow<Int?> = mutableContentRating

    val mutableServiceRating = MutableStateFlow<Int?>(null)
    val serviceRating: StateFlow<Int?> = mutableServiceRating

    val mutableContentReason = MutableStateFlow<ContactUsReason?>(null)
    val contentReason: StateFlow<ContactUsReason?> = mutableContentReason

    val mutableServiceReason = MutableStateFlow<ContactUsReason?>(null)
    val serviceReason: StateFlow<ContactUsReason?> = mutableServiceReason

    val mutableDescription = MutableStateFlow("")
    val description: StateFlow<String> = mutableDescription

    /**
     * Null means the question was not answered. A null value is left out of the event, and in the
     * rating payload it counts as not shopped before.
     */
    val mutableShoppedBefore = MutableStateFlow<Boolean?>(null)
    val shoppedBefore: StateFlow<Boolean?> = mutableShoppedBefore

    /**
     * Answered through the RETURNING_USER page, which replaces SHOPPED_BEFORE for returning users.
     */
    val mutableSurpriseBag = MutableStateFlow<Boolean?>(null)
    val surpriseBag: StateFlow<Boolean?> = mutableSurpriseBag

    val mutableBoughtAnythingElse = MutableStateFlow<Boolean?>(null)
    val boughtAnythingElse: StateFlow<Boolean?> = mutableBoughtAnythingElse

    val mutableWouldBuyAgain = MutableStateFlow<Boolean?>(null)
    val wouldBuyAgain: StateFlow<Boolean?> = mutableWouldBuyAgain

    /**
     * Raw text as typed, which may use a comma as the decimal separator.
     */
    val mutableSpentAmount = MutableStateFlow("")
    val spentAmount: StateFlow<String> = mutableSpentAmount

    fun isQuestionEnabled(index: Int): Boolean {
        // The spent amount question only applies when something else was bought
        return when (questionTypes.value.getOrNull(index)) {
            // An unanswered question (null) disables the page just like a "no" does. An index
            // outside the list falls through to the else branch and is enabled.
            RatingQuestionType.HOW_MUCH_SPENT -> boughtAnythingElse.value == true
            else -> true
        }
    }

    /**
     * Builds the page list by joining the rating-specific questions with sharedQuestions. For
     * example, a rating of 5 from a new user, with a normal transaction and no footfall variant,
     * gives EXPERIENCE, SHOPPED_BEFORE, BOUGHT_ANYTHING_ELSE, HOW_MUCH_SPENT and BUY_AGAIN. A
     * rating of 3 starts instead with BAG_CONTENT, WHAT_WRONG_BAG, COLLECTION and
     * WHAT_WRONG_COLLECTION.
     */
    fun buildQuestionList(rating: Int): List<RatingQuestionType> {
        // Only ratings of 4 and 5 count as positive here, so a rating of 3 still gets the detailed
        // questions.
        val questionTypes = if (rating > 3) {
            listOf(RatingQuestionType.EXPERIENCE)
        } else {
            listOf(
                RatingQuestionType.BAG_CONTENT,
                RatingQuestionType.WHAT_WRONG_BAG,
                RatingQuestionType.COLLECTION,
                RatingQuestionType.WHAT_WRONG_COLLECTION
            )
        }

        // The footfall variant asks the shared questions first
        val isRatingAfterFootfall = experimentManager.findVariant(FeatureFlag.APP_CC_QUANTIFY_FOOTFALL)
            ?.contains("footfall_last") == true

        return if (isRatingAfterFootfall) {
            sharedQuestions + questionTypes
        } else {
            questionTypes + sharedQuestions
        }
    }

    /**
     * Read from the saved state on every call, never cached. Returns null when no order was passed
     * in.
     */
    fun getOrder(): Order? {
        return savedStateHandle.get<Order>("order")
    }

    /**
     * Does nothing without an order. Content and service ratings fall back to the overall rating,
     * so a rating of 5 with the EXPERIENCE path sends 5 for all three. A selected reason is sent
     * as a one-item list of its name, or as null when none was chosen. The spent text has its
     * comma swapped for a dot but stays a string, so "3,50" is sent as "3.50".
     */
    fun sendRating() {
        val order = getOrder()
        if (order != null) {
            val orderId = order.orderId!!
            val overallRating = rating.value
            val orderRatingItem = OrderRatingItem(
                Rating(overallRating),
                Rating(contentRating.value ?: overallRating, contentReason.value?.let { listOf(it.name) }),
                Rating(serviceRating.value ?: overallRating, serviceReason.value?.let { listOf(it.name) }),
                options.value.map { it.name },
                description.value,
                shoppedHereBefore = isReturningUser || shoppedBefore.value == true,
                boughtAnythingElse = boughtAnythingElse.value,
                howMuchSpent = spentAmount.value.replace(",", "."),
                wentForSurpriseBag = surpriseBag.value
            )
            orderRepository.rateOrder(orderId, orderRatingItem, wouldBuyAgain.value)
        }
    }

    /**
     * Builds the same answers into a map for tracking. Unanswered yes/no questions and reasons are
     * left out rather than sent as null.
     */
    fun sendEvent() {
        val overallRating = rating.value
        val params = mutableMapOf<EventParam, Any?>(
            EventParam.OVERALL to overallRating,
            EventParam.CONTENT to (contentRating.value ?: overallRating),
            EventParam.SERVICE to (serviceRating.value ?: overallRating)
        )
        // The source defaults to ORDER when none was passed in the saved state.
        params[EventParam.SOURCE] = (savedStateHandle.get<RatingSource>("source") ?: RatingSource.ORDER).value
        params[EventParam.POSITIVE_FEEDBACK] = options.value.map { it.name }
        contentReason.value?.let { params[EventParam.CONTENT_REASON] = it.name }
        serviceReason.value?.let { params[EventParam.SERVICE_REASON] = it.name }
        // Only records whether a description was written, not the text itself.
        params[EventParam.CONTENT_DESCRIBED] = description.value.isNotEmpty()
        getOrder()?.let { params[EventParam.ORDER_ID] = it.orderId }
        boughtAnythingElse.value?.let { params[EventParam.BOUGHT_ANYTHING_ELSE] = it }
        shoppedBefore.value?.let { params[EventParam.SHOPPED_HERE_BEFORE] = it }
        wouldBuyAgain.value?.let { params[EventParam.WOULD_BUY_AGAIN] = it }
        surpriseBag.value?.let { params[EventParam.WENT_FOR_SURPRISE_BAG] = it }
        if (spentAmount.value.isNotEmpty()) {
            // The comma becomes a dot before parsing, so "3,50" is tracked as 3.5; text that still
            // is not a number is left out of the event.
            spentAmount.value.replace(",", ".").toFloatOrNull()?.let { params[EventParam.HOW_MUCH_SPENT] = it }
        }
        // The same parameter map is sent under two tracking actions.
        eventTrackingManager.trackEvent(TrackingAction.CORE_PURCHASE_RATED, params)
        eventTrackingManager.trackEvent(TrackingAction.BRAZE_CORE_PURCHASE_RATED, params)
    }
}
