package geo

import com.google.android.gms.maps.CameraUpdate

/** A camera move handed to a map once it is ready (the location picker's starting view). */
class CameraUpdateWrapper(val update: CameraUpdate)
