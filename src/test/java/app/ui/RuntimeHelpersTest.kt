/*
 * Runs three helpers under Robolectric with a plain Application in place of the app's own. The
 * preference LiveData is driven by commits to a real preferences file, with the main looper idled
 * so queued values reach the observer. The map bounds and the typeface span are checked on values
 * built directly in each test.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.text.TextPaint
import androidx.lifecycle.Observer
import app.geo.LatLngBounds2
import app.location.Coordinates
import com.app.tgtg.model.remote.item.LatLngInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Rules of the runtime helpers that screens rest on: settings shown live from preferences, the
 * map's visible area, and text styled with a typeface that lacks the style it replaces.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RuntimeHelpersTest {
    /**
     * LiveData hands values to observers on the main thread, so each check after a write first
     * runs the main looper's queued tasks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun preferenceLiveDataFollowsItsKeyOnlyWhileObserved() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("helpers", Context.MODE_PRIVATE)
        prefs.edit().putLong("last_refresh", 5L).commit()
        val live = LongPreferenceLiveData(prefs, "last_refresh", 0L)
        val seen = mutableListOf<Long>()
        val observer = Observer<Long> { seen += it }

        live.observeForever(observer)
        // This first idle delivers the stored 5, which is the value already in the file when
        // observing starts.
        idle()
        prefs.edit().putLong("last_refresh", 7L).commit()
        // A write to another key adds nothing, so seen gains only the 7 from the key it follows.
        prefs.edit().putLong("other_key", 1L).commit()
        idle()
        live.removeObserver(observer)
        // With no observer left, this 9 never reaches seen.
        prefs.edit().putLong("last_refresh", 9L).commit()
        idle()
        assertEquals(listOf(5L, 7L), seen)

        val missing = StringPreferenceLiveData(prefs, "currency", "EUR")
        // "currency" was never written, so the value is the default given here.
        missing.observeForever {}
        idle()
        assertEquals("EUR", missing.value)
    }

    @Test
    fun boundsContainTheirEdgesButNothingOutside() {
        val bounds = LatLngBounds2(LatLngInfo(55.0, 12.0), LatLngInfo(56.0, 13.0))
        assertTrue(Coordinates(55.5, 12.5) in bounds)
        // The south latitude and east longitude exactly, which shows that the edges count as
        // inside.
        assertTrue(Coordinates(55.0, 13.0) in bounds)
        // A hundredth of a degree north of the 56.0 edge.
        assertFalse(Coordinates(56.01, 12.5) in bounds)
        assertFalse(Coordinates(55.5, 11.99) in bounds)
    }

    @Test
    fun typefaceSpanFakesOnlyTheStyleTheNewFaceLacks() {
        val italic = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
        val wasItalic = TextPaint().apply { typeface = italic }
        CustomTypefaceSpan(Typeface.DEFAULT).updateDrawState(wasItalic)
        // The old face was italic and DEFAULT is not, so the italic is faked by skewing the text.
        assertEquals(-0.25f, wasItalic.textSkewX)
        assertEquals(Typeface.DEFAULT, wasItalic.typeface)

        val wasBoldItalic = TextPaint().apply { typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC) }
        CustomTypefaceSpan(italic).updateDrawState(wasBoldItalic)
        // The new face is italic itself, so there is no skew.
        assertEquals(0f, wasBoldItalic.textSkewX)
        assertEquals(italic, wasBoldItalic.typeface)
    }
}
