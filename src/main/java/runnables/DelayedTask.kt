package runnables

/** The merged runnables (19: the picker's sheet padding, once its map is ready), under the name `SwitchingLambda` 25 posts them by. */
typealias DelayedTask = app.listeners.ConcurrentRunnable
