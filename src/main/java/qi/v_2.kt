// R8 short name of com.google.android.material.shape.ShapePath, used by app/data/AppUtils.kt (EdgeTreatment.getEdgePath); passes through to it
package qi

import com.google.android.material.shape.ShapePath

typealias v_2 = ShapePath
