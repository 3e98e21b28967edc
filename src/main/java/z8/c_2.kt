// R8 short name of the app's RatingBar restart lambda (app.ui.compose4.TextOrLambdaWrapper, kind 1), used by the compiled Compose bodies.
package z8

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose4.TextOrLambdaWrapper

/** Re-runs AppUtils.RatingBar(modifier, rating, onRatingClick) with the same flags on recomposition. */
@Suppress("UNCHECKED_CAST")
fun c_2(modifier: Modifier?, rating: Int, onRatingClick: ((Int) -> Unit)?, changed: Int, defaults: Int, kind: Int) =
    TextOrLambdaWrapper(modifier ?: Modifier, rating, onRatingClick, changed, defaults, kind) as (Composer, Int) -> Unit
