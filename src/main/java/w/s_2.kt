// The app's merged restart lambdas (release name w.s_2, switched by kind); kind 14 recomposes AppUtils.RatingQuestion with the same arguments
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package w

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.data.AppUtils

class s_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        AppUtils.RatingQuestion(
            first as hn.c_2<androidx.compose.ui.Modifier, Composer, Int, Unit>, second as Int?, third as (Int) -> Unit, composer, updateChangedFlags(changed or 1)
        )
    }
}
