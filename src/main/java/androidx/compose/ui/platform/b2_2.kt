// R8 short name of androidx.compose.ui.platform.ScrollObservationScope, used by app/data/AppUtils.kt; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.platform

typealias b2_2 = ScrollObservationScope

val ScrollObservationScope.b: Int get() = semanticsNodeId
