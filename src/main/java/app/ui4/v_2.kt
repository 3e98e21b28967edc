// R8 short name of androidx.core.view.MenuProvider, used by app/ui4/LifecycleEventListener.kt
package app.ui4

typealias v_2 = androidx.core.view.MenuProvider
