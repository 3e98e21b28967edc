package orderviews

/**
 * The order screen's overview module under the name the screen keeps it by: the collection
 * countdown animates it, and the screen's dialogs are inflated against it (for their layout params).
 */
typealias OrderViewHolder = app.order.state.OrderOverviewModule
