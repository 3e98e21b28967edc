// R8 short name of Facebook's CodelessMatcher.ViewMatcher.findViewByPath (and MatchedView's view), used by app/data/AppUtils.kt; passes through to them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package le

import android.view.View
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.codeless.internal.PathComponent

object k_2 {
    @JvmStatic
    fun n(
        view: View?,
        path: List<PathComponent>,
        level: Int,
        index: Int,
        mapKey: String,
    ): List<CodelessMatcher.MatchedView> =
        CodelessMatcher.ViewMatcher.findViewByPath(null, view, path, level, index, mapKey)
}

fun CodelessMatcher.MatchedView.a(): View? = getView()
