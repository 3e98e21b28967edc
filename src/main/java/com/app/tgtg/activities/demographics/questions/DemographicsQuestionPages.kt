/*
 * Shows one survey question per pager page, plus the text-field form shared by the birth-date and
 * postal-code questions. DemographicsQuestionPage picks the question from the fragment's screens
 * by page index. Every answer and every skip ends by calling onSubmit, so the pager always moves
 * on. Skips and the postal-code answer launch their update job in the view model's scope, so the
 * save outlives the page; the other answers go through DemographicsAnswerHandler. TextAnswers
 * holds the typed texts and hands them back trimmed, and each caller decides what empty texts
 * mean.
 */
package com.app.tgtg.activities.demographics.questions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.consent.state.CoroutineUtils
import app.demographics.DemographicsAnswerHandler
import app.demographics.ScreenAnswerTracker
import app.demographics.SkipOrContinueButton
import app.demographics.coroutines.UpdateDietaryPreferencesJob
import app.demographics.coroutines.UpdateGenderJob
import app.demographics.coroutines.UpdateStringDemographicsJob
import app.demographics.coroutines.UpdateTwoStringDemographicsJob
import app.util2.ApiClientFactory
import com.app.tgtg.R
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import components.OptionRow
import components.SecondaryButton
import kotlinx.coroutines.CoroutineScope
import theme.Colors

/**
 * Page [page] of the survey's pager: the answers of its question. An answer goes to the user's
 * profile (DemographicsAnswerHandler: gender 0, a text 1, a diet 2) and a skip clears it, both
 * tracked (ScreenAnswerTracker); then [onSubmit] moves on.
 */
@Composable
fun DemographicsQuestionPage(fragment: DemographicsQuestionsFragment, page: Int, onSubmit: () -> Unit) {
    // page must be a valid index into fragment.screens; any other value throws here.
    val screen = fragment.screens[page]
    // Keyed on screen, so a recomposed page keeps its tracker and a different question gets a new
    // one.
    val track = remember(screen) { ScreenAnswerTracker(fragment, screen, screen.ordinal) }
    // The skip is tracked first, then the clearing job is launched in the view model's scope
    // rather than the composition's, then onSubmit moves the pager on, so the job may still run
    // after the page is gone.
    val skip = { job: suspend (CoroutineScope) -> Unit ->
        track("skip")
        CoroutineUtils.launch(fragment.viewModel.viewModelScope, null, null, job, 3)
        onSubmit()
    }
    when (screen) {
        // A null gender from the picker counts as a skip and clears the stored gender.
        DemographicsScreens.GENDER_SCREEN -> ApiClientFactory.GenderPicker(
            update = { gender ->
                if (gender == null) skip(UpdateGenderJob(fragment.viewModel, null))
                else DemographicsAnswerHandler(fragment, onSubmit, 0)(gender)
            },
            trackEvent = { gender -> if (gender != null) track(gender.name) }
        )
        // TextAnswers passes one string per label, so this single-label list always destructures
        // to one date.
        DemographicsScreens.DATE_OF_BIRTH_SCREEN -> TextAnswers(listOf(R.string.demographics_birth_hint)) { (date) ->
            if (date.isEmpty()) {
                // The texts arrive trimmed, so a date of only spaces is empty here and is skipped,
                // just as the button showed.
                skip(UpdateStringDemographicsJob(fragment.viewModel, null))
            } else {
                track("answer")
                DemographicsAnswerHandler(fragment, onSubmit, 1)(date)
            }
        }
        DemographicsScreens.FOOD_PREFERENCES_SCREEN -> Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            // Each row saves its preference as soon as it is tapped, so only one diet is ever sent
            // per visit.
            DietaryPreferences.values().forEach { preference ->
                OptionRow(modifier = Modifier.fillMaxWidth(), text = stringResource(preference.res), onClick = {
                    track(preference.name)
                    DemographicsAnswerHandler(fragment, onSubmit, 2)(preference)
                })
            }
            Spacer(modifier = Modifier.weight(1f))
            // This button always skips and clears the diet.
            SecondaryButton(modifier = Modifier.fillMaxWidth(), onClick = { skip(UpdateDietaryPreferencesJob(fragment.viewModel, null)) })
        }
        // An empty field is sent as null, so only filled codes are stored: home "1234" with work
        // "" saves only the home code.
        DemographicsScreens.POSTAL_CODE_SCREEN -> TextAnswers(
            listOf(R.string.demographics_postal_home_hint, R.string.demographics_postal_work_hint)
        ) { (home, work) ->
            val job = UpdateTwoStringDemographicsJob(fragment.viewModel, home.ifEmpty { null }, work.ifEmpty { null })
            // Only both fields empty counts as a skip; the same job, holding two nulls, then
            // clears both codes.
            if (home.isEmpty() && work.isEmpty()) {
                skip(job)
            } else {
                track("answer")
                // The codes are saved by launching the job directly, not through
                // DemographicsAnswerHandler.
                CoroutineUtils.launch(fragment.viewModel.viewModelScope, null, null, job, 3)
                onSubmit()
            }
        }
    }
}

/**
 * Text fields labelled [labels] and the button under them, which skips the question while they are
 * empty and goes on with their texts ([onDone], trimmed) once one is filled.
 */
@Composable
private fun TextAnswers(labels: List<Int>, onDone: (List<String>) -> Unit) {
    // One state per label, kept across recompositions; texts[i] belongs to labels[i].
    val texts = remember { labels.map { mutableStateOf("") } }
    Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        labels.forEachIndexed { i, label ->
            OutlinedTextField(
                value = texts[i].value,
                onValueChange = { texts[i].value = it },
                label = { Text(text = stringResource(label)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Uses isBlank, so a field holding only spaces still shows the skip look, and the trim in
        // onClick makes the caller see it as empty.
        val skip = texts.all { it.value.isBlank() }
        Button(
            onClick = { onDone(texts.map { it.value.trim() }) },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(24.dp),
            border = if (skip) BorderStroke(1.dp, Color(Colors.secondary.toULong())) else null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color((if (skip) Colors.primary else Colors.secondary).toULong())
            ),
        ) {
            // The label follows skip and is redrawn as the texts change.
            SkipOrContinueButton(skip).invoke(this, currentComposer, 0)
        }
    }
}
