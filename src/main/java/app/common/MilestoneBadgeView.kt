package app.common

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.milestone.MilestoneTier

/** One milestone badge of the store page: the level the store reached, in words. */
class MilestoneBadgeView(context: Context, tier: MilestoneTier) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(TextView(context).apply { text = context.getString(tier.labelRes, tier.threshold) })
    }
}
