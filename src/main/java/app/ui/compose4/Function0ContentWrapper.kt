// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import app.util2.ApiClientFactory
import bucket.BucketSelection
import com.google.android.gms.internal.measurement.w4_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.util.ViewUtils

/**
 * Holds a content lambda that takes no arguments and a kind that picks one of five composables to
 * call with it; unlike Function0Wrapper, there is no modifier or defaultMask.
 */
class Function0ContentWrapper(val content:Function0<*>, val flags:Int, val kind:Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The changed argument is unused, and each branch gets the stored flags with bit 0 set,
     * through updateChangedFlags. Kinds 0 to 3 each have their own target, and any other value,
     * such as 7 or -1, falls through to BucketSelectionDialog.
     */
    fun render(composer:Composer, changed:Int) {
        when (kind) {
            0 -> { ViewUtils.ClickableContent(content, composer, updateChangedFlags(flags or 1)); }
            1 -> { w4_2.K(content, composer, updateChangedFlags(flags or 1)); }
            2 -> { ApiClientFactory.SurveyThanksScreen(content, composer, updateChangedFlags(flags or 1)); }
            3 -> { BucketSelection.BucketSelectionPrompt(content, composer, updateChangedFlags(flags or 1)); }
            else -> { BucketSelection.BucketSelectionDialog(content, composer, updateChangedFlags(flags or 1)); }
        }
    }
    /**
     * Every branch makes the same render call, so kind matters only inside render; p1 must be a
     * Composer and p2 a Number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
            1 -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
            2 -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
            3 -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
            else -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
        }
    }
}
