// Material's overlay on a view (com.google.android.material.internal.ViewOverlayImpl) under the name app/util2/ApiClientFactory.kt gives it
package overlay

import android.view.View
import com.google.android.material.internal.ViewUtils

typealias ContentViewOverlay = com.google.android.material.internal.ViewOverlayImpl

// The overlay of the given view, through Material's public factory (its implementation class is package-private).
fun ContentViewOverlay(view: View): ContentViewOverlay = ViewUtils.getOverlay(view)!!
