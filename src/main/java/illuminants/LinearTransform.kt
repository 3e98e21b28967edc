// R8 short name of androidx.compose.ui.graphics.colorspace.Illuminant; passes through to it (its
// members, whitePoint and whitePointXyz, are in colorspace/IlluminantMembers.kt beside their callers).
package illuminants

typealias LinearTransform = androidx.compose.ui.graphics.colorspace.Illuminant
