package com.app.tgtg.activities.helpdesk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.helpdesk.HelpCenterState
import app.repository.UserRepository
import event.EventLiveData
import com.app.tgtg.R
import helpdesk.HelpDeskCategory
import helpdesk.HelpDeskConstant
import helpdesk.HelpDeskObject
import helpdesk.HelpDeskQuestion
import helpdesk.HelpDeskQuestionType
import helpdesk.HelpDeskTopic
import helpdesk.HelpdeskRepository
import helpevents.HelpCenterEvent
import navigation.Destination
import tracking.EventTrackingManager

/**
 * The help center: its questions, the question the user opened, and where its answer leads (the
 * contact form with the order, a page, a link). Opened from an order, its launch arguments
 * ("helpcenter") carry that order.
 */
class HelpCenterViewModel(
    val savedStateHandle: SavedStateHandle,
    repository: UserRepository,
    tracking: EventTrackingManager,
    val helpdeskRepository: HelpdeskRepository,
) : ViewModel() {
    val userRepository = repository
    val tracker = tracking

    /** The type of the question whose answer is shown (its actions' kind), if it has one. */
    var question: HelpDeskObject? = null

    /**
     * What the help center lists: the topic it was opened with ("helpcenter" from an order,
     * "redirectToAnswer" straight at an answer), else the help desk's questions.
     */
    val topic: HelpDeskTopic by lazy {
        savedStateHandle.get<HelpDeskTopic>("helpcenter") ?: savedStateHandle.get<HelpDeskTopic>("redirectToAnswer")
            ?: HelpDeskConstant(helpdeskRepository.repository, helpdeskRepository.featureVariantProvider).run {
                HelpDeskTopic(
                    R.string.helpdesk_topic_help, HelpDeskCategory.FAQ,
                    listOf(howItWorksQuestion(), firstOrderQuestion(), secondOrderQuestion(), thirdOrderQuestion(), fourthOrderQuestion(), fifthOrderQuestion(), sixthOrderQuestion(), seventhOrderQuestion()),
                    null,
                )
            }
    }

    /** The help center's list: the questions of [topic], in their order. */
    val sections: List<HelpDeskQuestion>
        get() = topic.questions

    /**
     * The question row tapped last (app.ui.base.ComponentHostC kind 0), whose answer is shown; its
     * answer's actions lead where the question type its tracking value names says.
     */
    var selectedQuestion: HelpDeskQuestion? = null
        set(value) {
            field = value
            question = HelpDeskQuestionType.entries.firstOrNull { it.name == value?.trackingValue }?.let { HelpDeskObject(it, it.name) }
        }

    /** Set when the answer of [selectedQuestion] is to be shown. */
    val answerEvent = EventLiveData<HelpDeskQuestion>()

    /** Where an action of the answer leads. */
    val destination = EventLiveData<Destination>()

    /** Set when the help center closes. */
    val closeEvent = EventLiveData<Boolean>()

    /** What the help center was opened about: its [topic] (with the order, from an order). */
    fun state(): HelpCenterState? = currentState()

    /** The help center's state as the compiled Compose body reads it: its [topic]. */
    fun currentState(): HelpCenterState? = topic

    fun navigate(destination: Destination) {
        this.destination.value = destination
    }

    fun close() {
        closeEvent.value = true
    }

    /** What the user chose in the help center, for the screen to act on. */
    val events = EventLiveData<HelpCenterEvent>()

    fun sendEvent(event: HelpCenterEvent) {
        events.value = event
    }
}
