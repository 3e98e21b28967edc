package helpdesk

import app.ui.FeatureFlag
import app.ui.FeatureVariantProvider
import com.app.tgtg.R
import repository.UserRepository

/**
 * The help desk's fixed questions: the seven the order screen offers (in the order it lists them),
 * the order screen's default question, and the "how it works" answer the discover feed's dynamic
 * pricing card links to. Each call builds a new question; an order question's tracking value is
 * its [HelpDeskQuestionType] name.
 */
class HelpDeskConstant(val userRepository: UserRepository, val featureVariantProvider: FeatureVariantProvider) {

    fun defaultQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        R.string.helpdesk_question_order_help,
        listOf(R.string.helpdesk_answer_order_help)
    )

    fun firstOrderQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        R.string.helpdesk_question_store_closed,
        listOf(R.string.helpdesk_answer_store_closed),
        trackingValue = HelpDeskQuestionType.StoreClosed.name
    )

    fun secondOrderQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        R.string.helpdesk_question_late_collection,
        listOf(R.string.helpdesk_answer_late_collection),
        trackingValue = HelpDeskQuestionType.LateCollection.name
    )

    fun thirdOrderQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        R.string.helpdesk_question_late_delivery,
        listOf(R.string.helpdesk_answer_late_delivery),
        trackingValue = HelpDeskQuestionType.LateDelivery.name
    )

    fun fourthOrderQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        R.string.helpdesk_question_damaged_item,
        listOf(R.string.helpdesk_answer_damaged_item),
        trackingValue = HelpDeskQuestionType.DamagedItem.name
    )

    fun fifthOrderQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        R.string.helpdesk_question_no_show,
        listOf(R.string.helpdesk_answer_no_show),
        trackingValue = HelpDeskQuestionType.NoShow.name
    )

    fun sixthOrderQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        R.string.helpdesk_question_on_site,
        listOf(R.string.helpdesk_answer_on_site),
        trackingValue = HelpDeskQuestionType.OnSite.name
    )

    fun seventhOrderQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        R.string.helpdesk_question_claim_refund,
        listOf(R.string.helpdesk_answer_claim_refund),
        trackingValue = HelpDeskQuestionType.ClaimRefund.name
    )

    /**
     * Users in the help center's dynamic price experiment also get the paragraph on dynamic prices.
     */
    fun howItWorksQuestion(): HelpDeskQuestion = HelpDeskQuestion(
        R.string.helpdesk_question_how_it_works,
        if (featureVariantProvider.findVariant(FeatureFlag.APP_TRK_CC_HELP_CENTER_DYNAMIC_PRICE) != null)
            listOf(R.string.helpdesk_answer_how_it_works, R.string.helpdesk_answer_dynamic_price)
        else
            listOf(R.string.helpdesk_answer_how_it_works)
    )
}
