package app.views

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Applies the text appearance [styleRes] (size, weight, colour) to this text view. */
fun TextView.setTextStyle(styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)
