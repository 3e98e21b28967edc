// Lambdas the app's lowered Compose code shares: sectionType is a LazyColumn `items(list)` call's default content type (none)
package shared

object SharedLambdas {
    /** Every item has the same content type (null), as `items(list)` gives when none is named. */
    val sectionType: (Any?) -> Any? = { null }
}
