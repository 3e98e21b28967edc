package app.ui.compose3

/**
 * Receives the scroll deltas of one drag, one call per delta (the tree's copy of compose
 * foundation's DragScope.dragBy).
 */
fun interface ScrollDeltaListener {
    fun onDelta(delta: Float)
}
