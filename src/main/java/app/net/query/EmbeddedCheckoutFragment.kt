// R8 short name of com.airbnb.lottie.animation.content.TrimPathContent, as QueryBuilder.applyTo
// (Lottie's CompoundTrimPathContent.apply) reads it; passes through to it.
package app.net.query

import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation

typealias EmbeddedCheckoutFragment = TrimPathContent

val TrimPathContent.hidden: Boolean get() = isHidden
val TrimPathContent.xOffset: BaseKeyframeAnimation<*, Float> get() = start
val TrimPathContent.yOffset: BaseKeyframeAnimation<*, Float> get() = end
val TrimPathContent.rotation: BaseKeyframeAnimation<*, Float> get() = offset

fun BaseKeyframeAnimation<*, Float>.current(): Float = value
