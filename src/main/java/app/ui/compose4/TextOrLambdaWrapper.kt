// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import app.data.AppUtils
import app.util2.ApiClientFactory
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * text is typed Any? because its meaning depends on kind: it is a String title for kind 0 and an
 * optional Int callback for any other kind.
 */
class TextOrLambdaWrapper(val modifier: Modifier, val key:Int, val text:Any?, val flags:Int, val defaultMask:Int, val kind:Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    fun render(composer:Composer, changed:Int) {
        when (kind) {
            // A null or non-String text throws here, while the other branch accepts null.
            0 -> { ApiClientFactory.ItemTitleRow(modifier, key, text as String, composer, updateChangedFlags(flags or 1), defaultMask); }
            else -> { AppUtils.RatingBar(modifier, key, text as ((Int) -> Unit)?, composer, updateChangedFlags(flags or 1), defaultMask); }
        }
    }
    /**
     * Every kind takes the same path here; the casts of p1 and p2 throw on wrong types, and Unit
     * is returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
            else -> { render(p1 as Composer, (p2 as Number).toInt()); return Unit }
        }
    }
}
