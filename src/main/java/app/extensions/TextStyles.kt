package app.extensions

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Applies the text appearance [styleRes] to this text view. */
fun TextView.applyStyle(styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)
