package app.common

/** Told when the user opens an [com.app.tgtg.customview.ExpandableTextView] to its full text. */
interface ExpandableCallback {
    fun onExpandActivated() {}
}
