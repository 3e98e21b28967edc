/*
 * A function object that, when invoked with a Composer, passes its stored modifier, index and
 * defaults to q3_2.d. It also passes the stored changed value with bit 1 ORed in through
 * updateChangedFlags.
 */
package app.rating

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.q3_2

// Recomposes the stepper with the arguments of its last call
class StepperContent(
  val modifier: Modifier,
  val index: Int,
  val changed: Int,
  val defaults: Int
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changedFlags: Int) {
    val flags = updateChangedFlags(changed or 1)
    q3_2.d(modifier, index, composer, flags, defaults)
  }
}
