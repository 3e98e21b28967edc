// R8 short name of the app's merged restart lambdas (captured arguments, changed flags, kind) built by the compiled Compose bodies; kind 14 restarts AppUtils.RatingQuestion.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.data.AppUtils

class s_2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            14 -> AppUtils.RatingQuestion(cast(a), b as Int?, c as (Int) -> Unit, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("kind $kind")
        }
    }
}

/** [value] as the parameter type the restarted composable takes. */
@Suppress("UNCHECKED_CAST")
private fun <T> cast(value: Any?): T = value as T
