// Hand-restored name of the kotlin.collections toSet call (CollectionsKt.toSet) that identity2/IdentityManager.kt makes statically; passes through to it
package util

object CollectionUtils {
    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
}
