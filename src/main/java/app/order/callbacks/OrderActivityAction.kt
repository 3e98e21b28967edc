package app.order.callbacks

/** The order screen's fade ends as its callbacks name them (kind 5 sheet height, 6 and 7 dim view). */
typealias OrderActivityAction = OrderActivityAnimationConsumer
