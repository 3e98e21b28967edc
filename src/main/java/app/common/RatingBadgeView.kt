package app.common

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A badge of the item page's rating module: what customers praised (its picture and title), or,
 * for an item without ratings, a title and description. [position] is the badge's place among
 * the item's rating reasons, counted from 1 (0 for the "no rating" badge).
 */
class RatingBadgeView : LinearLayout {

    val position: Int

    constructor(context: Context, title: String, description: String, position: Int) : super(context) {
        this.position = position
        orientation = VERTICAL
        addView(TextView(context).apply { text = title })
        addView(TextView(context).apply { text = description })
    }

    constructor(context: Context, iconRes: Int, title: String, position: Int) : super(context) {
        this.position = position
        orientation = VERTICAL
        addView(ImageView(context).apply { setImageResource(iconRes) })
        addView(TextView(context).apply { text = title })
    }
}
