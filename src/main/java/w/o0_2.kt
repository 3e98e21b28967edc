// R8 short name of foundation's default content type of a LazyColumn's `items(count)` (none), used by the compiled lazy-list contents
package w

object o0_2 {
    @JvmField
    val t: (Int) -> Any? = shared.SharedLambdas.sectionType
}
