// R8 short name of androidx.navigation.fragment.FragmentNavigator, used by app/ui4/LifecycleEventListener.kt (the
// navigator's fragment view observer); passes through to it
package o4

import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator

typealias j_2 = FragmentNavigator

// The navigator's protected state (Navigator.getState), which the navigator's own observer reads
fun Navigator<*>.b(): NavigatorState =
    Navigator::class.java.getDeclaredMethod("getState").also { it.isAccessible = true }.invoke(this) as NavigatorState
