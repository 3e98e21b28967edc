/*
 * Holds an optional icon, label and tag for one Instagram share button.
 */
package app.share

import android.graphics.drawable.Drawable

data class InstagramButtonInfo(
    val icon: Drawable?,
    val label: String?,
    val tag: String?,
)
