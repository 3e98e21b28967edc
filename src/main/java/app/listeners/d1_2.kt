// R8 short name of androidx.appcompat.app.WindowDecorActionBar, used by app/ui4/AnimationUpdateListener.kt; passes
// through to it
package app.listeners

import android.view.View
import androidx.appcompat.app.WindowDecorActionBar

typealias d1_2 = WindowDecorActionBar

// The action bar's container view (its package-private mContainerView)
val WindowDecorActionBar.d: View
    get() = WindowDecorActionBar::class.java.getDeclaredField("mContainerView").also { it.isAccessible = true }.get(this) as View
