package dimens

/** The browse map's marker animation: markers grow from their size (1.0) to [endScale]. */
object SizeScale {
    const val endScale = 1.5f
    const val scaleStep = 0.1f
}
