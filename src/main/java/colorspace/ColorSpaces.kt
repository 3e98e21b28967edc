// R8 short name of androidx.compose.ui.graphics.colorspace.ColorSpaces; passes through to it.
package colorspace

typealias ColorSpaces = androidx.compose.ui.graphics.colorspace.ColorSpaces

/** ColorSpaces.Srgb. */
val ColorSpaces.SRGB: androidx.compose.ui.graphics.colorspace.Rgb
    get() = Srgb

/** ColorSpaces.Oklab, the space Compose's perceptual sRGB connectors convert to and from. */
val ColorSpaces.REFERENCE: androidx.compose.ui.graphics.colorspace.ColorSpace
    get() = Oklab
