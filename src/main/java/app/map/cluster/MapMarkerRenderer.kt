package app.map.cluster

/** The maps' marker renderers (the browse map's items, the location picker's pick). */
interface MapMarkerRenderer
