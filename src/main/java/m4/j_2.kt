// R8 short name of androidx.navigation.NavBackStackEntry, used by app/ui4/LifecycleEventListener.kt
package m4

typealias j_2 = androidx.navigation.NavBackStackEntry
