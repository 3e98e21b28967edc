package app.order.callbacks

/** The manufacturer order screen's status text fade-in (kind 0), under the name the screen uses. */
typealias StatusTextAnimationEnd = AnimatedTextConsumer
