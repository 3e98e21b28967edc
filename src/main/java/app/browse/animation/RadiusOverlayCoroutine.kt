package app.browse.animation

import com.app.tgtg.R
import androidx.core.content.ContextCompat
import ext.defaultSearchRadius
import app.map.MapController
import map.Coordinates

suspend fun BrowseMapFragment.drawRadiusOverlay() {
    // Both values are filled in lazily, only when still null.
    if (radiusKm == null) radiusKm = defaultSearchRadius()
    if (startLocation == null) startLocation = fetchCurrentLocation()
    val start = startLocation

    // No hole is drawn without a start location, but the radius still reaches the overlay at 237.
    if (start != null) {
        val map = mapAdapter
        val color = ContextCompat.getColor(requireContext(), R.color.translucent_black_browse)
        // Rectangle covering the whole world, slightly inset from the poles and the antimeridian
        val outerBounds = listOf(
            Coordinates((90 - 0.01f).toDouble(), (-180 + 0.01f).toDouble()),
            Coordinates(0.0, (-180 + 0.01f).toDouble()),
            Coordinates((-90 + 0.01f).toDouble(), (-180 + 0.01f).toDouble()),
            Coordinates((-90 + 0.01f).toDouble(), 0.0),
            Coordinates((-90 + 0.01f).toDouble(), (180 - 0.01f).toDouble()),
            Coordinates(0.0, (180 - 0.01f).toDouble()),
            Coordinates((90 - 0.01f).toDouble(), (180 - 0.01f).toDouble()),
            Coordinates((90 - 0.01f).toDouble(), 0.0),
            Coordinates((90 - 0.01f).toDouble(), (-180 + 0.01f).toDouble())
        )

        // Radius in degrees of latitude, stretched for longitude at the start latitude
        val radius = Math.toDegrees(radiusKm!!.toInt() / 6371.0)
        // The radius is truncated to whole km. For example, 10 km gives 10 / 6371 rad ≈ 0.0899° of
        // latitude, and at latitude 60° (cos = 0.5) that is ≈ 0.18° of longitude.
        val radiusLng = radius / Math.cos(Math.toRadians(start.latitude))

        // Circle of 50 points around the start location, cut out of the outer rectangle
        val step = 2 * Math.PI / 50
        // The 50 points are spaced 7.2° apart, and the first one lies due east of the start
        // location.
        val innerPolygon = (0 until 50).map { i ->
            val angle = i * step
            Coordinates(Math.sin(angle) * radius + start.latitude, Math.cos(angle) * radiusLng + start.longitude)
        }

        (map as MapController).drawRadiusHole(start, outerBounds, innerPolygon, color)
    }

    browseOverlay?.setRadius(radiusKm!!)
}
