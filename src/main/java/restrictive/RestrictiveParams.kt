// R8 short name of RestrictiveDataManager.RestrictiveParamFilter; passes through to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package restrictive

import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager

internal typealias RestrictiveParams = RestrictiveDataManager.RestrictiveParamFilter

/** RestrictiveParamFilter.restrictiveParams. */
internal var RestrictiveDataManager.RestrictiveParamFilter.params: Map<String, String?>
    get() = restrictiveParams
    set(value) { restrictiveParams = value }
