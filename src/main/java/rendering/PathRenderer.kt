// R8 short name of com.airbnb.lottie.utils.Utils (its applyTrimPathIfNeeded); passes through to it.
package rendering

import android.graphics.Path
import com.airbnb.lottie.utils.Utils

object PathRenderer {
    @JvmStatic
    fun render(path: Path, start: Float, end: Float, offset: Float) =
        Utils.applyTrimPathIfNeeded(path, start, end, offset)
}
