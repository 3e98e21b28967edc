package com.app.tgtg.activities.helpdesk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.helpdesk.HelpCenterState
import app.helpcenter.ui.HelpCenterActionHandler
import app.repository.UserRepository
import event.EventLiveData
import helpdesk.HelpDeskObject
import helpdesk.HelpDeskQuestion
import helpdesk.HelpDeskQuestionType
import helpdesk.HelpDeskTopic
import helpdesk.HelpdeskRepository
import helpevents.HelpCenterEvent
import navigation.Destination
import tracking.EventTrackingManager

/**
 * The help center: the question the user opened, and where its answer leads (the contact form
 * with the order, a page, a link). Opened from an order, its launch arguments ("helpcenter") carry
 * that order.
 */
class HelpCenterViewModel(
    val savedStateHandle: SavedStateHandle,
    repository: UserRepository,
    tracking: EventTrackingManager,
    val helpdeskRepository: HelpdeskRepository,
) : ViewModel() {
    val userRepository = repository
    val tracker = tracking

    /** The question whose answer is shown. */
    var question: HelpDeskObject? = null

    /**
     * The help center's list: the questions of the topic it was opened with ("helpcenter" from an
     * order, "redirectToAnswer" straight at an answer), in their order.
     */
    val sections: List<HelpDeskQuestion>
        get() = (savedStateHandle.get<HelpDeskTopic>("helpcenter") ?: savedStateHandle.get<HelpDeskTopic>("redirectToAnswer"))
            ?.questions.orEmpty()

    /**
     * A row of [sections] chosen: its answer's action is the question type its tracking value names
     * (the order questions'), run by app.helpcenter.ui.HelpCenterActionHandler.
     */
    fun openQuestion(item: HelpDeskQuestion) {
        question = HelpDeskQuestionType.entries.firstOrNull { it.name == item.trackingValue }?.let { HelpDeskObject(it, item.trackingValue) }
        HelpCenterActionHandler(this, 0).invoke()
    }

    /** The question row tapped last (the help center's question tap); setting it opens its answer as [question]. */
    var selectedQuestion: HelpDeskQuestion? = null
        set(value) {
            field = value
            value?.let { openQuestion(it) }
        }

    /** Where an action of the answer leads. */
    val destination = EventLiveData<Destination>()

    /** Set when the help center closes. */
    val closeEvent = EventLiveData<Boolean>()

    /**
     * What the help center was opened about, if anything: the topic the order screens pass as
     * "helpcenter" (with its order), or the answer redirected to.
     */
    fun state(): HelpCenterState? = currentState()

    /**
     * The help center's state as the compiled Compose body reads it: the topic it was opened with
     * (whose questions [sections] lists), none when opened without one.
     */
    fun currentState(): HelpCenterState? =
        savedStateHandle.get<HelpDeskTopic>("helpcenter") ?: savedStateHandle.get<HelpDeskTopic>("redirectToAnswer")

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
