/*
 * Renders the selected help question's answer in Compose. AnswerFragment's ComposeView shows
 * AnswerScreen for the view model's selectedQuestion. AnswerScreen lays out a scrolling column of
 * the title, the answer paragraphs and the buttons the question's flags allow. Each button's click
 * goes through HelpCenterActionHandler with a kind number, except need help for a question without
 * a type, which sends an OpenContactEvent.
 */
package com.app.tgtg.activities.helpdesk.ui.answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpcenter.ui.BaseHiltFragment
import app.helpcenter.ui.HelpCenterActionHandler
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import helpdesk.HelpDeskQuestion
import helpevents.OpenContactEvent
import theme.AppTypography

/**
 * A question's answer (res/xml/help_center_navigation.xml): its title and paragraphs, then its
 * buttons: the question's own and need help (HelpCenterActionHandler kind 0), Instagram (kind 1),
 * close (kind 2).
 */
class AnswerFragment : BaseHiltFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // selectedQuestion is a plain property, not Compose state, so it is read when the
            // content composes. If it is null, the screen stays empty.
            setContent { viewModel.selectedQuestion?.let { AnswerScreen(it, viewModel) } }
        }
}

@Composable
fun AnswerScreen(question: HelpDeskQuestion, viewModel: HelpCenterViewModel) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // A titleTxt of 0 means the question has no separate title, so the question text is shown
        // in its place.
        Text(stringResource(if (question.titleTxt != 0) question.titleTxt else question.questionTxt), style = AppTypography.title)
        // Each answer paragraph is a string resource id and gets its own Text with a 12dp top gap.
        question.answerTxt.forEach { Text(stringResource(it), Modifier.padding(top = 12.dp), style = AppTypography.body) }
        // This button needs both the flag and a label. A null btnTxt hides it even when
        // shouldShowBtn is true.
        if (question.shouldShowBtn && question.btnTxt != null) {
            Button(HelpCenterActionHandler(viewModel, 0), Modifier.padding(top = 16.dp)) { Text(stringResource(question.btnTxt)) }
        }
        if (question.showNeedHelpBtn) {
            // A question with no action of its own (no type) asks for the contact form as it is.
            Button({ if (viewModel.question == null) viewModel.sendEvent(OpenContactEvent()) else HelpCenterActionHandler(viewModel, 0)() }, Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.helpdesk_need_help))
            }
        }
        if (question.showInstagramBtn) {
            TextButton(HelpCenterActionHandler(viewModel, 1)) { Text(stringResource(R.string.helpdesk_instagram)) }
        }
        // The close button has no condition, so every answer can be left from here.
        TextButton(HelpCenterActionHandler(viewModel, 2)) { Text(stringResource(R.string.helpdesk_close)) }
    }
}
