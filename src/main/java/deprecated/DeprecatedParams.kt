// R8 short name of EventDeactivationManager.DeprecatedParamFilter; passes through to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package deprecated

import com.facebook.appevents.eventdeactivation.EventDeactivationManager

internal typealias DeprecatedParams = EventDeactivationManager.DeprecatedParamFilter

/** DeprecatedParamFilter.deprecateParams. */
internal var EventDeactivationManager.DeprecatedParamFilter.params: List<String>
    get() = deprecateParams
    set(value) { deprecateParams = value }
