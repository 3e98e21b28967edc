// R8 short name of androidx.compose.ui.graphics.colorspace.Adaptation; passes through to it.
package colorspace

typealias Adaptation = androidx.compose.ui.graphics.colorspace.Adaptation

/** Adaptation.Bradford. */
val androidx.compose.ui.graphics.colorspace.Adaptation.Companion.BRADFORD: Adaptation
    get() = Bradford
