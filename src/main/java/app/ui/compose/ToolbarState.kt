package app.ui.compose

/**
 * The state of a collapsing toolbar that a screen keeps across recompositions.
 */
interface ToolbarState
