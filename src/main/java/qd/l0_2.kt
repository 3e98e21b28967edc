// R8 short name of the app's UTC date parsing as the compiled Compose bodies call it; passes through to TimeUtil.
package qd

import app.ui.TimeUtil

object l0_2 {
    /** The time of the ISO date [date] in epoch milliseconds. */
    @JvmStatic
    fun g(date: String): Long = TimeUtil.parseUtcMillis(date)
}
