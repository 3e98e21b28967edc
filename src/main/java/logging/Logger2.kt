package logging

/** The browse map's name for the app's log: `Logger2.logger` is [Logger3]. */
object Logger2 {
    @JvmField val logger = Logger3
}
