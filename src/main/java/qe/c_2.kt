// R8 short name of Facebook's codeless EventBinding (and its ParameterComponent fields), used by app/data/AppUtils.kt; passes through to them
package qe

import com.facebook.appevents.codeless.internal.EventBinding
import com.facebook.appevents.codeless.internal.ParameterComponent

typealias c_2 = EventBinding

val EventBinding.a: String get() = eventName
val EventBinding.c: List<ParameterComponent> get() = viewParameters

val ParameterComponent.a: String get() = name
val ParameterComponent.b: String get() = value
val ParameterComponent.c get() = path
val ParameterComponent.d: String get() = pathType
