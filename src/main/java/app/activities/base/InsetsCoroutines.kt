package app.activities.base

import android.view.View
import app.util.ViewUtils

/**
 * Keeps a screen's content between the status bar and the navigation bar: the top inset above it,
 * the bottom inset below it, reapplied on every new state.
 */
suspend fun applyInsetsToContent(activity: BaseActivity, content: View) {
    activity.stateFlow.collect { state ->
        content.setPadding(content.paddingLeft, state.top, content.paddingRight, state.bottom)
    }
}

/**
 * Pads the top views below the status bar and the bottom views above the navigation bar, on
 * every new state.
 */
suspend fun applyInsetsToElements(activity: BaseActivity, topViews: Array<View>, bottomViews: Array<View>) {
    activity.stateFlow.collect { state ->
        topViews.forEach { ViewUtils.bindHeader(it, state.top) }
        bottomViews.forEach { ViewUtils.bindContent(it, state.bottom) }
    }
}
