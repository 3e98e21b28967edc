// R8 short name of BoxScope.align's modifier (the library's BoxChildDataElement), used by the compiled Compose bodies; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "OPT_IN_USAGE_ERROR")

package app.ui.lambdas

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun l0_2(alignment: Alignment): Modifier = with(BoxScopeInstance) { Modifier.align(alignment) }
