// R8 short name of androidx.compose.ui.graphics' ColorKt / GraphicsLayerModifierKt / AndroidBlendMode statics, used by the compiled Compose bodies; passes through to them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** Color(value).toArgb(). */
    @JvmStatic
    fun q(color: Long): Int = Color(color.toULong()).toArgb()

    /** Color(value).luminance(). */
    @JvmStatic
    fun n(color: Long): Float = Color(color.toULong()).luminance()

    /** Color(foreground).compositeOver(Color(background)), as a packed colour. */
    @JvmStatic
    fun j(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    /** BlendMode(value).toPorterDuffMode(). */
    @JvmStatic
    fun s(blendMode: Int): android.graphics.PorterDuff.Mode = BlendMode(blendMode).toPorterDuffMode()

    /**
     * graphicsLayer$default, specialised: a set bit of [mask] (the library's: 1 scaleX, 2 scaleY,
     * 4 alpha, 8 translationX, 0x800 shape, 0x1000 clip) keeps the library default.
     */
    @JvmStatic
    fun l(
        modifier: Modifier?,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        shape: Shape?,
        clip: Boolean,
        mask: Int
    ): Modifier = (modifier ?: Modifier).graphicsLayer(
        scaleX = if (mask and 1 != 0) 1f else scaleX,
        scaleY = if (mask and 2 != 0) 1f else scaleY,
        alpha = if (mask and 4 != 0) 1f else alpha,
        translationX = if (mask and 8 != 0) 0f else translationX,
        shape = if (mask and 0x800 != 0 || shape == null) RectangleShape else shape,
        clip = if (mask and 0x1000 != 0) false else clip
    )

    /** Color(red, green, blue, alpha, colorSpace), as a packed colour. */
    @JvmStatic
    fun b(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()
}
