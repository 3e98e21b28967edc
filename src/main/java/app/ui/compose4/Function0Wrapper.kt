// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import app.data.AppUtils
import bucket.BucketSelection
import clickable.ClickableFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Holds a modifier, a content lambda that takes no arguments, flags, defaultMask and a kind that
 * selects among three composables, all called with the same argument order.
 */
class Function0Wrapper(val modifier: Modifier, val content:Function0<*>, val flags:Int, val defaultMask:Int, val kind:Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * changed is ignored, and the stored flags get bit 0 set before updateChangedFlags. kind 0
     * goes to ClickableBox, 1 goes to InfoSheet, and any other value goes to BucketSelectionCard.
     */
    fun render(composer:Composer, changed:Int) {
        when (kind) {
            0 -> { ClickableFactory.ClickableBox(modifier, content, composer, updateChangedFlags(flags or 1), defaultMask); }
            1 -> { AppUtils.InfoSheet(modifier, content, composer, updateChangedFlags(flags or 1), defaultMask); }
            else -> { BucketSelection.BucketSelectionCard(modifier, content, composer, updateChangedFlags(flags or 1), defaultMask); }
        }
    }
    /**
     * p1 is cast to Composer and p2 to Number, and these casts throw on other types; Unit is
     * returned in every case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
            1 -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
            else -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
        }
    }
}
