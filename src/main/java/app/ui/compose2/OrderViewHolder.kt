package app.ui.compose2

import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.k3_2

/**
 * Kind 0 treats target as an (Int) -> Unit and calls it with index; any other kind casts target to
 * Fragment, so a wrong target type throws ClassCastException.
 */
class OrderViewHolder(
    private val target: Any,
    private val index: Int,
    private val kind: Int
) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> (target as (Int) -> Unit).invoke(index)
      else -> k3_2.v(target as Fragment)
          .e(index)
    }
  }
}
