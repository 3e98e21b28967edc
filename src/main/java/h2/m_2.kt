// R8 short name of androidx.compose.ui.text.style.TextDecoration.Companion, used by the compiled Compose bodies; passes through to it.
package h2

import androidx.compose.ui.text.style.TextDecoration

object m_2 {
    @JvmField val c: TextDecoration = TextDecoration.None
    @JvmField val d: TextDecoration = TextDecoration.Underline
    @JvmField val e: TextDecoration = TextDecoration.LineThrough
}
