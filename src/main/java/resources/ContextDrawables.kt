package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** The drawable [id] themed for this context. */
fun Context.getDrawableFromResId(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)
