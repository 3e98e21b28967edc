package app.ui.compose3

/**
 * A draggable state that hands every delta to [callback] (the tree's copy of compose foundation's
 * DefaultDraggableState); ScrollDeltaConsumer forwards a drag's deltas to it.
 */
class ScrollDeltaHolder(@JvmField val callback: (Float) -> Unit)
