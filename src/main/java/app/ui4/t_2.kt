// R8 short name of androidx.core.view.MenuHostHelper, used by app/ui4/LifecycleEventListener.kt (the observer that
// drops a menu provider when its owner is destroyed); passes through to it
package app.ui4

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider

typealias t_2 = MenuHostHelper

fun MenuHostHelper.b(provider: MenuProvider) = removeMenuProvider(provider)
