// R8 short names of androidx.navigation.NavigatorState's members that app/ui4/LifecycleEventListener.kt calls
// (backStack, markTransitionComplete); pass through to them
package app.ui4

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.StateFlow

val NavigatorState.e: StateFlow<List<NavBackStackEntry>> get() = backStack

fun NavigatorState.c(entry: NavBackStackEntry) = markTransitionComplete(entry)
