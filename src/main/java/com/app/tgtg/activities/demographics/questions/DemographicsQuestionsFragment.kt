package com.app.tgtg.activities.demographics.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.demographics.DemographicsNavigationCoroutine
import app.demographics.DemographicsScreenContent
import app.dispatch.r_2
import app.dispatch.z_2
import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.DemographicsScreens
import j2.b_2
import l2.p_2

/**
 * The demographics survey's question pager, the start of xml/demographics_navigation in
 * DemographicsActivity: one page for each question the user settings ask (demographic_screens),
 * under the question's header and a progress bar; after the last one the bar fills the screen and
 * the thanks page opens (DemographicsNavigationCoroutine). Its answers and tracking go through the
 * activity's DemographicsViewModel, which the thanks page shares; closing it (`ActionLambda2` 18)
 * marks the questions closed and finishes the activity.
 */
class DemographicsQuestionsFragment : Fragment() {

    val viewModel: DemographicsViewModel by activityViewModels()

    /** The questions to ask, as the user settings list them. */
    val screens: List<DemographicsScreens> by lazy { viewModel.userRepository.getUserSettings().demographicScreens }

    /** The view model, as the compiled answer callbacks reach it. */
    @JvmName("demographicsViewModel")
    fun getViewModel(): DemographicsViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Nothing is left to ask (answered elsewhere since the prompt showed): the survey closes.
        if (screens.isEmpty()) requireActivity().finish()
        return ComposeView(requireContext()).apply {
            setContent { if (screens.isNotEmpty()) Questions() }
        }
    }

    @Composable
    private fun Questions() {
        val pager = remember { z_2(screens.size) }
        val loading = remember { mutableStateOf(false) }
        val expanded = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val onSubmit = remember { b_2(scope, DemographicsNavigationCoroutine(pager, loading, expanded, this)) }
        val onBack = remember { r_2(scope, pager) }
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The compiled body of the layout's content: header, progress bar and pager.
            DemographicsScreenContent(
                p_2(this), {}, pager, this@DemographicsQuestionsFragment, screens[pager.k()], onBack, expanded,
                screens.size, loading, onSubmit
            ).invoke(currentComposer, 0)
        }
    }
}
