package orderviews

import android.content.Context
import android.widget.FrameLayout

/** The parent the order screen's dialogs are inflated against (for their layout params); never shown. */
class OrderViewHolder(context: Context) : FrameLayout(context)
