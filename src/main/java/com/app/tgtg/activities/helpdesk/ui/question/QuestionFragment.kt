package com.app.tgtg.activities.helpdesk.ui.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import app.helpcenter.ui.HelpCenterContentLambda
import app.ui.base.HiltFragment
import com.app.tgtg.R

/**
 * The help center's question list (res/xml/help_center_navigation.xml): the questions of the topic
 * it was opened with, or the help desk's; a tapped question opens its answer.
 */
class QuestionFragment : HiltFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { HelpCenterContentLambda(viewModel, 0, 1).invoke(currentComposer, 0) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.answerEvent.observe(viewLifecycleOwner) { findNavController().navigate(R.id.answerFragment) }
    }
}
