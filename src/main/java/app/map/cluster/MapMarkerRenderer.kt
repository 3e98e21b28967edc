package app.map.cluster

/** What the browse map asks of its marker renderer besides drawing. */
interface MapMarkerRenderer {
    fun removeAllMarkers()

    fun cancelAnimation()
}
