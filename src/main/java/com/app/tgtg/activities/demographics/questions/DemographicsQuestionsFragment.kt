package com.app.tgtg.activities.demographics.questions

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.app.tgtg.activities.demographics.DemographicsViewModel

/**
 * The demographics survey's question pager, the start of xml/demographics_navigation in
 * DemographicsActivity. Its answers and tracking go through the activity's DemographicsViewModel,
 * which the thanks page shares; closing it (`ActionLambda2` 18) marks the questions closed and
 * finishes the activity.
 */
class DemographicsQuestionsFragment : Fragment() {

    val viewModel: DemographicsViewModel by activityViewModels()
}
