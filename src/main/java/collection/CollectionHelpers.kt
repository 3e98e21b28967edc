// R8 short name of kotlin.collections' CollectionsKt; passes through to it.
package collection

object CollectionHelpers {
    /** MutableList.sortWith. */
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}
