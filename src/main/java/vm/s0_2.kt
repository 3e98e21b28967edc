// R8 short name of kotlin.collections.MapsKt; passes through to it (g: mapOf, as the demographics
// survey's answer tracking app/demographics/ScreenAnswerTracker.kt builds its event parameters)
package vm

object s0_2 {
    @JvmStatic
    fun <K, V> g(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
