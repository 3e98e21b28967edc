/*
 * Forwards each destination event from the fragment's view model to the observer, suspending until
 * collection ends or its coroutine is cancelled.
 */
package app.rating

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import holder.EventObserver

suspend fun RatingFeedbackCollector(
    fragment: RatingQuestionsFragment,
    observer: EventObserver
) {
    val viewModel = fragment.viewModel
    val events = viewModel.destinationEvents
    events.collect { event -> observer.onEvent(event) }
}
