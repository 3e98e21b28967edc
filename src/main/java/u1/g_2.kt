// R8 short name of androidx.compose.ui.semantics.SemanticsActions, used by the accessibility helpers in app/data/AppUtils.kt; passes through to it
package u1

import androidx.compose.ui.semantics.SemanticsActions

typealias g_2 = SemanticsActions

val SemanticsActions.h get() = SetText
