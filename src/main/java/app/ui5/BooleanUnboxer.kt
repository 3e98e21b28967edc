/*
 * Identity function from Boolean to Boolean, shared as a single INSTANCE.
 */
package app.ui5

import kotlin.jvm.internal.Lambda

class BooleanUnboxer : Lambda<Boolean>(1), Function1<Boolean, Boolean> {
    override operator fun invoke(b: Boolean): Boolean {
        return b
    }

    companion object {
        @JvmField
        val INSTANCE = BooleanUnboxer()
    }
}
