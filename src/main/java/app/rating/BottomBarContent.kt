/*
 * A function object of type (Composer, Int) -> Unit that passes its stored arguments, in field
 * order, to q3_2.c. The stored changed value, with bit 1 ORed in, goes through updateChangedFlags,
 * and defaults is passed as stored.
 */
package app.rating

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.q3_2

// Recomposes the header with the arguments of its last call
class BottomBarContent(
  val modifier: Modifier,
  val storeName: String,
  val rating: Int,
  val step: Int,
  val onBack: () -> Unit,
  val onRatingChange: (Int) -> Unit,
  val onClose: () -> Unit,
  val enabled: Boolean,
  val changed: Int,
  val defaults: Int
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changedFlags: Int) {
    // The composer comes from the invoke call, while every other argument, flags included, comes
    // from the constructor.
    q3_2.c(
      modifier,
      storeName,
      rating,
      step,
      onBack,
      onRatingChange,
      onClose,
      enabled,
      composer,
      updateChangedFlags(changed or 1),
      defaults
    )
  }
}
