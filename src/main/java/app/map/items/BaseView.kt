package app.map.items

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Base of the app's card and row views (discover rows, map rows, the referral card): a linear
 * layout the subclass inflates its layout into. The int the subclasses pass marks their kind of view; no
 * style is read from it.
 */
abstract class BaseView : LinearLayout {
    val kind: Int

    constructor(context: Context, kind: Int) : super(context) {
        this.kind = kind
    }

    constructor(context: Context, attrs: AttributeSet?, kind: Int) : super(context, attrs) {
        this.kind = kind
    }

    constructor(context: Context, attrs: AttributeSet?, kind: Int, defStyleRes: Int) : super(context, attrs, 0, defStyleRes) {
        this.kind = kind
    }
}
