// R8 short name of androidx.compose.ui.Alignment.Companion, used by the compiled Compose bodies; passes through to it.
package vj

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val f: Alignment = Alignment.TopStart
    @JvmField val s: Alignment = Alignment.TopCenter
    @JvmField val t: Alignment = Alignment.TopEnd
    @JvmField val k: Alignment = Alignment.CenterEnd
    @JvmField val i: Alignment = Alignment.Center

    /** Alignment.Top (a Row's default). */
    @JvmField val o: Alignment.Vertical = Alignment.Top
    @JvmField val p: Alignment.Vertical = Alignment.CenterVertically

    /** Alignment.Start (a Column's default). */
    @JvmField val r: Alignment.Horizontal = Alignment.Start
}
