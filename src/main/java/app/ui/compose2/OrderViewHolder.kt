/*
 * Defers one action: kind 0 calls target as an (Int) -> Unit with index, and any other kind
 * navigates the target Fragment's controller to index; a mismatched target fails the cast.
 */
package app.ui.compose2

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class OrderViewHolder(
    private val target: Any,
    private val index: Int,
    private val kind: Int
) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> (target as (Int) -> Unit).invoke(index)
      else -> (target as Fragment).findNavController()
          .navigate(index)
    }
  }
}
