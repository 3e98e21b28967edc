/*
 * Walks the demographics survey under Robolectric, against a BackendStandIn that each test
 * instance starts and stop closes. survey enrols the user's email in a flag on the backend and
 * launches the app. It waits for the complete-profile bottom sheet and returns the survey activity
 * that its complete button starts. One test answers each question by its shown text, skips the
 * birth date, and checks the answers the backend stored and that the user settings then list no
 * demographic screens. The other test closes the survey at once and checks that the whole flow is
 * recorded as skipped.
 */
package app.order

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.demographics.DemographicsActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import com.app.tgtg.showsText
import com.app.tgtg.startedActivity
import com.app.tgtg.tapText
import com.app.tgtg.typeText
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn

/**
 * The demographics survey, opened from the main screen's complete-profile prompt: its
 * questions, as the user settings ask them, answered or skipped, then the thanks page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DemographicsJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** The survey, opened from the prompt's complete button of the main screen the launcher opens. */
    private fun survey(app: SignedInApp): DemographicsActivity {
        // Enrolment comes before launch, so the launch can already show the prompt.
        backend.enrol(app.email, "APPTRK_KANO_DEMOGRAPHICS_POPUP", "demographicspopup_enabled")
        val main = app.launch()
        // The prompt is recognised as the latest dialog being a BottomSheetDialog; its complete
        // view starts the survey.
        idleUntil("the complete-profile prompt") { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.complete).performClick()
        return startedActivity(main, DemographicsActivity::class.java.name)
    }

    @Test
    fun theSurveyIsAnsweredWithOneSkip() {
        val app = SignedInApp(backend, "dora@example.com")
        // Every text check below searches the survey window's decor view.
        val screen = survey(app).window.decorView

        idleUntil("the gender question") { showsText(screen, "What is your gender?") }
        tapText(screen, "Female")
        idleUntil("the birth date question") { showsText(screen, "When were you born?") }
        tapText(screen, "Skip question")
        idleUntil("the diet question") { showsText(screen, "Do you follow a diet?") }
        tapText(screen, "Vegetarian")
        idleUntil("the postal code question") { showsText(screen, "What is your postal code?") }
        typeText(screen, "Postal code at home", "W1D 4DL")
        tapText(screen, "Continue")
        idleUntil("the thanks page") { showsText(screen, "Thanks for telling us!") }

        // The postal code is the last answer given, so the test waits for it before reading the
        // whole record.
        app.await { backend.demographics(app.email)?.postalCodeHome != null }
        val answers = backend.demographics(app.email)!!
        assertEquals(UserGender.FEMALE, answers.gender)
        // A skipped question is stored as a true skip flag, not as an empty answer.
        assertTrue(answers.skipDateOfBirth!!)
        assertEquals(DietaryPreferences.VEGETARIAN, answers.foodPreferences)
        assertEquals("W1D 4DL", answers.postalCodeHome)
        // Continuing with only the home postal code leaves the work postal code marked as skipped.
        assertTrue(answers.skipPostalCodeWork!!)
        // Nothing is left to ask: the user settings list no question any more.
        assertTrue(runBlocking { app.users.fetchUserSettings().getOrThrow() }.demographicScreens.isEmpty())
    }

    @Test
    fun aSurveyClosedFromItsCrossIsNotAskedAgain() {
        val app = SignedInApp(backend, "cleo@example.com")
        val survey = survey(app)
        val screen = survey.window.decorView
        idleUntil("the gender question") { showsText(screen, "What is your gender?") }
        tapText(screen, "Close")

        // The close button finishes the activity; the backend then records that the whole flow was
        // skipped.
        idleUntil("the survey to close") { survey.isFinishing }
        app.await { backend.demographics(app.email)?.skipCollectionFlow == true }
        assertTrue(runBlocking { app.users.fetchUserSettings().getOrThrow() }.demographicScreens.isEmpty())
    }
}

