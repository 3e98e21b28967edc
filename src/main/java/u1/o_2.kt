// R8 short name of androidx.compose.ui.semantics.SemanticsProperties, used by the accessibility helpers in app/data/AppUtils.kt; passes through to it
package u1

import androidx.compose.ui.semantics.SemanticsProperties

typealias o_2 = SemanticsProperties

val SemanticsProperties.i get() = InvisibleToUser
val SemanticsProperties.k get() = Focused
val SemanticsProperties.y get() = EditableText
