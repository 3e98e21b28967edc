// Hilt's entry point for the fragment getContext fix flag (dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint) under the name app/util2/ApiClientFactory.kt gives it
package entrypoints

typealias FragmentGetContextFixEntryPoint = dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
