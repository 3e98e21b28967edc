// The app's merged index lambdas of its lowered lazy lists; kind 10 is `items(list)`'s content type of the item at an index
package indexed

/** Kind 10 (the only one built): [block] applied to the list item at the index. */
class IndexedLambda(private val block: (Any?) -> Any?, private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = block(items[index])
}
