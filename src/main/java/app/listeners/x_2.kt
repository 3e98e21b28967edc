// R8 short name of the action bar's container invalidating listener (appcompat's WindowDecorActionBar's
// ViewPropertyAnimatorUpdateListener), used by app/ui4/AnimationUpdateListener.kt; passes through to it
package app.listeners

import androidx.core.view.ViewPropertyAnimatorUpdateListener

typealias x_2 = ViewPropertyAnimatorUpdateListener

// The action bar the listener belongs to (its outer instance, this$0)
val ViewPropertyAnimatorUpdateListener.c: Any?
    get() = javaClass.getDeclaredField("this$0").also { it.isAccessible = true }.get(this)
