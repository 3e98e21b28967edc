package app.ui.base

import androidx.compose.runtime.MutableState
import helpdesk.HelpDeskTopic
import app.helpdesk.model.QuestionEntry
import app.helpdesk.model.QuestionType
import app.helpdesk.model.type
import app.helpdesk.navigation.HelpDeskNavigation
import app.helpdesk.navigation.NavigationStep
import app.helpdesk.navigation.navigateTo
import bo.e
import bo.v_2
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import k5.e0_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.jvm.internal.Lambda
import ue.k_2
import zn.m_2

/**
 * One zero-argument callback whose behaviour is chosen by kind; each constructor fixes kind and
 * what target, source and index hold for that branch.
 *
 * Library code merged in is taken out: a last kind was OkHttp's HTTP/2 push-stream cancel
 * (Http2Connection: write RST_STREAM CANCEL for stream index, then forget it among the
 * connection's pending push requests, IOException ignored); it does nothing here.
 */
class ComponentHostC : Lambda<Any?>, () -> Any? {

    val kind: Int
    val index: Int
    val target: Any
    val source: Any

    constructor(index: Int, name: String, descriptor: v_2) : super(0) {
        this.kind = 2
        this.index = index
        this.target = name
        this.source = descriptor
    }

    constructor(target: Any, index: Int, source: Any, kind: Int) : super(0) {
        this.kind = kind
        this.target = target
        this.index = index
        this.source = source
    }

    constructor(viewModel: HelpCenterViewModel, filteredQuestions: HelpDeskTopic, position: Int) : super(0) {
        this.kind = 0
        this.target = viewModel
        this.source = filteredQuestions
        this.index = position
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // Kind 0: tapping a help-desk question; index must be a valid position in the question
            // list or get throws.
            0 -> {
                val viewModel = target as HelpCenterViewModel
                val selectedQuestion: QuestionEntry =
                    (source as HelpDeskTopic).questions.get(index)
                val type = selectedQuestion.type
                // Two question types open their own screens instead of the generic question step,
                // so selectedQuestion is left unchanged for them.
                if (type == QuestionType.WEBVIEW_JOIN_AS_A_STORE) {
                    viewModel.navigateTo(HelpDeskNavigation.JOIN_AS_STORE)
                } else if (type == QuestionType.CONTACT_US_SUGGEST_STORE) {
                    viewModel.navigateTo(HelpDeskNavigation.SUGGEST_STORE)
                } else {
                    // selectedQuestion is set before navigating so the next step can read it.
                    viewModel.selectedQuestion = selectedQuestion
                    viewModel.navigateTo(NavigationStep())
                }
                Unit
            }
            // Kind 1: sets the flag first, then passes the one-based position, e.g. index 0 sends
            // 1.
            1 -> {
                (source as MutableState<Boolean>).value = true
                (target as (Int) -> Any?).invoke(index + 1)
                Unit
            }
            // Kind 2: builds index child descriptors, one per element name of source; index must
            // not exceed the length of source.e.
            2 -> {
                val count = index
                val descriptors = arrayOfNulls<SerialDescriptor>(count)
                var position = 0
                while (position < count) {
                    // One child descriptor per element, named "<serialName>.<elementName>"
                    descriptors[position] = k_2.h(
                        (target as String) + "." + (source as v_2).e[position],
                        m_2.d, arrayOf<SerialDescriptor>(), e0_2.D,
                    )
                    position++
                }
                descriptors
            }
            else -> Unit
        }

}
